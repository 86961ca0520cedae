package app.core.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.assets.ChannelConfig;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** The channel asset: a newer local copy is taken over the bundled one, inflated and checked by its CRC. */
@RunWith(RobolectricTestRunner.class)
public class AssetLoaderTest {

    /** The six channel strings as the table ChannelConfig reads: root offset, vtable, table, strings. */
    private static byte[] table(String... values) {
        ByteBuffer out = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        int vtable = 4, table = vtable + 4 + 2 * values.length, at = table + 4 + 4 * values.length;
        out.putInt(0, table).putShort(vtable, (short) (4 + 2 * values.length)).putInt(table, table - vtable);
        for (int i = 0; i < values.length; i++) {
            byte[] text = values[i].getBytes(StandardCharsets.UTF_8);
            out.putShort(vtable + 4 + 2 * i, (short) (4 + 4 * i)).putInt(table + 4 + 4 * i, at - (table + 4 + 4 * i));
            out.putInt(at, text.length);
            out.position(at + 4);
            out.put(text);
            at += 4 + text.length;
        }
        byte[] bytes = new byte[at];
        out.position(0);
        out.get(bytes);
        return bytes;
    }

    private static void write(Context context, String name, byte[] plain, long crc) throws Exception {
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        deflater.setInput(plain);
        deflater.finish();
        byte[] packed = new byte[512];
        int length = deflater.deflate(packed);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(2);
        out.writeInt(1);
        out.writeShort(plain.length);
        out.writeShort((int) (crc >>> 16));
        out.writeShort((int) (crc & 0xffff));
        out.write(packed, 0, length);
        try (FileOutputStream file = new FileOutputStream(context.getFileStreamPath(name))) {
            file.write(bytes.toByteArray());
        }
    }

    @Test
    public void aNewerLocalCopyIsInflatedAndReadAndABadChecksumIsRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] plain = table("dc", "1.0-d", "id-d", "rc", "1.0", "id");
        CRC32 crc = new CRC32();
        crc.update(plain);

        write(context, "channel", plain, crc.getValue());
        ChannelConfig config = ChannelConfig.parse(AssetLoader.loadBuffer(context, "channel"));
        assertEquals("dc", config.getDebugChannel());
        assertEquals("1.0", config.getReleaseVersionName());
        assertEquals("id", config.getReleaseAppId());

        write(context, "channel", plain, crc.getValue() ^ 1);
        assertNull(AssetLoader.loadBuffer(context, "channel"));
    }
}
