/* Stand-in for the push SDK's packet: a type, a status and JSON content. */
package com.alipay.pushsdk.push.packet;

public class Packet {
    private int type;
    private int status;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
