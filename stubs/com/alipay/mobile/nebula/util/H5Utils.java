/* Stand-in for the H5 container's helpers: finds a host service by its class name. */
package com.alipay.mobile.nebula.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class H5Utils {
    public static Object findServiceByInterface(String className) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(className);
    }
}
