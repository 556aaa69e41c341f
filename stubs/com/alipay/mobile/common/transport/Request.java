/* Stand-in for the host's network request. */
package com.alipay.mobile.common.transport;

public class Request {
}
