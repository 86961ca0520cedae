package cn.jiguang.deviceid2;

import cn.jiguang.output.OutputDataBuffer;

/** The writer of the registration packet: the same byte-order writer as the other packets. */
public class PacketWriter extends OutputDataBuffer {
    public PacketWriter(int capacity) {
        super(capacity);
    }
}
