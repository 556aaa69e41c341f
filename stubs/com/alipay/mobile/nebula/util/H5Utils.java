/* Stand-in for the H5 container's helpers: finds a host service (or provider) by its class name; JSON and resource helpers. */
package com.alipay.mobile.nebula.util;

import android.content.res.Resources;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class H5Utils {
    public static Object findServiceByInterface(String className) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(className);
    }

    /** A registered provider of the named interface, or null. */
    public static Object getProvider(String className) {
        return findServiceByInterface(className);
    }

    public static Resources getNebulaResources() {
        return LauncherApplicationAgent.getInstance().getApplicationContext().getResources();
    }

    public static JSONObject parseObject(String text) {
        try {
            return JSON.parseObject(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getString(JSONObject json, String key) {
        return json.getString(key);
    }

    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) {
        Object value = json.get(key);
        return value instanceof JSONArray ? (JSONArray) value : defaultValue;
    }
}
