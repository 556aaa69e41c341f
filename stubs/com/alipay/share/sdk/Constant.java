/* Stand-in for the share SDK's bundle keys. */
package com.alipay.share.sdk;

public class Constant {
    public static final String e = "share_req_scene";
}
