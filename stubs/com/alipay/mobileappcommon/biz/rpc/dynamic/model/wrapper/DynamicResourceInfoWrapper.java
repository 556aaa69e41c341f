/* Stand-in for the release server's model: a release of one kind of resource. */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

public class DynamicResourceInfoWrapper {
    public DynamicResourceBizTypeWrapper bizType;
}
