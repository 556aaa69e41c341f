package com.alipay.pushsdk.push.trigger;

import com.alipay.pushsdk.push.PushService;

/**
 * Maps trigger type codes to event objects and returns null for a null or unknown code.
 */
public final class TriggerFactory {
    public static TriggerEvent create(PushService pushService, String type) {
        TriggerEvent triggerEvent = null;
        if (type != null) {
            // "0", "1" and "2" share one connect event, and "11", "12", "13", "15" and "17" share
            // one system event. For example, "17" produces an OsTriggerEvent that takes its
            // special reset branch.
            if (type.equalsIgnoreCase("0") || type.equalsIgnoreCase("1") || type.equalsIgnoreCase("2")) {
                triggerEvent = new ConnectTriggerEvent(pushService);
            } else if (type.equalsIgnoreCase("10")) {
                triggerEvent = new ConnectivityTriggerEvent(pushService);
            } else if (type.equalsIgnoreCase("11") || type.equalsIgnoreCase("12") || type.equalsIgnoreCase("13") || type.equalsIgnoreCase("17") || type.equalsIgnoreCase("15")) {
                triggerEvent = new OsTriggerEvent(pushService);
            } else if (type.equalsIgnoreCase("14")) {
                triggerEvent = new NetTriggerEvent(pushService);
            }
        }
        if(triggerEvent != null){
            // The type is stored on the event so that handlers such as OsTriggerEvent can branch
            // on the exact code after construction.
            triggerEvent.setType(type);
        }
        return triggerEvent;
    }

}
