package cn.jiguang.output;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Writes a packet in network byte order; strings go as a two-byte length and their UTF-8 bytes. */
public class OutputDataBuffer {
    private byte[] data;
    private int length;

    public OutputDataBuffer(int capacity) {
        data = new byte[Math.max(16, capacity)];
    }

    private void ensure(int more) {
        if (length + more > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, length + more));
        }
    }

    public void writeU8(int value) {
        ensure(1);
        data[length++] = (byte) value;
    }

    public void writeU16(int value) {
        writeU8(value >> 8);
        writeU8(value);
    }

    public void writeU32(long value) {
        writeU16((int) (value >> 16));
        writeU16((int) value);
    }

    public void writeU64(long value) {
        writeU32(value >> 32);
        writeU32(value);
    }

    public void writeBytes(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        ensure(bytes.length);
        System.arraycopy(bytes, 0, data, length, bytes.length);
        length += bytes.length;
    }

    public void writeString(String text) {
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        writeU16(bytes.length);
        writeBytes(bytes);
    }

    public void writeU8At(int value, int position) {
        data[position] = (byte) value;
    }

    public void writeU16At(int value, int position) {
        data[position] = (byte) (value >> 8);
        data[position + 1] = (byte) value;
    }

    /** Number of bytes written. */
    public int current() {
        return length;
    }

    public int position() {
        return length;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(data, length);
    }
}
