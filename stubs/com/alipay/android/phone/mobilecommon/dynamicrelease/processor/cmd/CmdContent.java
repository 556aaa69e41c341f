/* Stand-in for the dynamic release SDK's command content: the command type and its JSON arguments. */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd;

public class CmdContent {
    public String command;
    public String arguments;
}
