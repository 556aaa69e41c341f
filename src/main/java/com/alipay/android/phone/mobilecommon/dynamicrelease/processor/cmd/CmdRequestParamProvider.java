/*
 * Builds the CMD part of the dynamic release request and attaches the UUIDs of finished commands
 * as recorded in the local database.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseRequestParamer;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.storage.CmdDbHelper;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceParam;

/**
 * 提供CMD类型的请求参数，携带已执行完成的cmd UUID
 *
 */

public final class CmdRequestParamProvider implements DynamicReleaseRequestParamer {
    Context context;

    public CmdRequestParamProvider(Context context) {
        this.context = context;
    }

    @Override
    public final UnionResourceParam getRequestParam() {
        UnionResourceParam unionResourceParam = new UnionResourceParam();
        unionResourceParam.bizType = UnionResourceBizType.CMD;
        // The query reads rows that CmdTask writes through insertCmd, so commands processed
        // earlier are sent back with each request.
        unionResourceParam.UUID = CmdDbHelper.getInstance(context).queryFinishCmdUUid();
        return unionResourceParam;
    }
}
