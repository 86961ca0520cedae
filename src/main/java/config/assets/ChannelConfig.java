package config.assets;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The channel config asset: a flat table of six strings (debug channel, version name and app id,
 * then the same for release), read in place from the buffer.
 */
public final class ChannelConfig {

    public final ByteBuffer buffer;
    public final int table;

    public ChannelConfig(ByteBuffer buffer, int table) {
        this.buffer = buffer;
        this.table = table;
    }

    public static ChannelConfig parse(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        int root = buffer.position();
        return new ChannelConfig(buffer, root + buffer.getInt(root));
    }

    public String field(int slot) {
        int vtable = table - buffer.getInt(table);
        int offset = 4 + slot * 2;
        if (offset >= buffer.getShort(vtable)) {
            return null;
        }
        int at = buffer.getShort(vtable + offset);
        if (at == 0) {
            return null;
        }
        int string = table + at + buffer.getInt(table + at);
        byte[] bytes = new byte[buffer.getInt(string)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = buffer.get(string + 4 + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public String getDebugChannel() {
        return field(0);
    }

    public String getDebugVersionName() {
        return field(1);
    }

    public String getDebugAppId() {
        return field(2);
    }

    public String getReleaseChannel() {
        return field(3);
    }

    public String getReleaseVersionName() {
        return field(4);
    }

    public String getReleaseAppId() {
        return field(5);
    }
}
