/*
 * Parses a decrypted reply body, starting with a signed 16-bit status code. On 0 it reads a 32-bit
 * requestId, a 16-bit msgType, a length-prefixed message, a 32-bit timestamp and then an optional
 * flag byte. On 1012 it reads a token and passes it to ServerConfig.applyServerConfig. Any other
 * code leaves the body fields at their defaults. A failed read of the code or a required field
 * sets code to 10000.
 */
package cn.jiguang.packet;

import cn.jiguang.api.JCoreManager;

import app.ui.splash.progress.StringDecryptor;

import cn.jiguang.config3.ServerConfig;
import cn.jiguang.log2.Logger2;

import java.nio.ByteBuffer;

public class ReplyPacket {
    public ByteBuffer buffer;
    public int code;
    public int flag;
    public final PacketHeader header;
    public String message;
    public int msgType;
    public int requestId;
    public String token;
    public int timestamp;

    public ReplyPacket(PacketHeader packetHeader, ByteBuffer byteBuffer) {
        this.header = packetHeader;
        if (byteBuffer != null) {
            this.buffer = byteBuffer;
            parseBody();
            return;
        }
        Logger2.warnForced(StringDecryptor.decrypt(new byte[0], new byte[0]), 
        		StringDecryptor.decrypt(new byte[0], new byte[0]));
    }

    private void parseBody() {
        try {
            this.code = this.buffer.getShort();
        } catch (Throwable th) {
            this.code = 10000;
        }
        if (this.code > 0) {
            Logger2.errorForced(StringDecryptor.decrypt(new byte[0], new byte[0]), 
            		StringDecryptor.decrypt(new byte[0], new byte[0]) + this.code);
        }
        ByteBuffer byteBuffer = this.buffer;
        // -1 marks "no flag byte read"; it stays -1 for nonzero codes or when the body ends before
        // the flag.
        this.flag = -1;
        if (this.code == 0) {
            try {
                this.requestId = byteBuffer.getInt();
                this.msgType = byteBuffer.getShort();
                this.message = PacketBuilder.readString(byteBuffer);
                this.timestamp = byteBuffer.getInt();
            } catch (Throwable th) {
                this.code = 10000;
            }
            // Runs even if the block above failed. A missing flag byte is only logged and never
            // changes code, so a body without the trailing byte still counts as success.
            try {
                this.flag = byteBuffer.get();
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], 
                		new byte[0]) + this.flag);
            } catch (Throwable th) {
                Logger2.warnForced(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], 
                		new byte[0]) + th);
            }
        } else if (this.code == 1012) {
            try {
                this.token = PacketBuilder.readString(byteBuffer);
            } catch (Throwable th) {
                this.code = 10000;
            }
            // Called even after a failed read, with token still null.
            ServerConfig.applyServerConfig(JCoreManager.getAppContext(null), this.token);
        }
    }

    public String toString() {
        return StringDecryptor.decrypt(new byte[0], new byte[0]) + this.code + StringDecryptor.decrypt(new byte[0], new byte[0]) + this.requestId + StringDecryptor.decrypt(new byte[0], 
        		new byte[0]) + this.msgType + StringDecryptor.decrypt(new byte[0], new byte[0]) + this.message + StringDecryptor.decrypt(new byte[0], 
        				new byte[0]) + this.timestamp + StringDecryptor.decrypt(new byte[0], new byte[0]) + this.flag + StringDecryptor.decrypt(new byte[0], 
        						new byte[0]) + this.token;
    }
}
