/*
 * Applies, rolls back and re-applies AndFix hot patches for dynamic releases, and records each
 * outcome through DynamicReleaseBehaveLogger. processDynamicRelease first writes the incoming
 * patch's version, location, description and rollback flag to a hotpach.cache file in the app
 * files directory, then applies the patch. After a restart, restoreHotpatchState reads that file
 * back and re-applies a patch that is not yet in place. When a patch cannot load at once,
 * applyHotpatch saves the previous version under the "andfix" preference key, and
 * monitorAndfixSuccess later compares it with the current hotpatch version. The state shared
 * between calls is the "DynamicRelease" SharedPreferences file and the log context's hotpatch
 * version.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicRelease;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.KillProcessManager;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.euler.andfix.AlipayAndfixManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.bytedata.ByteOrderDataUtil;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.proto.DynamicResourceBizType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 热补丁处理
 */

public class HotpatchProcessor implements DynamicReleaseProcessor {

    public static final String SUFFIX = ".jar";

    private Context mContext;

    public HotpatchProcessor(Context context) {
        mContext = context;
    }

    @Override
    public boolean processDynamicRelease(List<DynamicReleaseEntity> rollbackReleaseList, List<DynamicReleaseEntity> releaseList) {
        boolean ret = true;
        // cancelKillProcess is called before any branch runs, so it happens whether a patch is
        // applied, rolled back or nothing is done.
        KillProcessManager.getInstance(mContext).cancelKillProcess();

        // A non-empty rollback list sets this flag. The flag is stored with a new patch, and it
        // selects the rollback branch only when no new patch is given.
        boolean isRollback = (rollbackReleaseList != null && !rollbackReleaseList.isEmpty());

        if (releaseList != null && !releaseList.isEmpty()) {
            // 本次热补丁存好
            DynamicReleaseEntity hotpatchEntity = releaseList.get(0);
            // Only the first entry of each list is used. The state is written before applying so
            // that restoreHotpatchState can re-apply the patch later if it was not applied.
            HotpatchProcessor.storeHotpatchState(mContext, hotpatchEntity.getDynamicReleaseVersion(), hotpatchEntity.getLocation(), hotpatchEntity.getIssueDesc(), isRollback);

            ret = applyHotpatch(hotpatchEntity);
        } else {
            // 无本次热补丁
            if (isRollback) {
                // 版本下线
                DynamicReleaseEntity hotpatchEntity = rollbackReleaseList.get(0);
                // isForce stays true unless quickRollback equals
                // UnionResourceInfo.DEFAULT_QUICKROLLBACK. For example, an entry carrying the
                // default value gives a non-forced rollback, which requests a restart instead of
                // calling PatchManager.rollback().
                int quickRollback = hotpatchEntity.getQuickRollback();
                boolean isForce = true;
                if (UnionResourceInfo.DEFAULT_QUICKROLLBACK.intValue() == quickRollback) {
                    isForce = false;
                }
                ret = rollback(isForce, hotpatchEntity.getDynamicReleaseVersion());
            }
        }
        // Returns true when both lists are null or empty, since nothing was done.
        return ret;
    }

