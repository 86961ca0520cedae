/*
 * Transforms a byte payload through chainable steps; each step replaces data with a newly written
 * buffer and returns this. prefixLength adds a two-byte big-endian length, deflate compresses it
 * as raw deflate, and encrypt frames it as a command byte, a four-byte length, a CRC32 and an
 * XOR-masked body. Exceptions are passed to logError, which does nothing with them, and the step
 * still replaces data with whatever was written.
 */
package sdk.client.core.net;

import app.io.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class PayloadBuilder {

  /** 异常被忽略 */
  public static void logError(final Throwable ex) {
  }

  public byte[] data;

  public PayloadBuilder(final byte[] data) {
    this.data = data;
  }

  public byte[] getData() {
    return data;
  }

  /** 数据体前面添加2个字节长度 */
  public PayloadBuilder prefixLength() {

    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final DataOutputStream dos = new DataOutputStream(baos);

    try {

      // Only the low 16 bits are stored, so a 70000-byte body records 70000 & 0xFFFF = 4464.
      dos.writeShort(data.length & 0xFFFF);
      dos.write(data);
      dos.flush();

    } catch (Exception e) {
      logError(e);
    } finally {
      IoUtils.closeQuietly(baos);
      IoUtils.closeQuietly(dos);
    }

    data = baos.toByteArray();

    return this;
  }

  public PayloadBuilder deflate() {
    // nowrap true produces raw deflate data, so the reader must inflate it without a zlib header
    // or checksum.
    final Deflater compresser = new Deflater(Deflater.BEST_COMPRESSION, true);
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final DeflaterOutputStream zos = new DeflaterOutputStream(baos, compresser);

    try {
      zos.write(data);
    } catch (Exception e) {
      logError(e);
    }

    try {
      // finish must run before baos is read so that the final compressed block is written.
      // compresser.end then frees the Deflater's native memory.
      zos.finish();
      zos.flush();
    } catch (IOException e) {
      logError(e);
    } finally {
      IoUtils.closeQuietly(zos);
      IoUtils.closeQuietly(baos);
      compresser.end();
    }

    data = baos.toByteArray();

    return this;
  }

  /** 写入命令字节、长度、异或后数据的 CRC32，再写入异或后的数据 */
  public PayloadBuilder encrypt(int cmdId, int encryptKey) {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final DataOutputStream dos = new DataOutputStream(baos);

    try {

      // write(int) keeps only the low 8 bits of cmdId.
      dos.write(cmdId);

      final int length = data.length;
      dos.writeInt(length);

      for (int i = 0; i < length; i++) {
        // Only the low byte of encryptKey affects the result, and applying the same XOR again
        // undoes it. The current array is changed in place, so an array obtained earlier from
        // getData also ends up masked.
        data[i] = (byte) (data[i] ^ encryptKey);
      }

      final CRC32 crc32 = new CRC32();
      crc32.update(data);

      // The CRC32 covers the masked bytes, not the original ones, and the unsigned 32-bit value is
      // stored as its int bit pattern.
      dos.writeInt((int) crc32.getValue());

      dos.write(data);
      dos.flush();

    } catch (Exception e) {
      logError(e);
    } finally {
      IoUtils.closeQuietly(baos);
      IoUtils.closeQuietly(dos);
    }

    data = baos.toByteArray();

    return this;
  }
}
