/*
 * Stateless Function that casts each item to UserAssetsFlowRes and returns what a static
 * DataService method makes of it; an item of any other type fails the cast with
 * ClassCastException.
 */
package com.app.shanghai.metro.data;

import com.app.shanghai.metro.output.UserAssetsFlowRes;

/**
 * Maps a UserAssetsFlowRes through DataService.
 */
final class UserAssetsFlowMapper implements io.reactivex.functions.Function {

    private UserAssetsFlowMapper() {
    }

    private static final UserAssetsFlowMapper instance = new UserAssetsFlowMapper();

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object data) throws Exception {
        return DataService._lambda$getUserAssetsFlowData$3((UserAssetsFlowRes) data);
    }
}
