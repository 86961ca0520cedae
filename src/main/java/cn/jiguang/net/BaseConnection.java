package cn.jiguang.net;

import cn.jiguang.keepalive.CodeException;

import java.io.Closeable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

/**
 * A connection to one server address: the channel and selector of the subclass, and the buffer of
 * received bytes that is cut into packets by the length in the first two bytes of each header.
 */
public abstract class BaseConnection implements Closeable {
    public SocketChannel channel;
    public Selector selector;
    public ByteBuffer output;
    public int received;
    public int headerLength;
    public volatile boolean running;
    public String host;
    public int port;
    public int type;
    public int index;

    public int connect(String host, int port) {
        this.host = host;
        this.port = port;
        this.running = true;
        this.received = 0;
        if (output == null) {
            output = ByteBuffer.allocate(1048576);
        }
        ((Buffer) output).clear();
        return 0;
    }

    public abstract int send(byte[] data);

    public abstract ByteBuffer receive(int timeout) throws CodeException;

    public ByteBuffer receive() throws CodeException {
        return receive(0);
    }

    public boolean isConnected() {
        return running && channel != null && channel.isConnected();
    }

    /** Length of the first packet held, taken from its header; 0 while the header is incomplete. */
    public int getPacketLength() {
        if (output == null || received < headerLength) {
            return 0;
        }
        return output.getShort(0) & 32767;
    }

    /** Takes the first packet of {@code len} bytes off the buffer, or null when it isn't all there. */
    public ByteBuffer drainBuffer(int len) {
        if (len <= 0 || received < len) {
            return null;
        }
        byte[] packet = new byte[len];
        ((Buffer) output).flip();
        output.get(packet, 0, len);
        output.compact();
        received -= len;
        return ByteBuffer.wrap(packet);
    }

    @Override
    public void close() {
        running = false;
    }
}
