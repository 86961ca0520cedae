package cn.jiguang.identity2;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The connection's second packet cipher (algorithm 2): AES-GCM under the first 16 bytes of the session
 * key, with the key's next 12 bytes as nonce.
 */
public class SecondaryCipher {
    private Cipher cipher(String key, int mode) throws GeneralSecurityException {
        byte[] bytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 28);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(bytes, 0, 16, "AES"), new GCMParameterSpec(128, bytes, 16, 12));
        return cipher;
    }

    public byte[] encrypt(byte[] body, String key) throws GeneralSecurityException {
        return cipher(key, Cipher.ENCRYPT_MODE).doFinal(body);
    }

    public byte[] decrypt(byte[] body, String key) throws GeneralSecurityException {
        return cipher(key, Cipher.DECRYPT_MODE).doFinal(body);
    }
}
