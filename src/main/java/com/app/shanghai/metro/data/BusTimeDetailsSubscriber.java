/*
 * Stateless FlowableOnSubscribe whose subscribe passes each subscriber's emitter straight to a
 * static DataService method, which decides what is emitted; lambdaFactory$ always returns one
 * instance, built once at class load.
 */
package com.app.shanghai.metro.data;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Emits the bus time details through DataService.
 */
final class BusTimeDetailsSubscriber implements FlowableOnSubscribe {

    private BusTimeDetailsSubscriber() {
    }

    private static final BusTimeDetailsSubscriber instance = new BusTimeDetailsSubscriber();

    public static FlowableOnSubscribe lambdaFactory$() {
        return instance;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        DataService._lambda$getBusTimeDetails$2(emitter);
    }
}
