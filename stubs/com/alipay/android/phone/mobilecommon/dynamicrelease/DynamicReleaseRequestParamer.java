/* Stand-in for the dynamic release SDK's request interface: what one kind of resource asks the release server. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceParam;

public interface DynamicReleaseRequestParamer {
    UnionResourceParam getRequestParam();
}
