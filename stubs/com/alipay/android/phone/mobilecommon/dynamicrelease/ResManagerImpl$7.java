/* Stand-in for ResManagerImpl's file order: least recently modified first. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import java.io.File;
import java.util.Comparator;

final class ResManagerImpl$7 implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        return Long.compare(new File(a).lastModified(), new File(b).lastModified());
    }
}
