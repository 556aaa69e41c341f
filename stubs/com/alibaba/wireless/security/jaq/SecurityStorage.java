/* Stand-in for the security SDK's secure storage: strings kept in the app's SharedPreferences. */
package com.alibaba.wireless.security.jaq;

import android.content.Context;
import android.content.SharedPreferences;

public class SecurityStorage {
    private final SharedPreferences mPrefs;

    public SecurityStorage(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences("security_storage", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) throws JAQException {
        mPrefs.edit().putString(key, value).apply();
    }

    public String getString(String key) throws JAQException {
        return mPrefs.getString(key, null);
    }

    public void removeString(String key) throws JAQException {
        mPrefs.edit().remove(key).apply();
    }
}
