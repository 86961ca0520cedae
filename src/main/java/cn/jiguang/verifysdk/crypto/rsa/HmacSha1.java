/*
 * Computes an HMAC over a SHA-1 implemented by hand. hmac builds the 64-byte inner and outer pads
 * from the key, then calls digest two or three times on one instance. digest runs update, which
 * pads the input, loads each 64-byte block into words and calls processBlock to fold it into
 * hashState, and then writes hashState out as 20 big-endian bytes. hashState and words are
 * instance state that every digest call reuses, so calls on one instance must run one after
 * another.
 */
package cn.jiguang.verifysdk.crypto.rsa;

import android.text.TextUtils;
import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

import java.util.Locale;

public class HmacSha1 {
    /**
     * Copied into hashState at the start of every update. Only as many entries as it holds are
     * copied, so hashState entries past its length keep whatever the previous digest left.
     */
    public final int[] initState = new int[]{};
    /**
     * Five 32-bit chaining words. processBlock adds each block's result into them and digest
     * writes them out in order.
     */
    public int[] hashState = new int[5];
    /**
     * Message schedule: update fills indices 0-15 from one block, and processBlock expands 16-79
     * and then zeroes all 80.
     */
    public int[] words = new int[80];

    /**
     * The unsigned shift >>> brings the high bits back in at the bottom. Callers pass only s of 1,
     * 5 or 30, so both shift counts stay in range.
     */
    private int rotateLeft(int n, int s) {
        return (n << s) | (n >>> (32 - s));
    }

    /**
     * For each bit, takes c where b is 1 and d where b is 0. Used in rounds 0-19.
     */
    private int choose(int b, int c, int d) {
        return (b & c) | (~b & d);
    }

    /**
     * Used in rounds 20-39 and 60-79.
     */
    private int parity(int b, int c, int d) {
        return b ^ c ^ d;
    }

    /**
     * Each result bit is 1 when at least two of the three inputs have it set. Used in rounds
     * 40-59.
     */
    private int majority(int b, int c, int d) {
        return (b & c) | (b & d) | (c & d);
    }

    /**
     * Reads big-endian, so bytes 01 02 03 04 give 0x01020304. Masking with 0xFF stops negative
     * bytes from sign-extending, and the caller must leave four bytes from off.
     */
    private int readInt(byte bs[], int off) {
        int n = (bs[off] & 0xFF) << 24
                | (bs[off + 1] & 0xFF) << 16
                | (bs[off + 2] & 0xFF) << 8
                | (bs[off + 3] & 0xFF);
        return n;
    }

    /**
     * Inverse of readInt: each byte cast keeps only the low 8 bits of its shift.
     */
    private void writeInt(int n, byte out[], int off) {
        out[off] = (byte) (n >>> 24);
        out[off + 1] = (byte) (n >>> 16);
        out[off + 2] = (byte) (n >>> 8);
        out[off + 3] = (byte) (n);
    }

    /**
     * Requires words[0..15] to hold the current block. Expands the schedule, runs 80 rounds in
     * four groups of 20 with the standard SHA-1 round constants, adds the working variables into
     * hashState, and clears words so the next block starts from zero.
     */
    private void processBlock() {
        int a, b, c, d, e, t;
        int i;

        // Each new word is the XOR of four earlier words, rotated left by 1, so words 16-79 depend
        // only on the block's first 16.
        for (i = 16; i <= 79; i++) {
            t = words[i - 3] ^ words[i - 8] ^ words[i - 14] ^ words[i - 16];
            words[i] = rotateLeft(t, 1);
        }
        a = hashState[0];
        b = hashState[1];
        c = hashState[2];
        d = hashState[3];
        e = hashState[4];

        for (i = 0; i <= 19; i++) {
            t = rotateLeft(a, 5) + choose(b, c, d) + e + words[i] + 0x5a827999;
            e = d;
            d = c;
            c = rotateLeft(b, 30);
            b = a;
            a = t;
        }
        for (i = 20; i <= 39; i++) {
            t = rotateLeft(a, 5) + parity(b, c, d) + e + words[i] + 0x6ed9eba1;
            e = d;
            d = c;
            c = rotateLeft(b, 30);
            b = a;
            a = t;
        }
        for (i = 40; i <= 59; i++) {
            t = rotateLeft(a, 5) + majority(b, c, d) + e + words[i] + 0x8f1bbcdc;
            e = d;
            d = c;
            c = rotateLeft(b, 30);
            b = a;
            a = t;
        }
        for (i = 60; i <= 79; i++) {
            t = rotateLeft(a, 5) + parity(b, c, d) + e + words[i] + 0xca62c1d6;
            e = d;
            d = c;
            c = rotateLeft(b, 30);
            b = a;
            a = t;
        }
        // Adding rather than assigning chains this block onto the state left by earlier blocks.
        // int overflow wraps, which gives the mod 2^32 sum the algorithm relies on.
        hashState[0] = hashState[0] + a;
        hashState[1] = hashState[1] + b;
        hashState[2] = hashState[2] + c;
        hashState[3] = hashState[3] + d;
        hashState[4] = hashState[4] + e;
        for (i = 0; i < words.length; i++) {
            words[i] = 0;
        }
    }

