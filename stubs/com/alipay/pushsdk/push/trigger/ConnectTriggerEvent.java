/* Stand-in for the push SDK's connect trigger: connects the push service. */
package com.alipay.pushsdk.push.trigger;

import com.alipay.pushsdk.push.PushService;

public final class ConnectTriggerEvent extends TriggerEvent {
    public ConnectTriggerEvent(PushService pushService) {
        super(pushService);
    }

    @Override
    public void onExecute() {
        pushService.connect();
    }
}
