/* Stand-in for ResManagerImpl's version order: newest version first. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import java.util.Comparator;

final class ResManagerImpl$6 implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(b), Double.parseDouble(a));
        } catch (NumberFormatException e) {
            return b.compareTo(a);
        }
    }
}
