/*
 * Entry point for command-type dynamic release. It hands the command entities to a background
 * CmdTask and returns at once. The static processed-id set and the MD5 helper are shared with that
 * task.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd;

import android.content.Context;
import android.util.Log;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.storage.CmdDbHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

import java.security.MessageDigest;
import java.util.HashSet;
import java.util.List;

public class CmdProcessor implements DynamicReleaseProcessor {
    Context context;
    /**
     * Set by CmdTask before its first insert, and null until a task has run.
     */
    CmdDbHelper dbHelper;

    public CmdProcessor(Context context) {
        this.context = context;
    }

    @Override
    public boolean processDynamicRelease(List<DynamicReleaseEntity> resourceEntities, List<DynamicReleaseEntity> cmdEntities) {
        // Resource entities are ignored here; the work runs on the named async executor, so true
        // only means the task was queued.
        AsyncTaskExecutor.getInstance().execute(new CmdTask(this, cmdEntities), "dynamicrelease-cmd");
        return true;
    }

    /**
     * Holds the command ids already claimed in this process; CmdTask guards it with the
     * CmdProcessor class lock, so each id is handled at most once per process.
     */
    static HashSet<String> processedIds = new HashSet<String>();


    static boolean checkMd5(String content, String md5) {
        boolean isEqual = false;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(content.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            StringBuilder hash = new StringBuilder();
            for (byte b : digest) {
                // Adding 0x100 and dropping the first character zero-pads each byte to two
                // lowercase hex digits, e.g. 0x0A becomes "10a", then "0a".
                hash.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
            }
            // The comparison is case-sensitive, and any exception leaves the result false.
            isEqual = hash.toString().equals(md5);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("DynamicRelease", "checkMd5 error: " + Log.getStackTraceString(e));
        }
        LoggerFactory.getTraceLogger().info("DynamicRelease", "CmdProcessor checkMd5 ret: " + isEqual);
        return isEqual;
    }
}
