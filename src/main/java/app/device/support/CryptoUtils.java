/*
 * Groups one-shot encryption helpers that return null, or an empty string for encoding, instead of
 * throwing. All algorithm and transformation names come from StringDecryptor.decrypt. AesUtils
 * creates a 128-bit key and encrypts with it, returning the ciphertext along with the IV the
 * cipher picked. RsaUtils encrypts with an X.509-encoded public key, desEncrypt derives its key
 * from a password, and base64Encode turns bytes into unwrapped text.
 */
package app.device.support;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.ui.splash.progress.StringDecryptor;

public class CryptoUtils {
    public static final class AesUtils {

        public static byte[] generateAesKey() {
            try {
                KeyGenerator kgen = KeyGenerator.getInstance( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) );
                kgen.init( 128 );
                // Any failure, such as an unknown algorithm name or an unsupported size, ends in
                // the null below, so callers must check for null.
                return kgen.generateKey().getEncoded();
            } catch ( Exception e ){
                // key generation failed
            }

            return null;
        }

        /**
         * Pairs the ciphertext with the IV that the cipher generated, which is needed to decrypt;
         * iv is null for a mode that uses none.
         */
        public static class AesResult {
            public byte[] cipherText;
            public byte[] iv;
        }

        public static AesResult aesEncrypt( byte[] keyBytes, byte[] plainBytes ) {
            try {
                Cipher cipher = Cipher.getInstance( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) );
                // No IV is passed in, so the provider picks one where the mode needs it; that is
                // why getIV is read after doFinal.
                cipher.init( Cipher.ENCRYPT_MODE,
                        new SecretKeySpec( keyBytes, StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) ) );
                AesResult result = new AesResult();
                result.cipherText = cipher.doFinal( plainBytes );
                result.iv = cipher.getIV();
                return result;
            } catch ( Exception e ){
                // encryption failed
            }
            return null;
        }
    }

    public static final class RsaUtils {

        public static byte[] rsaEncrypt( byte[] key, byte[] data ) {
            try {
                KeyFactory factory = KeyFactory.getInstance( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) );
                // key must be an X.509 SubjectPublicKeyInfo encoding; other bytes make
                // generatePublic throw, and the method returns null.
                X509EncodedKeySpec keyspec = new X509EncodedKeySpec( key );
                PublicKey publicKey = factory.generatePublic( keyspec );
                Cipher cipher = Cipher.getInstance( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) );
                cipher.init( Cipher.ENCRYPT_MODE, publicKey );
                return cipher.doFinal( data );
            } catch ( Exception e ) {
                // encryption failed
            }
            return null;
        }
    }

    public static byte[] desEncrypt( String plainText, String pwd ) {
        try {
            SecureRandom rnd = new SecureRandom();
            // DESKeySpec takes the first 8 bytes of the password in the default charset and throws
            // if there are fewer; that case and a null pwd are caught and give null.
            DESKeySpec keySpec = new DESKeySpec( pwd.getBytes() );
            SecretKeyFactory factory =
                    SecretKeyFactory.getInstance( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) );
            SecretKey key = factory.generateSecret( keySpec );
            Cipher cipher = Cipher.getInstance( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) );
            // The SecureRandom lets the cipher draw fresh randomness, such as an IV, so the same
            // input can give different output.
            cipher.init( Cipher.ENCRYPT_MODE, key, rnd );
            return cipher.doFinal( plainText.getBytes() );
        } catch ( Throwable th ) {
            // encryption failed
        }
        return null;
    }

    public static String base64Encode( byte[] challengeBytes ) {
        try {
            // NO_WRAP leaves out line breaks; a null input throws inside the try and ends as an
            // empty string.
            return new String( Base64.encode( challengeBytes, Base64.NO_WRAP ) );
        } catch ( Exception e ){
            // encoding failed
        }
        return "";
    }
}
