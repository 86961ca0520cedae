/*
 * Compresses a whole byte array or a slice of one into raw deflate data and returns the compressed
 * bytes.
 */
package app.device.support;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class DeflateUtils {

    public static byte[] deflate( byte[] binaryData ) {
        // A null array throws NullPointerException here, before any compression starts.
        return deflate( binaryData, 0, binaryData.length );
    }

    // Raw deflate (no zlib header) at best compression.
    public static byte[] deflate( byte[] binaryData, int offset, int length ) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream( outputStream, deflater );
        try {
            deflaterOutputStream.write( binaryData, offset, length );
            // finish writes the remaining compressed data and the end-of-stream marker; without it
            // the output would be incomplete.
            deflaterOutputStream.finish();
            deflaterOutputStream.flush();
        } catch ( Exception e ){
            // return whatever was compressed so far
        } finally {
            try {
                deflaterOutputStream.close();
            } catch ( IOException e ){
                // ignore close failure
            }
            // end frees the Deflater's native memory. It is needed because the stream was given
            // this Deflater rather than making its own, so close does not end it.
            deflater.end();
        }

        return outputStream.toByteArray();
    }
}
