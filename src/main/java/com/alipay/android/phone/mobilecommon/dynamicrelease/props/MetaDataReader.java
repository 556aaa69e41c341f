/*
 * Reads string values from the application's manifest meta-data and memoizes them in a static map.
 * Only the "mpaasapi" entry is exposed, through getMpaasApi.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.props;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alipay.mobile.common.utils.LogCatUtil;

import java.util.HashMap;
import java.util.Map;

public final class MetaDataReader {

    /**
     * Lives for the whole process; once a key is stored, it is never re-read from the manifest.
     */
    private final static Map<String, String> cache = new HashMap<String, String>();

    /**
     * 读取Manifest指定的配置环境
     */
    private static String readMetaData(Context context, String meta_name) {
        String result = null;
        // containsKey rather than a null check, so a key found absent is remembered as null and
        // not looked up again.
        if (cache.containsKey(meta_name)) {
            result = cache.get(meta_name);
        } else {
        	ApplicationInfo info = null;
        	try {
        		// Lookup errors are swallowed: info stays null, nothing is cached, and the next
        		// call tries again.
        		info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                } catch (Throwable e) {}
            try {
                if (info != null && info.metaData != null) {
                    result = info.metaData.getString(meta_name);
                    cache.put(meta_name, result);
                }
            } catch (Throwable e) {
                LogCatUtil.warn("MpaasPropertiesUtil", e.toString());
            }

        }

        return result;
    }

    public static String getMpaasApi(Context context)
    {
        return readMetaData(context, "mpaasapi");
    }

}
