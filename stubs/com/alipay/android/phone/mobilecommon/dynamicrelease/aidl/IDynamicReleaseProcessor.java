/* Stand-in for the dynamic release SDK's process service interface (in-process binder only in this host). */
package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public interface IDynamicReleaseProcessor {
    boolean processDynamicRelease(String bizType, List<DynamicReleaseEntity> removeEntities, List<DynamicReleaseEntity> updateEntities) throws RemoteException;

    abstract class Stub extends Binder implements IDynamicReleaseProcessor {
        public static IDynamicReleaseProcessor asInterface(IBinder binder) {
            return (IDynamicReleaseProcessor) binder;
        }
    }
}
