/*
 * Holds a key and an IV as two byte arrays, stored as passed.
 */
package crash.report;

public class ByteKeyPair {
    public final byte[] key;
    public final byte[] iv;

    public ByteKeyPair(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }
}
