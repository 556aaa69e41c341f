/* Stand-in for the release server's model: the virtual machine a resource is for. */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.proto;

public enum AndroidVmType {
    ALL, Dalvik, ART, AOC, Lemur
}
