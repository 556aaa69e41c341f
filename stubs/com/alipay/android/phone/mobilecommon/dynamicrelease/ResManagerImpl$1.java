/* Stand-in for ResManagerImpl's disk task: looks up each requested resource on disk. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import com.alipay.android.phone.mobilecommon.dynamicrelease.ResManager.ResGetParams;
import com.alipay.android.phone.mobilecommon.dynamicrelease.ResManager.ResResultsCallback;

import java.util.List;

final class ResManagerImpl$1 implements Runnable {
    final ResManagerImpl manager;
    final List<ResGetParams> params;
    final List results;
    final ResResultsCallback callback;

    ResManagerImpl$1(ResManagerImpl manager, List<ResGetParams> params, List results, ResResultsCallback callback) {
        this.manager = manager;
        this.params = params;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void run() {
        for (ResGetParams param : params) {
            results.add(manager.getResFromDiskSync(param));
        }
        callback.onResults(results);
    }
}
