/*
 * Turns a received Cmd into a runnable BaseCmd in two JSON passes. The Cmd content is first read
 * as a CmdContent. Its command string then picks a subclass, and its arguments string is bound
 * onto that subclass.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.type.ApkCmd;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.type.DbCmd;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.type.FileCmd;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.type.JsCmd;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.type.SpCmd;
import com.alipay.mobile.cmd.Cmd;

import java.util.HashMap;

/**
 * 将cmd内容按command类型解析成可执行的cmd实体
 *
 */
public final class CmdFactory {

    /**
     * Maps each command keyword to its BaseCmd subclass; it is filled once in the static block and
     * only read afterwards.
     */
    private static HashMap<String, Class<? extends BaseCmd>> cmdClasses = new HashMap<String, Class<? extends BaseCmd>>();

    static {
        cmdClasses.put("file", FileCmd.class);
        cmdClasses.put("db", DbCmd.class);
        cmdClasses.put("js", JsCmd.class);
        cmdClasses.put("sp", SpCmd.class);
        cmdClasses.put("apk", ApkCmd.class);
    }

    public static BaseCmd parse(Cmd cmd) {
        CmdContent cmdFromJson = JSON.parseObject(cmd.content, CmdContent.class);
        // The subclass fields come from the arguments JSON, so command "sp" yields an SpCmd
        // populated from arguments.
        BaseCmd baseCmd = JSON.parseObject(cmdFromJson.arguments, cmdClasses.get(cmdFromJson.command));
        if (baseCmd != null) {
            // Attaching the source Cmd lets the reporter read its id later.
            baseCmd.setCmd(cmd);
        }
        return baseCmd;
    }

}
