/* Stand-in for the security SDK's storage failure. */
package com.alibaba.wireless.security.jaq;

public class JAQException extends Exception {
    public JAQException(String message) {
        super(message);
    }
}
