/*
 * Builds the request parameter for the BIRDNEST business type, carrying only the BirdNest version
 * read from the log context. Unlike the bundle parameter, it sends no per-resource id or version
 * list, and each call returns a new object.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.request;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseRequestParamer;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceParam;

public final class BirdNestRequestParamer implements DynamicReleaseRequestParamer
{
    Context context;

    public BirdNestRequestParamer(Context context)
    {
        this.context = context;
    }

    public final UnionResourceParam getRequestParam()
    {
        UnionResourceParam unionResourceParam = new UnionResourceParam();
        unionResourceParam.bizType = UnionResourceBizType.BIRDNEST;
        unionResourceParam.updateVersion = LoggerFactory.getLogContext().getBirdNestVersion();
        return unionResourceParam;
    }
}
