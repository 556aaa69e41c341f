/* Stand-in for the share SDK's media message writer. */
package com.alipay.share.sdk.openapi;

import android.os.Bundle;

public class APMediaMessage$Builder {
    public static Bundle toBundle(APMediaMessage message) {
        Bundle bundle = new Bundle();
        bundle.putString("share_message_title", message.title);
        bundle.putString("share_message_description", message.description);
        bundle.putByteArray("share_message_thumbdata", message.thumbData);
        return bundle;
    }
}
