/* Stand-in for the release server's model: the virtual machine a resource is for. */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

public enum UnionAndroidVmType {
    ALL, Dalvik, ART, AOC, Lemur
}
