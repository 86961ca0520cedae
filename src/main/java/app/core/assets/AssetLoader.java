/*
 * Loads a named data blob, preferring a file in local storage over the bundled asset only when the
 * file has a higher version number. openStream opens both candidates, reads each one's version
 * header through readVersion, and returns the stream that wins. That stream is left just after its
 * header. loadBuffer passes the stream to decodeBuffer, which inflates the payload, checks it with
 * CRC32 and returns it as a ByteBuffer. When resolver is set through setResolver, it replaces the
 * default way of finding the local file.
 */
package app.core.assets;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.device.support.SizedLruCache;
import app.io.IoUtils;

public class AssetLoader {

    /**
     * Shared by every call to openStream; while it is null, the local file comes from
     * context.getFileStreamPath.
     */
    public static FileResolver resolver = null;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        new SizedLruCache(1024);
    }

    public static void setResolver(FileResolver resolver) {
        AssetLoader.resolver = resolver;
    }

    public static ByteBuffer loadBuffer(Context context, String path) {
        ByteBuffer buffer = null;

        // Null when neither the asset nor a newer local file could be opened; loadBuffer then
        // returns null.
        InputStream inputStream = openStream(context, path);
        if (inputStream != null) {
            buffer = decodeBuffer(inputStream);
            IoUtils.closeQuietly(inputStream);
        }

        return buffer;
    }

    // Version header: a marker byte of 2 followed by an int; -1 if absent or unreadable.
    public static int readVersion(InputStream stream) {
        try {
            // The first byte is consumed even when it is not 2, so the stream has then moved on by
            // one byte.
            if (stream.read() == 2) {
                return new DataInputStream(stream).readInt();
            }
        } catch (Exception ignored) {
        }

        return -1;
    }

    // Layout: uncompressed length, CRC32 split into two unsigned shorts, then raw deflate data.
    public static ByteBuffer decodeBuffer(InputStream inputStream) {
        ByteBuffer buffer = null;

        InflaterInputStream in = null;

        try {
            DataInputStream dis = new DataInputStream(inputStream);

            // Read as an unsigned 16-bit value, so the inflated payload can be at most 65535
            // bytes.
            int len = dis.readUnsignedShort();
            // The high half is shifted up 16 bits, so halves 0x1234 and 0x5678 rebuild 0x12345678
            // as a non-negative long, matching the form CRC32.getValue returns.
            long dec_crc = (long) dis.readUnsignedShort() << 0x10;
            dec_crc |= dis.readUnsignedShort();

            byte[] bytes = new byte[len];

            in = new InflaterInputStream(inputStream, new Inflater(true));
            IoUtils.readFully(in, bytes);

            CRC32 crc = new CRC32();
            crc.update(bytes);

            if (crc.getValue() != dec_crc) {
                return null;
            }

            buffer = ByteBuffer.wrap(bytes);

        } catch (Exception ignored) {
        } finally {
            IoUtils.closeQuietly(in);
        }

        return buffer;
    }

    // Uses the local file instead of the bundled asset only when its version is newer.
    public static InputStream openStream(Context context, String path) {

        InputStream assetStream = null;

        // Stays 0 when the asset cannot be opened, so the file then needs version 1 or more. If
        // the asset lacks the header, this becomes -1 and a file version of 0 or more wins.
        int assetVer = 0;

        try {
            assetStream = context.getAssets().open(path);
            assetVer = readVersion(assetStream);
        } catch (Exception ignored) {
        }

        File file;

        if (resolver != null) {
            file = resolver.resolveFile(context, path);
        } else {
            file = context.getFileStreamPath(path);
        }

        if (file != null && file.isFile()) {
            try {
                InputStream fileStream = new FileInputStream(file);
                // Equal versions keep the bundled asset, and a file without the header (-1) never
                // wins.
                if (readVersion(fileStream) > assetVer) {
                    IoUtils.closeQuietly(assetStream);
                    return fileStream;
                } else {
                    IoUtils.closeQuietly(fileStream);
                }
            } catch (Exception ignored) {
            }
        }

        // May be null when the asset failed to open and no newer file was found.
        return assetStream;
    }

    public interface FileResolver {
        File resolveFile(Context context, String path);
    }
}
