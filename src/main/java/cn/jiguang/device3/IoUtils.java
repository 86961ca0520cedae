package cn.jiguang.device3;

import android.os.SystemClock;

import app.ui.splash.progress.StringDecryptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.LinkedList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class IoUtils {

    /**
     * Shuffle a list of some items randomly.
     * @param collection The SRC list.
     * @param <T> This can be anything
     * @return A MUTABLE shuffled list that copy items from the SRC list.
     */
    public static <T> LinkedList<T> shuffle(Collection<T> collection) {

        LinkedList<T> shuffled = new LinkedList<T>();
        int count = collection != null ? collection.size() : 0;

        if (count == 0) {

            // empty list
            return shuffled;
        }

        if (count == 1) {

            // copy the single item into the returned list
            shuffled.addAll(collection);
            return shuffled;
        }

        SecureRandom random = new SecureRandom();
        int initial = 0;

        for (T item : collection) {

            // insert each item at a random position among those already placed
            shuffled.add(random.nextInt(++initial), item);
        }

        return shuffled;
    }

    /**
     * Close the closeable object and ignore any error.
     * @param closeable The closeable object to close.
     *
     */
    public static void closeQuietly(Closeable closeable) {

        if (closeable != null) {

            try {

                closeable.close();

            } catch (Throwable e) {

                // ignore
            }
        }
    }

    /**
     * Judge whether some time interval between 'startTime' and 'NOW' around or over 'interval'
     *
     * @param startTime If start time is not greater than 0ms, return true.
     * @param interval A positive interval
     * @return If start time is expired, return true, otherwise return false;
     */
    public static boolean isTimeExpired(long startTime, long interval) {


        if (interval <= 0) {

            throw new AssertionError();
        } else {

            long nowTime = SystemClock.elapsedRealtime();

            if (startTime <= 0) {

                // no use
                return true;
            } else if (nowTime <= startTime) {

                // no use
                return true;
            } else if (nowTime > startTime + interval) {

                // expired
                return true;
            } else {
                // still use
                return false;
            }
        }
    }

    /**
     * Read available bytes of an input stream.
     *
     * @param is   Input stream.
     * @return       Available bytes.
     */
    public static byte[] readAvailable(InputStream is) throws IOException {

        if (is == null) {

            throw new IOException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        byte[] out = new byte[is.available()];
        is.read(out);

        return out;
    }

    /**
     * Compress a byte array.
     * Only compress the byte array with GZIP tech.
     *
     * @param src   Input byte array.
     * @return      Compressed byte array.
     */
    public static byte[] gzipCompress(byte[] src) throws IOException {

        if (src==null || src.length==0) {

            return src;
        }

        byte[] compressed = null;
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzip = null;

        try {

            baos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(baos);
            gzip.write(src);
            gzip.close();

            compressed = baos.toByteArray();
        } finally {
            closeQuietly(baos);
            closeQuietly(gzip);
        }

        return compressed;
    }

    /**
     * Read all bytes of an input stream.
     *
     * @param inputStream  The input stream.
     * @return             Bytes in input stream.
     */
    public static byte[] readAll(InputStream inputStream) throws IOException {

        if (inputStream == null) {

            throw new IOException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        ByteArrayOutputStream bos = null;
        byte[] out;

        try {


            bos = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int in;

            while ((in = inputStream.read(buffer)) != -1) {

                bos.write(buffer, 0, in);
            }

            out = bos.toByteArray();

        } finally {

            IoUtils.closeQuietly(bos);
        }

        return out;
    }

    /**
     * Decompress a byte array.
     * Only decompress the byte array compressed with GZIP tech.
     *
     * @param src   Input byte array
     * @return      Decompressed byte array.
     */
    public static byte[] gzipDecompress(byte[] src) throws IOException {

        if (src==null || src.length==0) {

            return src;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ByteArrayInputStream bais = new ByteArrayInputStream(src);
        GZIPInputStream gis = null;

        byte[] decompressed;
        int byteRead;
        byte[] buf = new byte[256];

        try {

            gis = new GZIPInputStream(bais);

            while ((byteRead = gis.read(buf)) >= 0) {

                baos.write(buf, 0, byteRead);
            }

            decompressed = baos.toByteArray();

        } finally {

            IoUtils.closeQuietly(baos);
            IoUtils.closeQuietly(bais);
            IoUtils.closeQuietly(gis);
        }

        return decompressed;
    }

    /**
     * Construct a short value from byte array.
     *
     * @param src  A byte array.
     * @return     A short value.
     */
    public static short bytesToShort(byte[] src) throws Exception {

        if (src==null || src.length==0) {

            throw new Exception(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        int out;

        if (src.length == 1) {

            out= src[0];
        } else {

            out = ((src[0] & 0xFF) << 8) | (src[1] & 0xFF);
        }

        return (short)out;
    }

}
