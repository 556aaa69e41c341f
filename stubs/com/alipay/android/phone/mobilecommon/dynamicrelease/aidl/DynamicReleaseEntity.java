/* Stand-in for the dynamic release SDK's released-resource record (passed in-process only in this host). */
package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceInfo;

public class DynamicReleaseEntity {
    private final String dynamicReleaseVersion;
    private final String name;
    private final String version;
    private final String location;
    private final String issueDesc;
    private final Integer quickRollback;
    private boolean fromRollback;
    public String fileContent;
    public String fileMD5;

    public DynamicReleaseEntity(String dynamicReleaseVersion, String resType, String name, String version, String location,
                                String issueDesc, String fileContent, String fileMD5, Integer quickRollback) {
        this.dynamicReleaseVersion = dynamicReleaseVersion;
        this.name = name;
        this.version = version;
        this.location = location;
        this.issueDesc = issueDesc;
        this.fileContent = fileContent;
        this.fileMD5 = fileMD5;
        this.quickRollback = quickRollback;
    }

    public DynamicReleaseEntity(String dynamicReleaseVersion, String resType, String name, String version, String location, String issueDesc) {
        this(dynamicReleaseVersion, resType, name, version, location, issueDesc, null, null, null);
    }

    public String getDynamicReleaseVersion() {
        return dynamicReleaseVersion;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getLocation() {
        return location;
    }

    public String getIssueDesc() {
        return issueDesc;
    }

    public int getQuickRollback() {
        return quickRollback == null ? UnionResourceInfo.DEFAULT_QUICKROLLBACK : quickRollback;
    }

    public boolean isFromRollback() {
        return fromRollback;
    }

    public void setFromRollback(boolean fromRollback) {
        this.fromRollback = fromRollback;
    }
}
