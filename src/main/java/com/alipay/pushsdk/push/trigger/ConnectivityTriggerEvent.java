/*
 * On a connectivity event, connects directly when the service reports itself available or
 * LinkConfig's ctrlAlways switch is on; otherwise it restarts the link.
 */
package com.alipay.pushsdk.push.trigger;

import com.alipay.pushsdk.push.PushService;
import com.alipay.pushsdk.push.connection.LinkConfig;

/**
 * 网络连接状态
 */

public final class ConnectivityTriggerEvent extends TriggerEvent {
    public ConnectivityTriggerEvent(PushService pushService) {
        super(pushService);
    }

    @Override
    public final void onExecute() {
        // ctrlAlways defaults to true unless the server config sent "false", so by default this
        // path always connects.
        if(pushService.isAvailable() || LinkConfig.isCtrlAlways())
        {
            pushService.connect();
        }
        else
        {
            pushService.restartLink();
        }
    }

}
