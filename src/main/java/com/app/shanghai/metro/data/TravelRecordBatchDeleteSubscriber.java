/*
 * FlowableOnSubscribe bound to one DataService instance and one delete request; subscribe passes
 * the stored request and the subscriber's emitter to an instance method of that service, which
 * does the emitting.
 */
package com.app.shanghai.metro.data;

import com.app.shanghai.metro.output.TravelRecordBatchDeleteReq;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

final class TravelRecordBatchDeleteSubscriber implements FlowableOnSubscribe {

    private final DataService service;

    private final TravelRecordBatchDeleteReq req;

    private TravelRecordBatchDeleteSubscriber(DataService service, TravelRecordBatchDeleteReq req) {
        this.service = service;
        this.req = req;
    }

    /**
     * Builds a new object per call, because the service and request differ between calls.
     */
    public static FlowableOnSubscribe lambdaFactory$(DataService service, TravelRecordBatchDeleteReq req) {
        return new TravelRecordBatchDeleteSubscriber(service, req);
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        this.service._lambda$metropayTravelrecordbatchdeletePost$4(req, emitter);
    }
}
