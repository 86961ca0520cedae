/*
 * Implements a non-blocking TCP client connection built on a SocketChannel and a Selector, sending
 * whole byte arrays and reassembling incoming bytes into length-prefixed packets. connect must
 * succeed before send or receive: it opens the channel and selector, polls until the connection
 * completes, and registers the channel for reads. receive first tries to serve a packet already
 * held by the inherited buffer, then copies each read from readBuffer into the inherited output
 * buffer, advancing received until the header's packet length is reached. Write and connect
 * failures call close, which releases the selector and the channel.
 */
package cn.jiguang.net;

import cn.jiguang.log2.Logger2;
import cn.jiguang.keepalive.CodeException;
import cn.jiguang.device3.IoUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

public class NioSocket extends BaseConnection {

    /**
     * Staging buffer for each channel read, 8192 bytes: it is filled, flipped, copied whole into
     * output, then compacted back into fill mode for the next read.
     */
    public ByteBuffer readBuffer;
    /**
     * send rejects data whose length is equal to or greater than this; with maxSize 8192, an
     * 8192-byte array is rejected.
     */
    public final int maxSize;

    /**
     * The parameter named output becomes maxSize; headerLength is how many bytes receive must have
     * before it asks getPacketLength for the real length.
     */
    public NioSocket(int output, int headerLength) {
        maxSize = output;
        readBuffer = ByteBuffer.allocate(8192);
        this.headerLength = headerLength;
    }

    /**
     * Returns true when one write call reports a non-negative count, and false when not connected,
     * when data is null or empty, when the count is negative, or on an exception, which also
     * closes the connection.
     */
    private boolean writeBytes(byte[] data) {
        try {
            if (!isConnected()) {
                Logger2.warnWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return false;
            }
            if ((data != null) && (data.length > 0)) {
                // On a non-blocking channel this single call reports only the bytes accepted right
                // now.
                int written = channel.write(ByteBuffer.wrap(data));
                if (written > 0) {
                    Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + written);
                } else if (written < 0) {
                    Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + written);
                    return false;
                }
                return true;
            } else {
                byte[] encrypted = new byte[]{17, -17, 48, -43, 48, -27, 52, -29, 43, -59, 51, -17, 58, -24, 43};
                Logger2.debugNoForce(StringDecryptor.decrypt(encrypted, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return false;
            }
        } catch (Exception fe) {
            Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + fe);
            close();
            return false;
        }
    }

    @Override
    public synchronized int connect(String host, int port) {
        // The base class connect runs before any channel or selector is opened.
        super.connect(host, port);
        try {
            channel = SocketChannel.open();
            selector = Selector.open();
            // Non-blocking mode makes connect return at once, so completion is detected by polling
            // finishConnect below.
            channel.configureBlocking(false);
            InetSocketAddress socketAddress = new InetSocketAddress(host, port);
            channel.connect(socketAddress);
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            long t = System.currentTimeMillis();
            // Polls every 10 ms and checks running on each pass, so clearing it from another
            // thread gives -991; once more than 3000 ms have passed the connection is closed and
            // -994 returned, which is roughly 300 polls.
            while (!channel.finishConnect()) {
                if (!running) {
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return -991;
                }
                Thread.sleep(10);
                if (System.currentTimeMillis() - t > 3000) {
                    close();
                    return -994;
                }
            }
            // running is checked again after the connection completes, so a stop request made
            // after the last poll is still honoured.
            if (!running) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return -991;
            }
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Only read readiness is registered, and receive selects on this selector.
            channel.register(selector, SelectionKey.OP_READ);
            return 0;
        } catch (Throwable fe) {
            Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + fe);
            close();
            // Every failure closes the connection; a SocketTimeoutException maps to -994 and
            // anything else to -1000.
            return fe instanceof SocketTimeoutException ? -994 : -1000;
        }
    }

    @Override
    public int send(byte[] data) {
        if (data == null) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return 103;
        }
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + data.length);
        if (data.length >= maxSize) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + maxSize);
            return 6026;
        }
        if (writeBytes(data)) {
            return 0;
        }
        return 103;
    }

    @Override
    public ByteBuffer receive(int timeout) throws CodeException {
        int len;
        int readLength;
        try {
            if (!isConnected()) {
                throw new CodeException(-991, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // A packet left over from an earlier read is served straight from the buffer; if
            // drainBuffer yields null, reading continues below.
            len = getPacketLength();
            if (len > 0) {
                ByteBuffer b = drainBuffer(len);
                if (b != null) {
                    return b;
                }
            }
            // upper bound until the header yields the real packet length
            len = 1048576;
            readLength = 0;
            while (isConnected() && (received < len)) {
                // A positive timeout bounds each select; zero or a negative value blocks until the
                // channel is ready. A select that returns 0 throws -994 only when a timeout was
                // given and otherwise loops.
                int selected = (timeout > 0) ? selector.select(timeout) : selector.select();
                if (selected == 0) {
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + selected + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + timeout);
                    if (timeout > 0) {
                        throw new CodeException(-994, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Iterator it = selector.selectedKeys().iterator();
                    while (it.hasNext()) {
                        SelectionKey key = (SelectionKey) it.next();
                        SocketChannel socketChannel = (SocketChannel) key.channel();
                        if (key.isReadable()) {
                            // A negative count means the peer closed the stream, reported as -996.
                            int readR = socketChannel.read(readBuffer);
                            if (readR < 0) {
                                throw new CodeException(-996, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + readR);
                            }
                            ((Buffer) readBuffer).flip();
                            readLength = readBuffer.limit();
                            // Checked before put so that a read larger than the space left in
                            // output becomes -996 instead of a buffer overflow.
                            if (output.remaining() < readLength) {
                                throw new CodeException(-996, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + output.remaining() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + readLength);
                            }
                            output.put(readBuffer);
                            received += readLength;
                            readBuffer.compact();
                            // Until headerLength bytes have arrived the length cannot be parsed.
                            // With a 4-byte header and a header value of 10, getPacketLength
                            // replaces the placeholder once at least 4 bytes are in, and the loop
                            // stops when received reaches 10.
                            if (received < headerLength) {
                                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + received + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + readLength + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + readR);
                            } else {
                                len = getPacketLength();
                            }
                        } else {
                            key.isWritable();
                        }
                        // Removing the key stops the same selection from being handled again on
                        // the next select.
                        it.remove();
                    }
                }
            }
        } catch (Throwable fe) {
            // A SocketTimeoutException becomes -994, a CodeException is rethrown unchanged, and
            // every other Throwable becomes -997.
            if (fe instanceof SocketTimeoutException) {
                throw new CodeException(-994, fe.getMessage());
            }
            if (fe instanceof CodeException) {
                throw (CodeException) fe;
            }
            throw new CodeException(-997, fe.getMessage());
        }
        // The placeholder is still in place when the loop ended before a header was parsed, for
        // example after the connection dropped.
        if (len == 1048576) {
            throw new CodeException(-997, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + readLength + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + received + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + len);
            // A complete length was read but drainBuffer could not produce a packet, reported as
            // -1001.
            ByteBuffer b = drainBuffer(len);
            if (b == null) {
                throw new CodeException(-1001, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                return b;
            }
        }
    }

    @Override
    public void close() {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Base-class cleanup runs first, then the selector is closed with its IOException ignored,
        // and the channel is closed quietly and cleared.
        super.close();
        if (selector != null) {
            try {
                selector.close();
            } catch (IOException ie) {
            }
        }
        IoUtils.closeQuietly(channel);
        channel = null;
    }
}
