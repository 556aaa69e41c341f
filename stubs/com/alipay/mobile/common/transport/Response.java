/* Stand-in for the host's network response. */
package com.alipay.mobile.common.transport;

public class Response {
}
