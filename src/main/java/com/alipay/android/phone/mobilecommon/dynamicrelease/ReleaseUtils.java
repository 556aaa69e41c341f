/*
 * Static helpers for dynamic release: reporting hotpatch coverage once per reset, deleting cache
 * directories that belong to neither the running nor the incoming version, downloading rollback
 * and apply items into release entities, and mapping business types and VM kinds to file suffixes
 * and protocol enums. downloadItems drives downloadItemList twice, rollback items first, and
 * fetches apply items only when every rollback item succeeded. The coverage flag is the only
 * shared state. readInitReleaseVersion reads the baseline release version from a bundled asset,
 * falling back to "0".
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource.DownloadException;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource.Md5MismatchException;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource.ResourceFetcher;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource.ResourceInfo;
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper;
import com.alipay.euler.andfix.AndFixVM;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.bundle.bytedata.ByteDataBundleOperator;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionAndroidVmType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.proto.AndroidVmType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.proto.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizTypeWrapper;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfoWrapper;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItemWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 动态发布辅助功能
 * 
 * 
 */
public final class ReleaseUtils {

    /**
     * True means a report is pending: reportCoverage clears it after sending and resetCoverage
     * sets it again, so at most one report goes out per reset.
     */
    private static boolean sReportCoverageExecuted = true;

    /**
     * 重置热修覆盖率执行情况，并重新上报
     */
    public static void resetCoverage(Context context) {
        // Setting the flag first makes the following reportCoverage call send even if a report was
        // already made.
        sReportCoverageExecuted = true;
        reportCoverage(context);
    }

    /**
     * 上报热修覆盖率，重置前只执行一次
     */
    public static void reportCoverage(Context context) {
        if (sReportCoverageExecuted) {
            // The map seeded with the HOTPATCH version is the same object passed to the database
            // query and then written to the coverage log, so whatever the query adds to it is
            // reported.
            Map<String, String> hotpatchVersionMap = new HashMap<String, String>();
            hotpatchVersionMap.put(DynamicResourceBizType.HOTPATCH.name(),
                    LoggerFactory.getLogContext().getHotpatchVersion());
            DynamicReleaseDatabaseHelper.getInstance(context).queryAppliedDynamicResourceItem(hotpatchVersionMap);
            DynamicReleaseBehaveLogger.writeCoverageLog(hotpatchVersionMap);
            sReportCoverageExecuted = false;
        }
    }

    /**
     * 清除既非当前版本、也非要升级版本的缓存目录
     */
    public static void clearOldCache(Context context, DynamicResourceBizTypeWrapper resBizType, String upgradeVersion) {
        // Each business type has its own workspace under the app files directory, named by the
        // lower-cased type name, e.g. BUNDLE uses files/bundle.
        File workspace = new File(context.getFilesDir(), resBizType.name().toLowerCase());

        String currentVersion = null;
        // Only BUNDLE and BIRDNEST have a known current version; every other type leaves it null
        // and nothing is deleted.
        switch (resBizType) {
            case BUNDLE:
                currentVersion = LoggerFactory.getLogContext().getBundleVersion();
                break;
            case BIRDNEST:
                currentVersion = LoggerFactory.getLogContext().getBirdNestVersion();
                break;
            default:
                break;
        }
        // With no current version to protect, the filter could not tell which directory is in use,
        // so deletion is skipped.
        if (currentVersion == null || "0".equals(currentVersion)) {
            //versionName不存在, 不进行删除操作
        } else {
            File currentVersionDir = new File(workspace, currentVersion);
            String currentVersionDirAbsolutePath = currentVersionDir.getAbsolutePath();
            String upateVersionDirAbsolutePath = new File(workspace, upgradeVersion).getAbsolutePath();

            // listFiles returns null when the workspace does not exist, which the check below
            // treats as nothing to delete.
            File[] filesToDelete = workspace.listFiles(new StaleDirFilter(currentVersionDirAbsolutePath,
                    upateVersionDirAbsolutePath));
            if (filesToDelete != null && filesToDelete.length > 0) {
                for (File dirToDelete : filesToDelete) {
                    FileUtil.deleteFile(dirToDelete);

                    // The listing runs after the delete, so the log shows only what is still left
                    // in the directory.
                    TraceLogger.d("DynamicRelease",
                            "Clear old cache files => dir: " + dirToDelete + ": \r\n" + StringUtil.join(dirToDelete.list(), "\r\n"));
                }
            }
        }
    }

