/* Stand-in for the host framework's share content: what a page shares (read by the app's ShareDialog). */
package com.alipay.mobile.common.share;

public class ShareContent {
    private String content;
    private String contentType;
    private String title;
    private String imgUrl;
    private String url;
    private String iconUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
