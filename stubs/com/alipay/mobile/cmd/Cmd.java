/* Stand-in for the host framework's command record: a command issued by the release server. */
package com.alipay.mobile.cmd;

public class Cmd {
    public String id;
    public String content;
    public String md5;

    public Cmd(String id, String content, String md5) {
        this.id = id;
        this.content = content;
        this.md5 = md5;
    }
}