    /**
     * 先下载回滚项，再下载待应用项，结果加入applyEntities；全部下载成功时返回true
     */
    public static boolean downloadItems(ResourceFetcher resourceFetcher, DynamicResourceInfoWrapper resourceInfo,
                                        String upgradeVersion, List<DynamicResourceItemWrapper> applyItems,
                                        List<DynamicResourceItemWrapper> rollbackItems, List<DynamicReleaseEntity> applyEntities) {
        // Starts true and turns false at the first failing list; a null or empty list counts as
        // success. applyEntities is only appended to, so rollback entities already added stay in
        // it when the apply download later fails.
        boolean result = true;

        if (rollbackItems != null && !rollbackItems.isEmpty()) {
            List<DynamicReleaseEntity> list = downloadItemList(resourceFetcher,
                    upgradeVersion, resourceInfo.bizType, rollbackItems, true);
            // downloadItemList returns a short list when a rollback item fails and null when an
            // apply item fails, so this check catches both; e.g. two items with the second failing
            // yields size 1.
            if (list == null || list.size() != rollbackItems.size()) {
                LoggerFactory.getTraceLogger().error("DynamicRelease",
                        "Failed to download applyItems=" + StringUtil.collection2String(rollbackItems));
                result = false;
            } else {
                applyEntities.addAll(list);
                LoggerFactory.getTraceLogger().debug("DynamicRelease",
                        "Download success: applyEntities=" + StringUtil.collection2String(list));
            }
        }

        // Gated on result so apply items are fetched only after every rollback item was fetched.
        if (result && applyItems != null && !applyItems.isEmpty()) {
            List<DynamicReleaseEntity> list = downloadItemList(resourceFetcher, upgradeVersion,
                    resourceInfo.bizType, applyItems, false);
            if (list == null || list.size() != applyItems.size()) {
                LoggerFactory.getTraceLogger().error("DynamicRelease",
                        "Failed to download applyItems=" + StringUtil.collection2String(applyItems));
                result = false;
            } else {
                applyEntities.addAll(list);
                LoggerFactory.getTraceLogger().debug("DynamicRelease",
                        "Download success: applyEntities=" + StringUtil.collection2String(list));
            }
        }

        return result;
    }

    public static String getBundleLocation(Context context, DynamicResourceBizTypeWrapper bizType, String bundleId) {
        String bundleLocation = null;
        // Only BUNDLE resolves a location; every other type, or any throwable while reading the
        // plugin config, gives null.
        switch (bizType) {
            case BUNDLE:
                try {
                    // getDir creates the private plugins directory if it is absent; the operator
                    // is rooted there to look up the bundle id.
                    File pluginRoot = context.getDir("plugins", Context.MODE_PRIVATE);
                    ByteDataBundleOperator byteDataBundleOperator = new ByteDataBundleOperator(pluginRoot);
                    bundleLocation = byteDataBundleOperator.getBundleLocationFromCfg(bundleId, null);
                } catch (Throwable e) {
                    TraceLogger.w("DynamicRelease", e);
                }
                break;
        }
        return bundleLocation;
    }

    /**
     * 创建下载文件列表
     */
    private static List<DynamicReleaseEntity> downloadItemList(ResourceFetcher resourceFetcher, String upgradeVersion,
                                                               DynamicResourceBizTypeWrapper resBizType, List<DynamicResourceItemWrapper> items, boolean isRollback) {
        List<DynamicReleaseEntity> applyEntities = new ArrayList<DynamicReleaseEntity>(items.size());
        Throwable downloadException = null;
        // Items are fetched in order and the first failure of any kind stops the loop, so later
        // items are never attempted.
        for (DynamicResourceItemWrapper originalItem : items) {
            ResourceInfo resourceInfo = new ResourceInfo(resBizType, upgradeVersion, originalItem);

            try {
                String location = resourceFetcher.fetch(resourceInfo, isRollback);
                LoggerFactory.getTraceLogger().warn("DynamicRelease", "Downloaded item location: " + location);

                DynamicReleaseEntity applyEntity = new DynamicReleaseEntity(upgradeVersion,
                        originalItem.resType,
                        originalItem.resId,
                        originalItem.resVersion,
                        location,
                        originalItem.issueDesc);
                applyEntity.setFromRollback(isRollback);
                applyEntities.add(applyEntity);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("DynamicRelease", throwable);
                downloadException = throwable;
                break;
            }
        }

        // Only apply downloads are logged and voided on failure; a failed rollback list is
        // returned short, which downloadItems detects by size.
        if (!isRollback && downloadException != null) {
            // Md5MismatchException logs Fail_MD5, DownloadException logs Fail_Download, and any
            // other throwable logs Fail_IO.
            String logMessage = "Fail_IO";
            if (downloadException instanceof Md5MismatchException) {
                logMessage = "Fail_MD5";
            } else if (downloadException instanceof DownloadException) {
                logMessage = "Fail_Download";
            }
            // Every item in the list gets the same failure record, including items that downloaded
            // before the failure and items never tried.
            for (DynamicResourceItemWrapper originalItem : items) {
                DynamicReleaseBehaveLogger.writeLog(resBizType.name(),
                        originalItem.resId,
                        originalItem.resVersion,
                        originalItem.resStatus.intValue(), logMessage,
                        downloadException);
            }
            applyEntities = null;
        }
        return applyEntities;
    }

