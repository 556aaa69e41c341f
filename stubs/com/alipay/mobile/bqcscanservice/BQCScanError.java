/* Stand-in for the scan service's camera error; the stand-in camera reports none. */
package com.alipay.mobile.bqcscanservice;

public class BQCScanError {
}
