/* Stand-in for the release server's model: the kinds of resource a release request asks for. */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

public enum UnionResourceBizType {
    BUNDLE, CMD, NEBULA, BIRDNEST
}