    /**
     * 获取资源文件后缀
     */
    public static String getFileSuffix(DynamicResourceBizTypeWrapper bizType) {
        // BUNDLE and HOTPATCH resources are stored as .jar files; every other type uses .dyre.
        String fileSuffix;
        switch (bizType) {
            case BUNDLE:
                fileSuffix = ".jar";
                break;
            case HOTPATCH:
                fileSuffix = ".jar";
                break;
            default:
                fileSuffix = ".dyre";
                break;
        }
        return fileSuffix;
    }

    /**
     * AndFixVM->AndroidVmType
     */
    public static AndroidVmType toVmType(AndFixVM value) {
        AndroidVmType vmType;
        // Named VM kinds map one to one; any value not listed falls back to ALL.
        switch (value) {
            case ART:
                vmType = AndroidVmType.ART;
                break;
            case Dalvik:
                vmType = AndroidVmType.Dalvik;
                break;
            case AOC:
                vmType = AndroidVmType.AOC;
                break;
            case Lemur:
                vmType = AndroidVmType.Lemur;
                break;
            case NotSupport:
                // For NotSupport the VM version string decides: one starting with 2, e.g. "2.1.0",
                // maps to ALL, while a missing, empty or other value such as "1.6.0" maps to
                // Dalvik.
                String vmresVersion = System.getProperty("java.vm.version");
                if (!TextUtils.isEmpty(vmresVersion) && vmresVersion.startsWith("2")) {
                    vmType = AndroidVmType.ALL;
                } else {
                    vmType = AndroidVmType.Dalvik;
                }
                break;
            default:
                vmType = AndroidVmType.ALL;
                break;
        }
        return vmType;
    }

    /**
     * AndFixVM->UnionAndroidVmType
     */
    public static UnionAndroidVmType toUnionVmType(AndFixVM value) {
        // Mirrors toVmType case for case, producing the union enum instead.
        UnionAndroidVmType vmType;
        switch (value) {
            case ART:
                vmType = UnionAndroidVmType.ART;
                break;
            case Dalvik:
                vmType = UnionAndroidVmType.Dalvik;
                break;
            case AOC:
                vmType = UnionAndroidVmType.AOC;
                break;
            case Lemur:
                vmType = UnionAndroidVmType.Lemur;
                break;
            case NotSupport:
                String vmresVersion = System.getProperty("java.vm.version");
                if (!TextUtils.isEmpty(vmresVersion) && vmresVersion.startsWith("2")) {
                    vmType = UnionAndroidVmType.ALL;
                } else {
                    vmType = UnionAndroidVmType.Dalvik;
                }
                break;
            default:
                vmType = UnionAndroidVmType.ALL;
                break;
        }
        return vmType;
    }

    /**
     * 读取基线包发布版本号
     * @param context Android Context
     * @return 基线包发布版本号
     */
    public static String readInitReleaseVersion(Context context) {//NO_UCD
        // Returns "0" when the asset cannot be opened or read or has no release_version key;
        // otherwise the property value as written.
        String version = "0";
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // channel.config is read from the app assets as a properties file, decoded with the
            // platform default charset.
            isr = new InputStreamReader(context.getResources().getAssets().open("channel.config"));
            br = new BufferedReader(isr);
            Properties p = new Properties();
            p.load(br);
            String releaseVersion = p.getProperty("release_version");
            if (releaseVersion == null) {
                version = "0";
            } else {
                version = releaseVersion;
            }
        } catch (IOException e) {
            LoggerFactory.getTraceLogger().error("DynamicRelease", "readInitReleaseVersion fail", e);
            version = "0";
        } finally {
            // Each reader is closed in its own try, so a failure closing one is logged and does
            // not skip the other.
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().warn("DynamicRelease", e);
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().warn("DynamicRelease", e);
                }
            }
        }
        return version;
    }

}
