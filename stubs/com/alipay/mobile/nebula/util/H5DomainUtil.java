/* Stand-in for the H5 container's domain helper: a host is in a domain when it is that domain or below it. */
package com.alipay.mobile.nebula.util;

import android.net.Uri;

import java.util.List;

public class H5DomainUtil {
    public static String getNewDomainSuffix(String url) {
        return Uri.parse(url).getHost();
    }

    public static boolean isInDomain(String host, List<String> domains) {
        if (host != null) {
            for (String domain : domains) {
                if (host.equals(domain) || host.endsWith("." + domain)) {
                    return true;
                }
            }
        }
        return false;
    }
}
