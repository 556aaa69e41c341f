/*
 * Emits behaviour-log events for command progress: deploy events, exec events and raw content.
 * Each event is tagged with the command id and the concrete BaseCmd class name. Every method does
 * nothing when the command, its Cmd, its id, or the status or content is empty, so a null parse
 * result can be passed without harm.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class CmdReporter {

    /**
     * Deploy status as CmdTask uses it: "0" before executing, "1" after the record is stored, and
     * "-1" with a stack trace as message when storing fails.
     */
    static void reportDeployStatus(BaseCmd command, String status, String msg) {
        if (command != null && command.cmd != null && !TextUtils.isEmpty(command.cmd.id) && !TextUtils.isEmpty(status)) {
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("dynamic_release_cmd");
            behavor.setSeedID("dynamic_release_cmd");
            behavor.setBehaviourPro("dynamicrelease");
            behavor.setParam1("DEPLOY");
            behavor.setParam2(command.cmd.id);
            behavor.setParam3(status);
            behavor.addExtParam("type", command.getClass().getSimpleName());
            if (!TextUtils.isEmpty(msg)) {
                // The message is optional and is left out of the event when empty.
                behavor.addExtParam("message", msg);
            }
            // param1 tells the three event kinds apart: DEPLOY, EXEC or CONTENT.
            LoggerFactory.getBehavorLogger().event(null, behavor);
            LoggerFactory.getTraceLogger().debug("DynamicRelease", "reportDeployStatus cmd = " + command.cmd.id + " message = " + msg);
        }
    }

    /**
     * Exec status as CmdTask uses it: "0" before exec, "1" on success, and "2" with the stack
     * trace when exec throws. A false return without a throw sends nothing further.
     */
    public static void reportExecStatus(BaseCmd command, String status, String msg) {
        if (command != null && command.cmd != null && !TextUtils.isEmpty(command.cmd.id) && !TextUtils.isEmpty(status)) {
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("dynamic_release_cmd");
            behavor.setSeedID("dynamic_release_cmd");
            behavor.setBehaviourPro("dynamicrelease");
            behavor.setParam1("EXEC");
            behavor.setParam2(command.cmd.id);
            behavor.setParam3(status);
            behavor.addExtParam("type", command.getClass().getSimpleName());
            if (!TextUtils.isEmpty(msg)) {
                behavor.addExtParam("message", msg);
            }
            LoggerFactory.getBehavorLogger().event(null, behavor);
            LoggerFactory.getTraceLogger().debug("DynamicRelease", "reportExecStatus cmd = " + command.cmd.id + " errCode =  " + status);
        }
    }

    /**
     * Same as reportExecStatus; it adds nothing of its own.
     */
    public static void report(BaseCmd command, String status, String msg) {
        reportExecStatus(command, status, msg);
    }

    /**
     * Unlike the status methods, the content itself goes into param3, and no message ext param is
     * added.
     */
    public static void reportContent(BaseCmd command, String content) {
        if (command != null && command.cmd != null && !TextUtils.isEmpty(command.cmd.id) && !TextUtils.isEmpty(content)) {
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("dynamic_release_cmd");
            behavor.setSeedID("dynamic_release_cmd");
            behavor.setBehaviourPro("dynamicrelease");
            behavor.setParam1("CONTENT");
            behavor.setParam2(command.cmd.id);
            behavor.setParam3(content);
            behavor.addExtParam("type", command.getClass().getSimpleName());
            LoggerFactory.getBehavorLogger().event(null, behavor);
            LoggerFactory.getTraceLogger().debug("DynamicRelease", "reportContent cmd = " + command.cmd.id + " content = " + content);
        }
    }
}
