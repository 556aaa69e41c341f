/* Stand-in for the push SDK's trigger base: an event of a trigger type that acts on the push service. */
package com.alipay.pushsdk.push.trigger;

import com.alipay.pushsdk.push.PushService;

public abstract class TriggerEvent {
    protected final PushService pushService;
    private String type;

    public TriggerEvent(PushService pushService) {
        this.pushService = pushService;
    }

    public abstract void onExecute();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
