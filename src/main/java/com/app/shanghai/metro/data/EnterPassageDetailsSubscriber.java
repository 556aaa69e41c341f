/*
 * Stateless FlowableOnSubscribe: every subscription's emitter goes directly to a static
 * DataService method that produces the items; with no fields to vary, lambdaFactory$ returns one
 * shared instance.
 */
package com.app.shanghai.metro.data;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Emits the enter passage details through DataService.
 */
final class EnterPassageDetailsSubscriber implements FlowableOnSubscribe {

    private EnterPassageDetailsSubscriber() {
    }

    private static final EnterPassageDetailsSubscriber instance = new EnterPassageDetailsSubscriber();

    public static FlowableOnSubscribe lambdaFactory$() {
        return instance;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        DataService._lambda$getEnterPassageDetails$1(emitter);
    }
}
