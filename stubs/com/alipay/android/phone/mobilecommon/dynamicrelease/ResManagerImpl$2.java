/* Stand-in for ResManagerImpl's network task: fetches each requested resource; the last result calls back. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.ResManager.ResGetParams;
import com.alipay.android.phone.mobilecommon.dynamicrelease.ResManager.ResResultsCallback;

import java.util.List;

final class ResManagerImpl$2 implements Runnable {
    final ResManagerImpl manager;
    final List<ResGetParams> params;
    final Context context;
    final List results;
    final ResResultsCallback callback;

    ResManagerImpl$2(ResManagerImpl manager, List<ResGetParams> params, Context context, List results, ResResultsCallback callback) {
        this.manager = manager;
        this.params = params;
        this.context = context;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void run() {
        for (ResGetParams param : params) {
            manager.getResFromNetSync(context, param, results, params.size(), callback);
        }
    }
}
