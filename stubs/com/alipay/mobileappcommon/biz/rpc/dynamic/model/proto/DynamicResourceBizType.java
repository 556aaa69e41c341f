/* Stand-in for the release server's model: the kinds of released resource. */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.proto;

public enum DynamicResourceBizType {
    BUNDLE, HOTPATCH, CMD
}
