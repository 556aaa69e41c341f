/*
 * Keeps permission data for each JS API in two maps filled from JSON config; each entry holds a
 * level string and a list of whitelisted domains. putConfig parses text shaped like {api: {level,
 * whitelist: [...]}} and stores each entry in the online or offline map, depending on its mode
 * argument. getAliLevel reads the online map first, falls back to the offline one and defaults to
 * level_none. urlInWhiteList looks only at the online map. The one shared instance is created on
 * first use.
 */
package com.alipay.mobile.nebula.permission;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.util.H5DomainUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class H5PermissionManagerImpl implements H5PermissionManager {
    /**
     * Filled in ONLINE mode; getAliLevel reads it first, and it is the only map urlInWhiteList
     * uses.
     */
    private Map<String, H5PermissionInfo> apiInfoMap;
    /**
     * Filled in OFFLINE mode; used only as the fallback in getAliLevel when the online level is
     * empty.
     */
    private Map<String, H5PermissionInfo> innerApiInfoMap;
    private static H5PermissionManagerImpl instance;
    private static final String TAG = "H5PermissionManagerImpl";
    /**
     * Mode codes for putConfig; any other value parses the config but stores nothing and logs no
     * timing.
     */
    private static int ONLINE = 0;
    private static int OFFLINE = 1;

    public static synchronized H5PermissionManagerImpl getInstance() {
        if (instance == null) {
            instance = new H5PermissionManagerImpl();
        }
        return instance;
    }

    private H5PermissionManagerImpl() {
        apiInfoMap = new HashMap<String, H5PermissionInfo>();
        innerApiInfoMap = new HashMap<String, H5PermissionInfo>();
    }

    /**
     * Null or empty API names are ignored, and a repeated name replaces the earlier entry. A null
     * info is stored, but both lookups read it as absent.
     */
    public void putOnline(String api, H5PermissionInfo h5PermissionInfo) {
        if (!TextUtils.isEmpty(api)) {
            apiInfoMap.put(api, h5PermissionInfo);
        }
    }

    @Override
    public void putOnLineConfig(String config) {
        putConfig(config, ONLINE);
    }

    @Override
    public void putOffLineConfig(String config) {
        putConfig(config, OFFLINE);
    }

    /**
     * Same rules as putOnline, applied to the offline map.
     */
    public void putOffline(String api, H5PermissionInfo h5PermissionInfo) {
        if (!TextUtils.isEmpty(api)) {
            innerApiInfoMap.put(api, h5PermissionInfo);
        }
    }

    @Override
    public boolean urlInWhiteList(String apiName, String url) {
        if (TextUtils.isEmpty(apiName) || TextUtils.isEmpty(url)) {
            return false;
        }
        // An API that appears only offline, or whose whitelist is null or empty, yields false.
        if (apiInfoMap != null && apiInfoMap.get(apiName) != null) {
            List<String> aliH5ApiURL = apiInfoMap.get(apiName).getWhiteList();
            if (aliH5ApiURL != null && aliH5ApiURL.isEmpty() == false) {
                // The URL is first reduced by getNewDomainSuffix, and isInDomain matches that
                // result against the listed entries.
                String domain = H5DomainUtil.getNewDomainSuffix(url);
                return H5DomainUtil.isInDomain(domain, aliH5ApiURL);
            }
        }
        return false;
    }

    @Override
    public String getAliLevel(String apiName) {
        String aliLevel = "";
        // An online entry wins only if its level is non-empty.
        if (TextUtils.isEmpty(apiName) == false && apiInfoMap != null && apiInfoMap.get(apiName) != null) {
            H5PermissionInfo info = apiInfoMap.get(apiName);
            if (info != null) {
                aliLevel = info.getLevel();
                H5Log.d(TAG, "get level from online " + apiName + " " + aliLevel);
            }
        }

        // An entry with a null or empty level, such as one built from an empty JSON object, falls
        // through to here.
        if (TextUtils.isEmpty(aliLevel) && TextUtils.isEmpty(apiName) == false && innerApiInfoMap != null && innerApiInfoMap.get(apiName) != null) {
            H5PermissionInfo info = innerApiInfoMap.get(apiName);
            if (info != null) {
                aliLevel = info.getLevel();
                H5Log.d(TAG, "get level from offline " + apiName + " " + aliLevel);
            }
        }

        // Example: an API found in neither map, or with empty levels in both, returns level_none.
        if (TextUtils.isEmpty(aliLevel)) {
            H5Log.d(TAG, "not find " + apiName + " set LEVEL_NONE");
            aliLevel = "level_none";
        }

        return aliLevel;
    }

    /**
     * Entries are only added or overwritten, never removed, so keys missing from a later config
     * keep their earlier data.
     */
    public void putConfig(String config, int level) {
        if (!TextUtils.isEmpty(config)) {
            long start = System.currentTimeMillis();
            JSONObject apis = H5Utils.parseObject(config);
            // A null or empty parse result stores nothing, but the timing is still logged below.
            if (apis != null && !apis.isEmpty()) {
                final Iterator<String> iterator = apis.keySet().iterator();
                while (iterator.hasNext()) {
                    String api = null;
                    try {
                        api = iterator.next();
                        if (!TextUtils.isEmpty(api)) {
                            // A value that is not a JSON object throws ClassCastException here;
                            // the catch logs it and the loop goes on to the next key.
                            JSONObject apiInfo = (JSONObject) apis.get(api);
                            H5PermissionInfo h5PermissionInfo = new H5PermissionInfo();
                            // An empty or null object still stores a blank info, which has no
                            // level for getAliLevel and no whitelist for urlInWhiteList.
                            if (apiInfo != null && !apiInfo.isEmpty()) {
                                String aliH5ApiLevel = H5Utils.getString(apiInfo, "level");
                                JSONArray aliH5ApiURLArray = H5Utils.getJSONArray(apiInfo, "whitelist", null);
                                List<String> aliH5ApiURL = new ArrayList<String>();
                                if (aliH5ApiURLArray != null && !aliH5ApiURLArray.isEmpty()) {
                                    // Elements that are not strings are skipped; for example,
                                    // ["a.com", 3] keeps only a.com.
                                    for (Object object : aliH5ApiURLArray) {
                                        if (object instanceof String) {
                                            aliH5ApiURL.add((String) object);
                                        }
                                    }
                                }
                                h5PermissionInfo.setLevel(aliH5ApiLevel);
                                h5PermissionInfo.setWhiteList(aliH5ApiURL);
                            }
                            if (level == ONLINE) {
                                putOnline(api, h5PermissionInfo);
                            } else if (level == OFFLINE) {
                                putOffline(api, h5PermissionInfo);
                            }
                        }
                    } catch (Exception e) {
                        // One bad entry does not stop the rest from loading.
                        H5Log.e(TAG, e);
                    }
                }
            }
            long end = System.currentTimeMillis();
            long speedTime = end - start;
            if (level == ONLINE) {
                H5Log.d(TAG, "put ONLINE config speed time:" + speedTime);
            } else if (level == OFFLINE) {
                H5Log.d(TAG, "put OFFLINE config speed time:" + speedTime);
            }
        }
    }
}
