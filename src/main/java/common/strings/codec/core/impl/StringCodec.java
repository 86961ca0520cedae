package common.strings.codec.core.impl;

/**
 * Codec behind StringDecryptor. It decodes nothing: no key is applied and no text comes out.
 * The bytes are only written as hex, so equal bytes give equal strings and different bytes
 * give different strings.
 */
public final class StringCodec {

    public String decode(byte[] dataBytes, byte[] keyBytes) {
        return decode(dataBytes);
    }

    public static String decode(byte[] dataBytes) {
        if (dataBytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(dataBytes.length * 2);
        for (byte b : dataBytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
