package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.type;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.BaseCmd;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.CmdReporter;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.apk.ApkClassResolver;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.apk.CmdRunner;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.apk.EnvInitializer;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.apk.SignatureVerifier;
import com.alipay.android.phone.mobilecommon.dynamicrelease.util.DownloadUtil;
import com.alipay.mobile.cmd.BaseCommand;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApkCmd extends BaseCmd implements Serializable {
    public List<String> args = new ArrayList();
    public String apkUrl = null;
    public String apkMd5 = null;
    public String apkName = null;

    @Override
    public boolean needReportBySelf() {
        return true;
    }

    @Override
    public boolean exec(Context context) {
        String apkPath = null;
        boolean result = false;
        boolean noCmdDir = false;
        EnvInitializer.init(context);
        // Working directory for downloaded command APKs
        File cmdDir = new File(context.getFilesDir().getAbsolutePath(), "/dynamicrelease/cmd/");
        if (!cmdDir.mkdirs() && !cmdDir.isDirectory()) {
            noCmdDir = true;
        }
        if (noCmdDir) {
            CmdReporter.report(this, "5", "ApkCmd busiPath is null");
            LoggerFactory.getTraceLogger().debug("DynamicRelease", "ApkCmd busiPath is null");
        } else {
            File apkFile = new File(cmdDir.getAbsolutePath(), this.apkName);
            if (isInsideDir(cmdDir, apkFile)) {
                apkPath = apkFile.getAbsolutePath();
            }
        }
        if (TextUtils.isEmpty(apkPath)) {
            return false;
        }
        if (downloadApk(context, apkPath)) {
            result = loadApk(context, apkPath);
            deleteApk(apkPath);
        }
        return result;
    }

    private static boolean isInsideDir(File dir, File child) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return child.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public boolean deleteApk(String apkPath) {
        if (TextUtils.isEmpty(apkPath)) {
            return false;
        }
        File file = new File(apkPath);
        return file.delete();
    }

    public boolean loadApk(Context context, String apkPath) {
        String absolutePath = context.getDir("installCmdApkOtpCache", 0).getAbsolutePath();
        File file = new File(apkPath);
        if (!file.exists()) {
            return false;
        }
        // Only APKs signed like the host app are loaded
        if (!SignatureVerifier.verify(SignatureVerifier.getSignature(context, context.getPackageName()), file.getAbsolutePath(), "classes.dex")) {
            CmdReporter.report(this, "3", "ApkCmd loadApk sign failed");
            return false;
        }
        try {
            String className = ApkClassResolver.resolveClassName(context, file.getAbsolutePath());
            DexClassLoader dexClassLoader = new DexClassLoader(file.getAbsolutePath(), absolutePath, null, ApkCmd.class.getClassLoader());
            BaseCommand baseCommand = (BaseCommand) dexClassLoader.loadClass(className).newInstance();
            boolean doProcess = new CmdRunner(dexClassLoader, baseCommand, this.apkName).command.doProcess(this.apkMd5, (String[]) this.args.toArray(new String[this.args.size()]));
            LoggerFactory.getTraceLogger().debug("DynamicRelease", "ApkCmd loadApk ret: " + doProcess);
            return true;
        } catch (Exception e) {
            CmdReporter.report(this, "4", "ApkCmd loadApk error: " + Log.getStackTraceString(e));
            return false;
        }
    }

    public boolean downloadApk(Context context, String apkPath) {
        return DownloadUtil.downloadUrlSync(context, false, apkPath, this.apkUrl, this.apkMd5);
    }
}
