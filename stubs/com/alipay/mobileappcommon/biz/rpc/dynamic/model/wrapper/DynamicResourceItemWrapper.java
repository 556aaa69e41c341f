/* Stand-in for the release server's model: one released resource, with its file or diff. */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

public class DynamicResourceItemWrapper {
    public String resType;
    public String resId;
    public String resVersion;
    public Integer resStatus;
    public String issueDesc;
    public String fileUrl;
    public String fileContent;
    public String fileMD5;
    public String diffUrl;
    public String diffContent;
    public String diffMD5;
}
