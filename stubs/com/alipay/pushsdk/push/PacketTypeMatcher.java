/* Stand-in for the push SDK's packet filter: matches one packet type. */
package com.alipay.pushsdk.push;

import com.alipay.pushsdk.push.packet.Packet;

public class PacketTypeMatcher {
    private final int type;

    public PacketTypeMatcher(int type) {
        this.type = type;
    }

    public boolean matches(Packet packet) {
        return packet.getType() == type;
    }
}
