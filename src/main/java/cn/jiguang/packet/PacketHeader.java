/*
 * Reads a big-endian header from a byte array: a 15-bit length, type, code and algorithm bytes,
 * one skipped byte and one skipped int, a 16-bit sequence, an optional 32-bit extra, and a 64-bit
 * uid. That is 20 bytes without the extra and 24 with it. A read failure is swallowed, so fields
 * read before it keep their values and the rest stay 0.
 */
package cn.jiguang.packet;

import app.ui.splash.progress.StringDecryptor;

import java.nio.ByteBuffer;

public class PacketHeader {
    public boolean hasExtra;
    public byte algorithm;
    public int bodyLength;
    public int code;
    public int extra;
    public long sequence;
    public int type;
    public long uid;

    public PacketHeader(boolean withExtra, byte[] bytes) {
        this.hasExtra = false;
        try {
            this.hasExtra = withExtra;
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            // The mask drops the top bit that encryptPacket sets, leaving lengths of 0 to 32767.
            this.bodyLength = buffer.getShort() & 32767;
            // get() returns a signed byte, so type or code values above 127 become negative ints.
            this.type = buffer.get();
            this.code = buffer.get();
            this.algorithm = buffer.get();
            buffer.get();
            buffer.getInt();
            // The signed short is widened, so sequence values above 32767 come out negative.
            this.sequence = (long) buffer.getShort();
            if (withExtra) {
                this.extra = buffer.getInt();
            }
            this.uid = buffer.getLong();
        } catch (Throwable th) {
        }
    }

    public String toString() {
        return StringDecryptor.decrypt(new byte[0], new byte[0]) + this.bodyLength + StringDecryptor.decrypt(new byte[0], new byte[0]) + this.type + StringDecryptor.decrypt(new byte[0], new byte[0]) + this.code + StringDecryptor.decrypt(new byte[0], new byte[0]) + this.sequence + (this.hasExtra ? StringDecryptor.decrypt(new byte[0], new byte[0]) + this.extra : "") + StringDecryptor.decrypt(new byte[0], new byte[0]) + this.uid;
    }
}
