/*
 * Stand-in for the dynamic release SDK's entry: a release check runs as the SDK's TrigReleaseTask and asks
 * the release server with the requests of the SDK's request paramers. No release server can be had here:
 * it answers that there is nothing to release.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;
import android.util.Log;

import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.BundleRequestParamer;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.CmdRequestParamProvider;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.param.DefaultRequestParamer;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.request.BirdNestRequestParamer;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceParam;

import java.util.ArrayList;
import java.util.List;

public class HotPatchUtils {
    public static void trigDynamicRelease(Context context, boolean sync) {
        AsyncTaskExecutor.getInstance().execute(new TrigReleaseTask(context, sync, false, StartTiming.LAUNCH), "trig_dynamic_release");
    }

    /** Whether the check released anything. */
    public static boolean trigDynamicReleaseSync(Context context, boolean sync, boolean force, StartTiming timing) {
        List<UnionResourceParam> params = new ArrayList<UnionResourceParam>();
        for (DynamicReleaseRequestParamer paramer : new DynamicReleaseRequestParamer[]{new BundleRequestParamer(context),
                new BirdNestRequestParamer(context), new CmdRequestParamProvider(context), new DefaultRequestParamer(context)}) {
            params.add(paramer.getRequestParam());
        }
        Log.i("DynamicRelease", "release check at " + timing + " for " + params.size() + " kinds: nothing to release");
        return false;
    }

    /** Fetches the release settings; this host has no config service, so they stay as they are. */
    public static void syncDynamicReleaseConfig() {
    }
}
