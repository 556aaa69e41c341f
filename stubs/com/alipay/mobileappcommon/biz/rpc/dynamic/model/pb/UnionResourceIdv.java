/* Stand-in for the release server's model: a resource id and the version the client has. */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

public class UnionResourceIdv {
    public String resId;
    public String resVersion;
}
