/* Stand-in for the dynamic release SDK's command APK runner: holds the loaded command. */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.apk;

import com.alipay.mobile.cmd.BaseCommand;

import dalvik.system.DexClassLoader;

public class CmdRunner {
    public final BaseCommand command;

    public CmdRunner(DexClassLoader classLoader, BaseCommand command, String apkName) {
        this.command = command;
    }
}
