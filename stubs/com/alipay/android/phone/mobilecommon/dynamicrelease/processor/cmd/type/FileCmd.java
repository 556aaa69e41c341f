/* Stand-in for the dynamic release SDK's file command: this host runs no file commands. */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.type;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.BaseCmd;

import java.io.Serializable;

public class FileCmd extends BaseCmd implements Serializable {
    @Override
    public boolean exec(Context context) {
        return false;
    }
}
