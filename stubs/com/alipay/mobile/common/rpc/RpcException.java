/* Stand-in for the host framework's RPC failure: a code and a message, thrown by the backend replacement. */
package com.alipay.mobile.common.rpc;

public class RpcException extends RuntimeException {
    private final int mCode;
    private final String mMsg;

    public RpcException(int code, String msg) {
        super(code + ": " + msg);
        mCode = code;
        mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
