/* Stand-in for the code scan engine's result: the decoded text. */
package com.alipay.mobile.mascanengine;

public class MaScanResult {
    public String text;

    public MaScanResult(String text) {
        this.text = text;
    }
}
