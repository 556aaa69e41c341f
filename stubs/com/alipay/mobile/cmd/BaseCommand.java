/* Stand-in for the host framework's command base class, which a command APK implements. */
package com.alipay.mobile.cmd;

public abstract class BaseCommand {
    public abstract boolean doProcess(String md5, String[] args);
}
