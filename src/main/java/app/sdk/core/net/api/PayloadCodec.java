/*
 * Transforms a byte payload through chainable steps, each of which replaces data and returns this:
 * a 16-bit length prefix, raw deflate, and a masked frame with a CRC32. Write errors go to
 * handleError, and the step keeps whatever bytes were written.
 */
package app.sdk.core.net.api;

import app.io.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class PayloadCodec {
    public byte[] data;

    public PayloadCodec(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public PayloadCodec prefixLength() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            // Writes a big-endian 16-bit length; sizes above 65535 wrap, e.g. 70000 & 0xffff gives
            // 4464.
            dos.writeShort(data.length & 0xffff);
            dos.write(data);
            dos.flush();
        } catch (Exception e) {
            handleError(e);
        } finally {
            IoUtils.closeQuietly(baos);
            IoUtils.closeQuietly(dos);
        }
        this.data = baos.toByteArray();
        return this;
    }

    public PayloadCodec deflate() {
        // Level 9 with nowrap set to true gives raw deflate output with no zlib header or trailer.
        Deflater deflater = new Deflater(9, true);
        ByteArrayOutputStream zippedStream = new ByteArrayOutputStream();
        DeflaterOutputStream zip = new DeflaterOutputStream(zippedStream, deflater);
        try {
            zip.write(data);
        } catch (Exception e) {
            handleError(e);
        }
        try{
            // finish must run before the buffer is read, otherwise the last compressed block stays
            // inside the deflater.
            zip.finish();
            zip.flush();
        } catch (IOException e){
            handleError(e);
        }  finally {
            IoUtils.closeQuietly(zip);
            IoUtils.closeQuietly(zippedStream);
            // Closing the stream does not end a deflater that the caller passed in, so its native
            // memory is freed here.
            deflater.end();
        }
        data = zippedStream.toByteArray();
        return this;
    }

    // Writes the type byte, the length, the CRC32 of the XOR-masked data and then the masked data.
    public PayloadCodec encodeFrame(int type, int key) {
        ByteArrayOutputStream areaAfterCrc = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(areaAfterCrc);
        try {
            output.write(type);
            byte[] byteArray = data;
            int length = byteArray.length;
            output.writeInt(length);
            for (int i = 0; i < length; i++) {
                // Masks in place with the low 8 bits of key, so the current data array is changed,
                // and that is the constructor's array if no earlier step replaced it; e.g. 0x41 ^
                // 0x20 gives 0x61.
                byteArray[i] = (byte) (byteArray[i] ^ key);
            }
            CRC32 crc32 = new CRC32();
            crc32.update(byteArray);
            long crcValue = crc32.getValue();
            // The frame size is 1 + 4 + 4 + n bytes, so a 10-byte payload yields 19 bytes.
            output.writeInt((int) crcValue);
            output.write(byteArray);
            output.flush();
        } catch (Exception e) {
            handleError(e);
        } finally {
            IoUtils.closeQuietly(areaAfterCrc);
            IoUtils.closeQuietly(output);
        }
        data = areaAfterCrc.toByteArray();
        return this;
    }

    public static void handleError(Throwable e) {
    }
}
