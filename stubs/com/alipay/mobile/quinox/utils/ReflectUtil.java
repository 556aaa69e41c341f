/* Stand-in for the host framework's reflection helper: calls public methods by name. */
package com.alipay.mobile.quinox.utils;

public class ReflectUtil {
    public static Object invokeMethod(Object target, String method) throws Exception {
        return invokeMethod(target, method, new Class[0], new Object[0]);
    }

    public static Object invokeMethod(Object target, String method, Class<?>[] types, Object[] args) throws Exception {
        return target.getClass().getMethod(method, types).invoke(target, args);
    }

    /** Calls a static method of the named class. */
    public static Object invokeMethod(String className, String method, Class<?>[] types, Object[] args) throws Exception {
        return Class.forName(className).getMethod(method, types).invoke(null, args);
    }
}
