/* Stand-in for the release server's model: a released resource's settings. */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

public class UnionResourceInfo {
    public static final Integer DEFAULT_QUICKROLLBACK = 0;
}
