/* Stand-in for the push SDK's notification record: message key, title, content and the message JSON. */
package com.alipay.pushsdk.data;

public class NotifierInfo {
    final String msgKey;
    public final String title;
    public final String content;
    public final String data;

    public NotifierInfo(String msgKey, String title, String content, String data) {
        this.msgKey = msgKey;
        this.title = title;
        this.content = content;
        this.data = data;
    }

    public String getMsgKey() {
        return msgKey;
    }
}
