/* Stand-in for the share SDK's media message: title, description, thumbnail and the shared object. */
package com.alipay.share.sdk.openapi;

public class APMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public interface IMediaObject {
        boolean checkArgs();
    }
}
