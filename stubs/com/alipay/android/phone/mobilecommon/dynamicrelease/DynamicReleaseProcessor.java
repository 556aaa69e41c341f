/* Stand-in for the dynamic release SDK's processor interface: applies removed and updated resources of one kind. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;

import java.util.List;

public interface DynamicReleaseProcessor {
    boolean processDynamicRelease(List<DynamicReleaseEntity> removeEntities, List<DynamicReleaseEntity> updateEntities);
}
