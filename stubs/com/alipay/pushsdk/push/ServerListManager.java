/* Stand-in for the push SDK's server list: kept in SharedPreferences; switching moves to the next server. */
package com.alipay.pushsdk.push;

import android.content.Context;
import android.content.SharedPreferences;

public class ServerListManager {
    private final SharedPreferences prefs;

    public ServerListManager(Context context) {
        prefs = context.getSharedPreferences("push_server_list", Context.MODE_PRIVATE);
    }

    public void updateServerList(String serverList) {
        prefs.edit().putString("server_list", serverList).putInt("server_index", 0).apply();
    }

    public void switchServer() {
        prefs.edit().putInt("server_index", prefs.getInt("server_index", 0) + 1).apply();
    }
}
