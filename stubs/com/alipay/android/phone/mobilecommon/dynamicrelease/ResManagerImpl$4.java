/* Stand-in for ResManagerImpl's put task: copies each given resource to disk. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.res.Resources;

import com.alipay.android.phone.mobilecommon.dynamicrelease.ResManager.ResPutParams;
import com.alipay.android.phone.mobilecommon.dynamicrelease.ResManager.ResResultsCallback;

import java.util.List;

final class ResManagerImpl$4 implements Runnable {
    final ResManagerImpl manager;
    final List<ResPutParams> params;
    final Resources resources;
    final List results;
    final ResResultsCallback callback;

    ResManagerImpl$4(ResManagerImpl manager, List<ResPutParams> params, Resources resources, List results, ResResultsCallback callback) {
        this.manager = manager;
        this.params = params;
        this.resources = resources;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void run() {
        for (ResPutParams param : params) {
            results.add(manager.copyResToDisk(resources, param));
        }
        callback.onResults(results);
    }
}
