package sdk.client.core.net;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.io.IoUtils;

/**
 * Compression helpers (inflate/gunzip streams, full-stream reads).
 */
public class CompressionUtils {

    // Inflate a raw-deflate stream to a byte array.
    public static byte[] inflate(InputStream in) {
        BufferedReader bufferedReader = null;
        InflaterInputStream isr = null;
        try {
            isr = new InflaterInputStream(in, new Inflater(true));
            bufferedReader = new BufferedReader(new InputStreamReader(isr));
            StringBuilder output = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    output.append(line);
                } else {
                    return output.toString().getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly((java.io.Closeable) null);
            IoUtils.closeQuietly(isr);
            IoUtils.closeQuietly(bufferedReader);
        }
    }

    // Read an entire input stream into a byte array.
    public static byte[] readAllBytes(InputStream in) {
        ByteArrayOutputStream byteAryOutputStream = null;
        try {
            byteAryOutputStream = new ByteArrayOutputStream(in.available());
            byte[] buffer = new byte[8000];
            while (true) {
                int ret = in.read(buffer);
                if (ret > 0) {
                    byteAryOutputStream.write(buffer, 0, ret);
                } else {
                    byteAryOutputStream.flush();
                    return byteAryOutputStream.toByteArray();
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly((java.io.Closeable) null);
            IoUtils.closeQuietly((java.io.Closeable) null);
            IoUtils.closeQuietly(byteAryOutputStream);
        }
    }

    // Gunzip a stream to a byte array.
    public static byte[] gunzip(InputStream in) {
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            gzipInputStream = new GZIPInputStream(in);
            outputStream = new ByteArrayOutputStream(gzipInputStream.available());
            byte[] buff = new byte[1024];
            while (true) {
                int readSize = gzipInputStream.read(buff, 0, buff.length);
                if (readSize != -1) {
                    outputStream.write(buff, 0, readSize);
                } else {
                    outputStream.flush();
                    return outputStream.toByteArray();
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(gzipInputStream);
            IoUtils.closeQuietly(outputStream);
        }
    }
}
