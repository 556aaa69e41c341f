/* Stand-in for the push SDK's packet that the client sends back to the server. */
package com.alipay.pushsdk.push.packet;

public class ResponsePacket extends Packet {
}
