/* Stand-in for the dynamic release SDK's process service: hands released resources to the processor of their kind. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.BundleReleaseProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.CmdProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch.HotpatchProcessor;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.proto.DynamicResourceBizType;

import java.util.List;

public class DynamicReleaseProcessService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new IDynamicReleaseProcessor.Stub() {
            @Override
            public boolean processDynamicRelease(String bizType, List<DynamicReleaseEntity> removeEntities, List<DynamicReleaseEntity> updateEntities) {
                DynamicReleaseProcessor processor;
                switch (DynamicResourceBizType.valueOf(bizType)) {
                    case CMD:
                        processor = new CmdProcessor(getApplicationContext());
                        break;
                    case HOTPATCH:
                        processor = new HotpatchProcessor(getApplicationContext());
                        break;
                    default:
                        processor = new BundleReleaseProcessor(getApplicationContext());
                        break;
                }
                return processor.processDynamicRelease(removeEntities, updateEntities);
            }
        };
    }
}
