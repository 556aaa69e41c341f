/* Stand-in for the H5 container's user agent provider: turns the web view's user agent into the page's. */
package com.alipay.mobile.nebula.provider;

public interface H5UaProvider {
    String getUa(String defaultUa);
}
