/*
 * Parses a decrypted reply body into fields picked by a leading signed 16-bit status code. Code 0
 * carries a 64-bit timestamp and two length-prefixed strings, 1007 one string stored in alias, and
 * 1012 one string passed to ServerConfig.applyServerConfig. Parsing runs once, from the
 * constructor, and starts at the buffer's current position. A read that throws sets code to 10000,
 * and codes without a case leave every body field at its default.
 */
package cn.jiguang.packet;

import cn.jiguang.api.JCoreManager;

import app.ui.splash.progress.StringDecryptor;

import cn.jiguang.config3.ServerConfig;
import cn.jiguang.log2.Logger2;

import java.nio.ByteBuffer;

public class ExtendedReplyPacket {
    public ByteBuffer buffer;
    public int code;
    public String deviceId;
    public String appKey;
    public final PacketHeader header;
    public String alias;
    public long timestamp;
    public String payload;
    public String sessionToken;

    public ExtendedReplyPacket(PacketHeader packetHeader, ByteBuffer byteBuffer) {
        this.header = packetHeader;
        if (byteBuffer != null) {
            this.buffer = byteBuffer;
            // parseBody reads from the buffer's current position, so the caller must hand over a
            // buffer already positioned at the body's first byte.
            parseBody();
            return;
        }
        Logger2.warnForced(StringDecryptor.decrypt(new byte[0], new byte[0]), 
        		StringDecryptor.decrypt(new byte[0], new byte[0]));
    }

    private void parseBody() {
        try {
            // getShort is signed, so a negative value falls to the default branch and leaves all
            // body fields unset.
            this.code = this.buffer.getShort();
        } catch (Throwable th) {
            this.code = 10000;
        }
        // Every positive code is logged, including the 10000 set when the status could not be
        // read.
        if (this.code > 0) {
            Logger2.errorForced(StringDecryptor.decrypt(new byte[0], new byte[0]), 
            		StringDecryptor.decrypt(new byte[0], new byte[0]) + this.code);
        }
        ByteBuffer byteBuffer = this.buffer;
        switch (this.code) {
            case 0:
                try {
                    this.timestamp = byteBuffer.getLong();
                    this.deviceId = PacketBuilder.readString(byteBuffer);
                    this.appKey = PacketBuilder.readString(byteBuffer);
                    return;
                } catch (Throwable th) {
                    // break, unlike the returns on success, leads to the line after the switch
                    // that sets code to 10000; that line runs only after a failed read in case 0
                    // or 1007.
                    break;
                }
            case 1007:
                try {
                    this.alias = PacketBuilder.readString(byteBuffer);
                    return;
                } catch (Throwable th) {
                    break;
                }
            case 1012:
                try {
                    this.sessionToken = PacketBuilder.readString(byteBuffer);
                } catch (Throwable th) {
                    this.code = 10000;
                }
                // Runs even when reading failed, in which case sessionToken is still null because
                // parseBody runs only once per instance.
                ServerConfig.applyServerConfig(JCoreManager.getAppContext(null), this.sessionToken);
                return;
            default:
                return;
        }
        this.code = 10000;
    }

    public String toString() {
        return StringDecryptor.decrypt(new byte[0], new byte[0]) + this.code + StringDecryptor.decrypt(new byte[0], new byte[0]) + this.timestamp + StringDecryptor.decrypt(new byte[0], 
        		new byte[0]) + this.deviceId + StringDecryptor.decrypt(new byte[0], new byte[0]) + this.appKey + StringDecryptor.decrypt(new byte[0], 
        				new byte[0]) + this.payload + StringDecryptor.decrypt(new byte[0], new byte[0]) + this.sessionToken;
    }
}
