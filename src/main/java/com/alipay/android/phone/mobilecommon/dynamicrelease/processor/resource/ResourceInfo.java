/*
 * Flattens a server resource item and its biz type into one plain record and derives local file
 * names for the full file and its diff. All values are taken field by field from the wrapper at
 * construction, and none are checked.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource;

import com.alipay.android.phone.mobilecommon.dynamicrelease.ReleaseUtils;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizTypeWrapper;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItemWrapper;

public final class ResourceInfo {
    public String dynamicReleaseType;
    public String dynamicReleaseVersion;
    public String fileName;

    public String resId;
    public Integer resStatus;
    public String resVersion;

    public String fileUrl;
    public String fileContent;
    public String fileMD5;

    public String diffContent;
    public String diffFileName;
    public String diffMD5;
    public String diffUrl;


    public ResourceInfo(DynamicResourceBizTypeWrapper dynamicResourceBizType, String dynamicReleaseVersion, DynamicResourceItemWrapper dynamicResourceItemWrapper) {
        this.dynamicReleaseType = dynamicResourceBizType.name();
        this.dynamicReleaseVersion = dynamicReleaseVersion;

        // The suffix depends only on the biz type and is shared by both file names.
        String extension = ReleaseUtils.getFileSuffix(dynamicResourceBizType);

        // Names take the form resId-resVersion plus the suffix; e.g. resId "a1", version "3" and
        // suffix S give "a1-3" followed by S.
        this.fileName = dynamicResourceItemWrapper.resId + "-" + dynamicResourceItemWrapper.resVersion + extension;

        // The diff name inserts "_diff" before the suffix, giving "a1-3_diff" followed by S, so
        // the two names never collide.
        this.diffFileName = dynamicResourceItemWrapper.resId + "-" + dynamicResourceItemWrapper.resVersion + "_diff" + extension;

        this.resId = dynamicResourceItemWrapper.resId;
        // The field is a boxed Integer, so a null from the wrapper stays null.
        this.resStatus = dynamicResourceItemWrapper.resStatus;
        this.resVersion = dynamicResourceItemWrapper.resVersion;

        this.fileUrl = dynamicResourceItemWrapper.fileUrl;
        this.fileContent = dynamicResourceItemWrapper.fileContent;
        this.fileMD5 = dynamicResourceItemWrapper.fileMD5;

        this.diffContent = dynamicResourceItemWrapper.diffContent;
        this.diffUrl = dynamicResourceItemWrapper.diffUrl;
        this.diffMD5 = dynamicResourceItemWrapper.diffMD5;
    }

    @Override
    public final String toString() {
        // Includes the full file and diff content, so the string can be as large as the payload;
        // diffFileName is left out.
        return "ResourceInfo{" +
                "fileName='" + fileName + '\'' +
                ", resId='" + resId + '\'' +
                ", resVersion='" + resVersion + '\'' +
                ", resStatus=" + resStatus +
                ", fileUrl='" + fileUrl + '\'' +
                ", fileContent='" + fileContent + '\'' +
                ", fileMD5='" + fileMD5 + '\'' +
                ", diffMD5='" + diffMD5 + '\'' +
                ", diffUrl='" + diffUrl + '\'' +
                ", diffContent='" + diffContent + '\'' +
                ", dynamicReleaseType='" + dynamicReleaseType + '\'' +
                ", dynamicReleaseVersion='" + dynamicReleaseVersion + '\'' +
                '}';
    }
}
