/*
 * Stateless FlowableTransformer that hands the whole upstream Flowable to a static DataService
 * method and returns that method's Publisher unchanged; lambdaFactory$ always returns the single
 * instance created when the class loads.
 */
package com.app.shanghai.metro.data;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

/**
 * Hands the stream to DataService's scheduler setup.
 */
final class DataServiceSchedulersTransformer implements FlowableTransformer {

    private DataServiceSchedulersTransformer() {
    }

    private static final DataServiceSchedulersTransformer instance = new DataServiceSchedulersTransformer();

    public static FlowableTransformer lambdaFactory$() {
        return instance;
    }

    @Override
    public Publisher apply(Flowable flowable) {
        return DataService._lambda$applySchedulers$0(flowable);
    }
}
