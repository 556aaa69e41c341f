/*
 * Builds the request parameter that reports the client's installed bundles for the BUNDLE business
 * type. It takes the bundle version from the log context. Each key from
 * DynamicRelease.getBundleKeys becomes a resource id/version pair through BundleHelper's key
 * parsing.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicRelease;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseRequestParamer;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.bundle.tools.BundleHelper;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceIdv;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class BundleRequestParamer implements DynamicReleaseRequestParamer
{
    Context context;

    public BundleRequestParamer(Context context)
    {
        this.context = context;
    }

    public final UnionResourceParam getRequestParam()
    {
        UnionResourceParam param = new UnionResourceParam();
        param.bizType = UnionResourceBizType.BUNDLE;
        param.updateVersion = LoggerFactory.getLogContext().getBundleVersion();
        Set<String> bundleKeys = DynamicRelease.getBundleKeys(this.context);
        // With a null or empty key set, resourceIdv is left unset rather than given an empty list,
        // so the request carries only the type and version.
        if ((bundleKeys != null) && (!bundleKeys.isEmpty()))
        {
            // Presized to the key count; each key yields exactly one entry, in the set's iteration
            // order.
            param.resourceIdv = new ArrayList<UnionResourceIdv>(bundleKeys.size());
            Iterator<String> iterator = bundleKeys.iterator();
            while (true)
            {
                if (!iterator.hasNext())
                    break;
                String bundleKey = (String)iterator.next();
                UnionResourceIdv unionResourceIdv = new UnionResourceIdv();
                unionResourceIdv.resId = BundleHelper.keyToName(bundleKey);
                unionResourceIdv.resVersion = BundleHelper.keyToVersion(bundleKey);
                param.resourceIdv.add(unionResourceIdv);
            }
        }
        return param;
    }
}
