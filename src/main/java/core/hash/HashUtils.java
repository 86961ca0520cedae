package core.hash;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import core.codec.HexEncoder;

/** SHA-256 digests of streams, bytes and files. */
public final class HashUtils {
    private static MessageDigest sha256() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] digest(InputStream in) throws IOException {
        MessageDigest md = sha256();
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return md.digest();
    }

    public static byte[] digest(byte[] bytes) {
        return sha256().digest(bytes);
    }

    public static byte[] hash(byte[] bytes) {
        return digest(bytes);
    }

    /** Hex digest of the file's content, or null when it can't be read. */
    public static String computeDigest(String path) {
        try {
            return HexEncoder.encode(digest(new FileInputStream(path)));
        } catch (IOException e) {
            return null;
        }
    }

    /** Hex digest of the file's path, length and modification time, for files that can't be read. */
    public static String computeFallbackDigest(String path) {
        File file = new File(path);
        return HexEncoder.encode(digest((path + ':' + file.length() + ':' + file.lastModified()).getBytes()));
    }
}
