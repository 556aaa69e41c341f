/*
 * Runs received command entities on a background thread. Each entity becomes a Cmd and is
 * deduplicated by id. It is then checked for non-empty content and a matching MD5, parsed into a
 * BaseCmd by the factory, executed, reported and stored in the database. Reporting brackets
 * execution: deploy and exec start events go out before exec, the exec result after it, and the
 * deploy end after the database write.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd;

import android.util.Log;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.storage.CmdDbHelper;
import com.alipay.mobile.cmd.Cmd;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

final class CmdTask implements Runnable {
    final CmdProcessor processor;
    /**
     * A raw list, cast to DynamicReleaseEntity when iterated.
     */
    final List entities;

    CmdTask(CmdProcessor processor, List entities) {
        this.processor = processor;
        this.entities = entities;
    }

    @Override
    public final void run() {
        List<Cmd> commands = new ArrayList<Cmd>();
        if (entities != null && !entities.isEmpty()) {
            for (DynamicReleaseEntity entity : (List<DynamicReleaseEntity>) entities) {
                Cmd cmd = new Cmd(entity.getName(), entity.fileContent, entity.fileMD5);
                commands.add(cmd);
            }
            // Sets the shared helper on the processor before any insert can need it.
            processor.dbHelper = CmdDbHelper.getInstance(processor.context);

            try {
                for (Cmd command : commands) {
                    // The id is claimed before validation, so a command with bad content or MD5 is
                    // also skipped on later deliveries in this process.
                    synchronized (CmdProcessor.class) {
                        if (CmdProcessor.processedIds.contains(command.id)) {
                            continue;
                        }
                        CmdProcessor.processedIds.add(command.id);
                    }

                    boolean isValid;
                    // Content must be non-null and non-empty; the MD5 check runs only after that,
                    // so it never sees null content.
                    if (!(command != null && command.content != null && command.content.length() != 0)) {
                        isValid = false;
                    } else {
                        isValid = true;
                    }
                    LoggerFactory.getTraceLogger().debug("DynamicRelease", "CmdProcessor check ret = " + isValid + " cmd = " + (command != null ? command.id : null));
                    if (isValid && CmdProcessor.checkMd5(command.content, command.md5)) {
                        BaseCmd baseCmd = null;
                        try {
                            baseCmd = CmdFactory.parse(command);
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().error("DynamicRelease", "CmdProcessor processCmd e " + Log.getStackTraceString(e));
                            // A parse failure skips the command with no report and no database
                            // row, but its id stays claimed.
                            continue;
                        }
                        CmdReporter.reportDeployStatus(baseCmd, "0", null);
                        CmdReporter.reportExecStatus(baseCmd, "0", null);
                        // exec stays false when exec throws, and that false is the value stored.
                        boolean exec = false;
                        Throwable execThrowable = null;
                        LoggerFactory.getTraceLogger().info("DynamicRelease", "processCmd cmd = " + command);
                        try {
                            exec = baseCmd.exec(processor.context);
                        } catch (Throwable e) {
                            execThrowable = e;
                            LoggerFactory.getTraceLogger().error("DynamicRelease", "CmdProcessor processCmd e " + Log.getStackTraceString(execThrowable));
                        }
                        // Commands that report by themselves get no result event from here.
                        if (baseCmd != null && !baseCmd.needReportBySelf()) {
                            if (exec) {
                                CmdReporter.reportExecStatus(baseCmd, "1", null);
                            } else if (execThrowable != null) {
                                CmdReporter.reportExecStatus(baseCmd, "2", Log.getStackTraceString(execThrowable));
                            }
                        }
                        try {
                            // The row is written whatever the exec result; true and the exec
                            // outcome are passed as flags.
                            processor.dbHelper.insertCmd(command, true, exec);
                            CmdReporter.reportDeployStatus(baseCmd, "1", null);
                        } catch (SQLException e) {
                            LoggerFactory.getTraceLogger().error("DynamicRelease", "CmdProcessor insertCmd e" + Log.getStackTraceString(e));
                            CmdReporter.reportDeployStatus(baseCmd, "-1", Log.getStackTraceString(e));
                        }
                    }

                }
            } catch (Exception e) {
                // This outer catch ends the whole loop on an unexpected exception, so later
                // commands in the list are not processed.
                LoggerFactory.getTraceLogger().error("DynamicRelease", Log.getStackTraceString(e));
            }
        }
    }
}
