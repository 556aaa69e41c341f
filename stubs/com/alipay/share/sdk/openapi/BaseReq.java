/* Stand-in for the share SDK's request base: written to a Bundle, checked before it is sent. */
package com.alipay.share.sdk.openapi;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;

    public void toBundle(Bundle bundle) {
        bundle.putString("share_req_transaction", transaction);
    }

    abstract boolean checkArgs();
}
