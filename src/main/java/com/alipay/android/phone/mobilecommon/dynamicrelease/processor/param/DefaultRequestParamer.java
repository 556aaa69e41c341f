package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.param;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseRequestParamer;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceParam;

public final class DefaultRequestParamer implements DynamicReleaseRequestParamer {
    Context context;

    public DefaultRequestParamer(Context context) {
        this.context = context;
    }

    @Override
    public final UnionResourceParam getRequestParam() {
        UnionResourceParam unionResourceParam = new UnionResourceParam();
        unionResourceParam.bizType = UnionResourceBizType.NEBULA;
        unionResourceParam.updateVersion = "0";
        return unionResourceParam;
    }
}
