/*
 * Implements Compressor with the JDK gzip streams, holding the whole input and output in memory.
 * decompress reverses compress. Bytes without a valid gzip header make the GZIPInputStream
 * constructor throw, and that exception reaches the caller.
 */
package cysatix.ttuebba.uebuebhtuebs.sync;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipCompressor
        implements Compressor
{
    @Override
    public final byte[] decompress(byte[] data)
            throws Exception
    {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        GZIPInputStream gzip = new GZIPInputStream(in);

        // Read the inflated bytes into memory in 1 KB chunks
        byte[] buf = new byte[1024];
        int len;

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        while ((len = gzip.read(buf, 0, 1024)) != -1) {
            out.write(buf, 0, len);
        }
        // The result is copied out before the streams are closed; closing the gzip stream releases
        // its inflater.
        data = out.toByteArray();

        out.flush();
        out.close();
        gzip.close();
        in.close();

        return data;
    }

    @Override
    public final byte[] compress(byte[] data)
            throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(data);
        // finish writes the remaining deflated data and the gzip trailer, so out holds a complete
        // stream before it is read.
        gzip.finish();
        gzip.close();
        data = out.toByteArray();

        out.close();

        return data;
    }
}
