/* Stand-in for the H5 container's JS-API permission interface. */
package com.alipay.mobile.nebula.permission;

public interface H5PermissionManager {
    void putOnLineConfig(String config);

    void putOffLineConfig(String config);

    boolean urlInWhiteList(String apiName, String url);

    String getAliLevel(String apiName);
}
