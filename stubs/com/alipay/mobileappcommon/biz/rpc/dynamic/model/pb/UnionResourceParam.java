/* Stand-in for the release server's model: one kind of resource asked for, with the versions (or finished command ids) the client has. */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import java.util.List;

public class UnionResourceParam {
    public UnionResourceBizType bizType;
    public String updateVersion;
    public List<UnionResourceIdv> resourceIdv;
    public List<String> UUID;
}
