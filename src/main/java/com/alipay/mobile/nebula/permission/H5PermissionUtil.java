/*
 * Loads JS API permission config into the shared manager. The asset file
 * nebulaapiconfig/apipermission.json fills the offline map, and the h5_jsapiPermission value from
 * the config provider fills the online map. The asset is read only while defaultConfig is still
 * empty, so later calls reuse the cached text. If the provider is missing or returns an empty
 * value, the asset text is loaded as online config as well.
 */
package com.alipay.mobile.nebula.permission;

import android.text.TextUtils;

import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.InputStream;

public class H5PermissionUtil {

    public static String defaultConfig = "";
    private static final String TAG = "H5PermissionManagerImpl";

    public static void setDefaultPermissionConfig() {
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        String permissionConfig = "";
        if (configProvider != null) {
            permissionConfig = configProvider.getConfig("h5_jsapiPermission");
            H5Log.debug(TAG, "from config  " + permissionConfig);
        }
        H5PermissionManager h5PermissionManager = H5PermissionManagerImpl.getInstance();
        // If opening or reading the asset throws, defaultConfig stays empty and the read is tried
        // again on the next call.
        if (TextUtils.isEmpty(defaultConfig)) {
            try {
                InputStream permissionConfigInputStream = H5Utils.getNebulaResources().getAssets().open("nebulaapiconfig/apipermission.json");
                defaultConfig = H5FileUtil.read(permissionConfigInputStream);
                h5PermissionManager.putOffLineConfig(defaultConfig);
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }
        }

        if (TextUtils.isEmpty(permissionConfig)) {
            try {
                permissionConfig = defaultConfig;
                H5Log.debug(TAG, "from asset  " + permissionConfig);
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }
        }

        // An empty config here, from a failed asset read with no provider value, leaves the online
        // map unchanged.
        h5PermissionManager.putOnLineConfig(permissionConfig);
    }
}
