/* Stand-in for the release server's model: the kinds of released resource. */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

public enum DynamicResourceBizTypeWrapper {
    BUNDLE, HOTPATCH, BIRDNEST
}
