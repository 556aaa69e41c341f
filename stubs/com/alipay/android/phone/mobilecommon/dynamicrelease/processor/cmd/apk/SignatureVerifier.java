/* Stand-in for the dynamic release SDK's APK signature check: an entry of the APK must be signed with the app's certificate. */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.apk;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class SignatureVerifier {
    public static byte[] getSignature(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean verify(byte[] signature, String apkPath, String entryName) {
        try (JarFile jar = new JarFile(apkPath)) {
            JarEntry entry = jar.getJarEntry(entryName);
            InputStream in = jar.getInputStream(entry);
            byte[] buffer = new byte[8192];
            while (in.read(buffer) > 0) {
                // certificates are known only once the entry is read through
            }
            in.close();
            Certificate[] certificates = entry.getCertificates();
            return signature != null && certificates != null && Arrays.equals(signature, certificates[0].getEncoded());
        } catch (Exception e) {
            return false;
        }
    }
}
