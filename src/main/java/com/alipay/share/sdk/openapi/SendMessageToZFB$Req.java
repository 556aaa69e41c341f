/*
 * Holds a share request made of an APMediaMessage and a scene number, writes it into an Android
 * Bundle and checks the message against size limits.
 */
package com.alipay.share.sdk.openapi;

import android.os.Bundle;
import android.util.Log;

import com.alipay.share.sdk.Constant;

public class SendMessageToZFB$Req
  extends BaseReq
{
  public APMediaMessage message;
  public int scene;

  public SendMessageToZFB$Req()
  {
    this.scene = 0;
  }

  @Override
  public final void toBundle(Bundle bundle)
  {
    super.toBundle(bundle);
    bundle.putAll(APMediaMessage$Builder.toBundle(this.message));
    // The scene, 0 unless set, is stored under the key Constant.e after the base and message
    // entries.
    bundle.putInt(Constant.e, this.scene);
  }

  @Override
  final boolean checkArgs()
  {
    if (this.message == null)
    {
      Log.e("APSDK.SendToZFB.Req", "checkArgs fail ,message is null");
      return false;
    }
    // Null thumbData, title or description pass; only oversize values fail, such as a
    // 513-character title or a 32769-byte thumbnail.
    if (this.message.thumbData != null && this.message.thumbData.length > 32768)
    {
      Log.e("APSDK.ZFBMediaMessage", "checkArgs fail, thumbData is invalid");
      return false;
    }
    if (this.message.title != null && this.message.title.length() > 512)
    {
      Log.e("APSDK.ZFBMediaMessage", "checkArgs fail, title is invalid");
      return false;
    }
    if (this.message.description != null && this.message.description.length() > 1024)
    {
      Log.e("APSDK.ZFBMediaMessage", "checkArgs fail, description is invalid");
      return false;
    }
    if (this.message.mediaObject == null)
    {
      Log.e("APSDK.ZFBMediaMessage", "checkArgs fail, mediaObject is null");
      return false;
    }
    // Once these checks pass, the media object's own checkArgs decides the result.
    return this.message.mediaObject.checkArgs();
  }
}
