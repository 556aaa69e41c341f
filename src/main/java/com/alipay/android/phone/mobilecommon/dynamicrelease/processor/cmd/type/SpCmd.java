package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.type;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.BaseCmd;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.CmdReporter;

import java.io.Serializable;

public class SpCmd extends BaseCmd implements Serializable {
    public String spName = null;
    public String operation = null;
    public String key = null;
    public String value = null;
    public String type = null;

    @Override
    public boolean exec(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(this.spName, 0);
        if (this.operation.equals("get")) {
            Object handleGet = handleGet(sharedPreferences);
            CmdReporter.reportContent(this, "SpCmd " + this.spName + " get key: " + this.key + " value: " + handleGet);
        } else {
            handlePut(sharedPreferences.edit());
            CmdReporter.reportContent(this, "SpCmd " + this.spName + " put key: " + this.key + " value: " + this.value);
        }
        return true;
    }

    public void handlePut(SharedPreferences.Editor editor) {
        if (this.type.equals("Boolean")) {
            editor.putBoolean(this.key, Boolean.parseBoolean(this.value)).apply();
        } else if (this.type.equals("Float")) {
            editor.putFloat(this.key, Float.parseFloat(this.value)).apply();
        } else if (this.type.equals("Int")) {
            editor.putInt(this.key, Integer.parseInt(this.value)).apply();
        } else if (this.type.equals("Long")) {
            editor.putLong(this.key, Long.parseLong(this.value)).apply();
        } else if (this.type.equals("String")) {
            editor.putString(this.key, this.value).apply();
        }
    }

    public Object handleGet(SharedPreferences sharedPreferences) {
        Object result = null;
        if (this.type.equals("Boolean")) {
            result = Boolean.valueOf(sharedPreferences.getBoolean(this.key, Boolean.parseBoolean(this.value)));
        } else if (this.type.equals("Float")) {
            result = Float.valueOf(sharedPreferences.getFloat(this.key, Float.parseFloat(this.value)));
        } else if (this.type.equals("Int")) {
            result = Integer.valueOf(sharedPreferences.getInt(this.key, Integer.parseInt(this.value)));
        } else if (this.type.equals("Long")) {
            result = Long.valueOf(sharedPreferences.getLong(this.key, Long.parseLong(this.value)));
        } else if (this.type.equals("String")) {
            result = sharedPreferences.getString(this.key, this.value);
        }
        return result;
    }
}