    /**
     * Appends 0x80, then zero bytes, then the 8-byte big-endian bit length, so the result is a
     * multiple of 64. For 3 input bytes, resLen is 55-3 = 52 and newLen is 64, and 3+1+52+8 = 64.
     * For 60 bytes the length cannot fit, so resLen is 63-60+56 = 59 and newLen is 60+4+64 = 128.
     */
    private byte[] pad(byte in[]) {

        int inLen, newLen, resLen;
        inLen = in.length;
        if (inLen % 64 < 56) {
            resLen = 55 - (inLen % 64);

            newLen = (inLen - (inLen % 64)) + 64;
        } else if (inLen % 64 == 56) {

            // At remainder 56 the 0x80 byte leaves only 7 bytes, too few for the length, so a
            // whole extra block is added: 1+63+8 = 72 more bytes.
            resLen = 63;
            newLen = inLen + 8 + 64;
        } else {
            resLen = 63 - (inLen % 64) + 56;
            newLen = inLen + 64 - (inLen % 64) + 64;
        }
        byte[] newArray = new byte[newLen];
        int iDst = 0;

        System.arraycopy(in, 0, newArray, 0, inLen);
        iDst += inLen;

        newArray[iDst++] = (byte) 0x80;
        for (int i = 0; i < resLen; i++) {
            newArray[iDst++] = 0;
        }

        // message length in bits, big-endian
        long bitLen = inLen * 8L;
        byte lsb, c2;

        // The lowest two bytes are held in locals and written last, which completes the big-endian
        // order. Multiplying by 8L above keeps the bit count within long range.
        lsb = (byte) bitLen;
        c2 = (byte) (bitLen >> 8);
        newArray[iDst++] = (byte) (bitLen >> 56);
        newArray[iDst++] = (byte) (bitLen >> 48);
        newArray[iDst++] = (byte) (bitLen >> 40);
        newArray[iDst++] = (byte) (bitLen >> 32);
        newArray[iDst++] = (byte) (bitLen >> 24);
        newArray[iDst++] = (byte) (bitLen >> 16);
        newArray[iDst++] = c2;
        newArray[iDst++] = lsb;
        return newArray;
    }

    /**
     * Writes the five hashState words big-endian into a new 20-byte array once update has run.
     */
    public byte[] digest(byte in[]) {

        update(in);
        byte out[] = new byte[20];
        for (int i = 0; i < hashState.length; i++) {
            int n = hashState[i];
            writeInt(n, out, i * 4);
        }
        return out;
    }


    /**
     * Processes the whole padded message in one pass, one processBlock per 64 bytes, so 128 padded
     * bytes give two calls. The returned 20 is the digest length in bytes, and digest does not use
     * it.
     */
    private int update(byte in[]) {
        int count;


        System.arraycopy(initState, 0, hashState, 0, initState.length);
        byte paddedData[] = pad(in);

        count = paddedData.length / 64;
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < 16; j++) {

                words[j] = readInt(paddedData, i * 64 + j * 4);
            }
            processBlock();
        }

        return 4 * 5;
    }

    /**
     * Returns H(opad || H(ipad || data)) using one HmacSha1 instance. A null or empty key logs and
     * returns null. Key and data are turned into bytes by HexUtils.toBytes.
     */
    public static byte[] hmac(String data, String key) {
        if (TextUtils.isEmpty(key)) {
            Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return null;
        }
        byte[] ipad = new byte[64];
        byte[] opad = new byte[64];
        byte[] keyBytes = new byte[64];
        int bLength = 64;
        // keyLength starts as the key's character count and marks where the zero-fill of keyBytes
        // begins in the short-key branch.
        int keyLength = key.length();
        HmacSha1 m = new HmacSha1();
        // A key longer than 64 characters is replaced by its 20-byte digest, so keyLength becomes
        // 20 and bytes 20-63 are zero-filled.
        if (key.length() > 64) {
            byte[] bArr = HexUtils.toBytes(key);
            byte[] digest = m.digest(bArr);
            keyLength = digest.length;
            for (int i = 0; i < keyLength; i++) {
                keyBytes[i] = digest[i];
            }
        } else {
            byte[] bArr = HexUtils.toBytes(key);
            for (int i = 0; i < bArr.length; i++) {
                keyBytes[i] = bArr[i];
            }
        }
        for (int i = keyLength; i < bLength; i++) {
            keyBytes[i] = 0;
        }
        // 0x36 and 0x5c are the HMAC inner and outer pad bytes, XORed into all 64 key bytes.
        for (int i = 0; i < bLength; i++) {
            ipad[i] = (byte) (keyBytes[i] ^ ((byte) 0x36));
            opad[i] = (byte) (keyBytes[i] ^ ((byte) 0x5c));
        }

        // The inner hash covers ipad followed by data. The outer hash then covers opad followed by
        // the 20-byte inner result.
        byte[] temp = concat(ipad, HexUtils.toBytes(data));
        byte[] hmact = m.digest(temp);
        temp = concat(opad, hmact);
        byte[] hmac = m.digest(temp);
        return hmac;
    }

    /**
     * Returns a new array holding input1's bytes followed by input2's. Neither input is changed.
     */
    public static byte[] concat(byte[] input1, byte[] input2) {
        byte[] result = new byte[input1.length + input2.length];
        for (int i = 0; i < input1.length; i++) {
            result[i] = input1[i];
        }
        for (int i = 0; i < input2.length; i++) {
            result[input1.length + i] = input2[i];
        }
        return result;
    }

    /**
     * Returns null for null or empty input. Otherwise gives two uppercase hex digits per byte,
     * padding single digits with 0, so 0x0A becomes 0A and 0xFF becomes FF.
     */
    public static String toHex(byte byteArray[]) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (byteArray == null || byteArray.length <= 0) {
            return null;
        }

        for (int i = 0; i < byteArray.length; i++) {
            int v = byteArray[i] & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase(Locale.CHINA);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
}
