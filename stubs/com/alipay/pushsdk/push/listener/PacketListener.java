/* Stand-in for the push SDK's packet listener interface. */
package com.alipay.pushsdk.push.listener;

import com.alipay.pushsdk.push.packet.Packet;

public interface PacketListener {
    void processPacket(Packet packet);
}