    /**
     * Installs the patch at the entity's location through AndFix. It returns false only when
     * installation throws and the failure cannot be turned into a deferred apply. Immediate
     * loading needs the "hotpatch_isforce" preference (default true) and no earlier patch, meaning
     * the stored version is empty or "0". Example: last version "0" with the preference unset
     * gives isForce true; last version "12" gives isForce false, so the patch waits for a restart.
     */
    protected boolean applyHotpatch(DynamicReleaseEntity releaseEntity) {
        String newHotpatchVersion = releaseEntity.getDynamicReleaseVersion();
        String lastHotpatchVersion = LoggerFactory.getLogContext().getHotpatchVersion();

        SharedPreferences sp = mContext.getSharedPreferences("DynamicRelease", Context.MODE_PRIVATE);
        boolean isForce = sp.getBoolean("hotpatch_isforce", true);

        LoggerFactory.getTraceLogger().debug("DynamicRelease", "applyHotPatch(isForce=" + isForce + "), newHotpatchVersion=" + newHotpatchVersion);
        // clean old patch cache
        AlipayAndfixManager.getInstance().getPatchManager().cleanPatches(false);

        // 之前打过热补丁
        boolean isUpdate = (!StringUtil.isEmpty(lastHotpatchVersion) && !StringUtil.equals(lastHotpatchVersion, "0"));
        isForce = isForce && !isUpdate; // 之前打过热补丁 则不能强制生效
        try {
            // add new patch
            AlipayAndfixManager.getInstance().getPatchManager().addPatch(releaseEntity.getLocation(), isForce);
            if (isForce) {
                // 直接生效成功 打印日志
                DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(), newHotpatchVersion, newHotpatchVersion, 1, "Success", isForce, null);
            } else {
                // 下次重启生效 可以重启由monitor检测 先不打印日志
                sp.edit().putString("andfix", lastHotpatchVersion).commit(); // 启动的时候 若oldHotpatchVersion == newHotpatchVersion 则记为失败
                // The saved previous version is what monitorAndfixSuccess compares against after
                // the restart. A deferred apply returns true without logging success here.
                LoggerFactory.getTraceLogger().warn("DynamicRelease", "don't load andfix immediately.");
                KillProcessManager.setNeedRestart2(mContext);
            }
        } catch (Throwable t) {
            // If a forced apply throws, the code falls back to the deferred path and still returns
            // true. If a non-forced apply throws, the error is rethrown into the inner catch,
            // which logs Fail, removes all patches with cleanPatches(true), requests a restart and
            // returns false.
            try {
                LoggerFactory.getTraceLogger().error("DynamicRelease", t);
                if (isForce) {
                    // 出异常了 如果手调了 也没办法走成功逻辑了 只做下次生效
                    sp.edit().putString("andfix", lastHotpatchVersion).commit();
                    LoggerFactory.getTraceLogger().error("DynamicRelease", "don't load andfix immediately.", t);
                    KillProcessManager.setNeedRestart2(mContext);
                    return true;
                }
                throw t;
            } catch (Throwable tt) {
                // 出现异常 立即回滚
                DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(), newHotpatchVersion, newHotpatchVersion, 1, "Fail", tt);
                AlipayAndfixManager.getInstance().getPatchManager().cleanPatches(true);
                KillProcessManager.setNeedRestart2(mContext);
                return false;
            }
        } finally {
            // Runs on every exit, including the early returns in the catch blocks, so the log
            // context takes the new version even when the apply failed. After a deferred apply,
            // the version therefore differs from the saved "andfix" value unless the same version
            // was sent again, which monitorAndfixSuccess reports as a failure.
            LoggerFactory.getLogContext().setHotpatchVersion(newHotpatchVersion);
            LoggerFactory.getLogContext().notifyClientEvent("gotoForeground", null);
            LoggerFactory.getLogContext().upload("alivereport");// 立即上报
            // clearHotpatchState runs after every apply attempt, whether it succeeded or failed.
            clearHotpatchState(mContext);
        }
        return true;
    }

    /**
     * 回滚并将热补丁版本置为0
     */
    @Deprecated
    protected boolean rollback() {
        SharedPreferences sp = mContext.getSharedPreferences("DynamicRelease", Context.MODE_PRIVATE);
        boolean isForce = sp.getBoolean("hotpatch_isforce", true);
        String newHotpatchVersion = "0";
        return rollback(isForce, newHotpatchVersion);
    }

    /**
     * Removes all patches. For a forced rollback with a real previous version (not empty and not
     * "0"), it also calls PatchManager.rollback(). A non-forced rollback instead requests a
     * restart, even if the cleanup threw. The outcome is logged against the old version, and an
     * empty or blank new version is stored as "0". Returns false only when an exception is caught.
     */
    protected boolean rollback(boolean isForce, String newHotpatchVersion) {
        LoggerFactory.getTraceLogger().debug("DynamicRelease", "applyRollback(isForce=" + isForce + ")");
        boolean ret = true;
        String oldHotpatchVersion = LoggerFactory.getLogContext().getHotpatchVersion();
        try {
            AlipayAndfixManager.getInstance().getPatchManager().cleanPatches(true);
            if (isForce && !StringUtil.isEmpty(oldHotpatchVersion) && !StringUtil.equals(oldHotpatchVersion, "0")) {
                LoggerFactory.getTraceLogger().error("DynamicRelease", "Call PatchManager.rollback() now.");
                AlipayAndfixManager.getInstance().getPatchManager().rollback();
            }

            DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(), oldHotpatchVersion, oldHotpatchVersion, 0, "Success", isForce, null);

            // 版本号为空时置为0
            if (TextUtils.isEmpty(newHotpatchVersion) || newHotpatchVersion.trim().length() <= 0) {
                newHotpatchVersion = "0";
            }
            LoggerFactory.getLogContext().setHotpatchVersion(newHotpatchVersion);
        } catch (Throwable e) {
            ret = false;
            DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(), oldHotpatchVersion, oldHotpatchVersion, 0, "Fail", isForce, e);
            LoggerFactory.getTraceLogger().error("DynamicRelease", e);
        }

        if (!isForce) {
            KillProcessManager.setNeedRestart2(mContext);
        }

        return ret;
    }

    /**
     * store hotpatch state in cache file
     */
    public static void storeHotpatchState(Context context, String releaseCode, String location, String issueDesc, boolean isRollback) {
        // 存到临时文件中
        BufferedOutputStream dos = null;
        try {
            // Write order here (version, location, description, rollback flag) must match the read
            // order in restoreHotpatchState.
            File releaseFile = new File(context.getFilesDir(), "hotpach.cache");
            // Any existing file is deleted first, so the cache holds only the latest patch.
            if (releaseFile.exists()) {
                FileUtil.deleteFile(releaseFile);
            }
            if (!releaseFile.createNewFile()) {
                throw new IOException("Failed to create new file: " + "hotpach.cache");
            }
            dos = new BufferedOutputStream(new FileOutputStream(releaseFile));
            ByteOrderDataUtil.writeString(dos, releaseCode);
            ByteOrderDataUtil.writeString(dos, location);
            ByteOrderDataUtil.writeString(dos, issueDesc);
            ByteOrderDataUtil.writeBoolean(dos, isRollback);
            dos.flush();
            LoggerFactory.getTraceLogger().debug("DynamicRelease", "storeHotpatchState(context=" + context + ", releaseCode=" + releaseCode + ", filePath=" + location + ", issueDesc=" + issueDesc + ", rollback=" + isRollback + ")");
        } catch (Throwable e) {
            // Failures are only logged, so processDynamicRelease still goes on to apply the patch
            // even if nothing was cached.
            LoggerFactory.getTraceLogger().error("DynamicRelease", e);
        } finally {
            StreamUtil.closeSafely(dos);
        }
    }

    /**
     * 重启后若缓存中的热补丁尚未应用，则重新应用
     */
    public static void restoreHotpatchState(Context context) {
        BufferedInputStream dis = null;
        final File files = context.getFilesDir();
        // 临时文件中则为之前未applyHotpatch热补丁 先apply存入固定文件里再说

        File releaseFile = new File(files, "hotpach.cache");
        if (releaseFile.exists()) {
            try {
                dis = new BufferedInputStream(new FileInputStream(releaseFile));
                String releaseCode = ByteOrderDataUtil.readString(dis);
                String filePath = ByteOrderDataUtil.readString(dis);
                String issueDesc = ByteOrderDataUtil.readString(dis);
                boolean rollback = ByteOrderDataUtil.readBoolean(dis);

                String curReleaseCode = LoggerFactory.getLogContext().getHotpatchVersion();
                // 已是当前版本或补丁文件已存在时跳过
                if (StringUtil.equals(releaseCode, curReleaseCode)
                        || new File(new File(files, "apatch"), new File(filePath).getName()).exists()) {
                    // On this early return the cache file stays in place; finally still closes the
                    // stream.
                    return;
                }

                LoggerFactory.getTraceLogger().debug("DynamicRelease", "restoreHotpatchState(context=" + context + ", releaseCode=" + releaseCode + ", filePath=" + filePath + ", issueDesc=" + issueDesc + ", rollback=" + rollback + ")");

                // Only the version, location and description are passed on. The stored rollback
                // flag is read but only logged.
                DynamicReleaseEntity hotpatchEntity = new DynamicReleaseEntity(releaseCode, null, null, null, filePath, issueDesc);
                // The broadcast carrying the issue description is sent only when the apply returns
                // true, and setPackage limits it to this app's own package.
                if (new HotpatchProcessor(context).applyHotpatch(hotpatchEntity)) {
                    Intent intent = new Intent("com.alipay.android.phone.mobilecommon.dynamicrelease.ACTION_SYNC_CONFIG");
                    intent.putExtra("hotpatch_issue_desc", issueDesc);
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
                // Called whether the apply succeeded or failed.
                clearHotpatchState(context);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("DynamicRelease", e);
            } finally {
                StreamUtil.closeSafely(dis);
            }
        }
    }

    public static void clearHotpatchState(Context context) {
        DynamicRelease.clearHotpatchState(context);
    }

    /**
     * Reports the result of a deferred patch after a restart, and acts only when the "andfix" key
     * exists. Equal old and current versions count as a failure. A changed version counts as
     * success when initException is null; otherwise it is logged as Fail and all patches are
     * removed. Example: saved "3", current "5", no exception gives Success. The key is then
     * removed, so each deferred apply is reported once.
     */
    public static void monitorAndfixSuccess(Context context, Throwable initException) {
        SharedPreferences sp = context.getSharedPreferences("DynamicRelease", Context.MODE_PRIVATE);
        boolean hasKey = sp.contains("andfix"); // 补丁未立即生效时才会写入此key
        if (hasKey) {
            String oldHotpatchVersion = sp.getString("andfix", null);
            String newHotpatchVersion = LoggerFactory.getLogContext().getHotpatchVersion();
            if (StringUtil.equals(oldHotpatchVersion, newHotpatchVersion)) {
                // 版本未变化 视为失败
                RuntimeException e = new RuntimeException("oldHotpatchVersion==newHotpatchVersion: " + oldHotpatchVersion);
                DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(), newHotpatchVersion, newHotpatchVersion, 1, "Fail", false, e);
            } else {
                // 版本已变化 根据初始化异常判断是否成功
                if (null == initException) {
                    DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(), newHotpatchVersion, newHotpatchVersion, 1, "Success", false, null);
                } else {
                    DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(), newHotpatchVersion, newHotpatchVersion, 1, "Fail", false, initException);
                    AlipayAndfixManager.getInstance().getPatchManager().cleanPatches(true);
                }
            }
            sp.edit().remove("andfix").commit();
        }
    }

}
