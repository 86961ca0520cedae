/*
 * Creates and checks digital signatures with java.security, using the key and signature algorithm
 * names held in the two static fields. sign takes a PKCS#8-encoded private key and verify an
 * X.509-encoded public key. verifyText and signText are string front ends: they encode the message
 * with the given charset, Base64-decode keys and signatures through Base64Codec, call the byte
 * versions, and signText Base64-encodes the signature it returns. Missing inputs are rejected with
 * IllegalArgumentException before any key is parsed. Checked security exceptions are rethrown
 * unchecked, key and algorithm problems as IllegalArgumentException and signing-engine failures as
 * IllegalStateException.
 */
package app.sdk.core.net.api;

import app.ui.splash.progress.StringDecryptor;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class SignatureUtil {
    /**
     * Both names are resolved once when the class loads and used by sign and verify, so every key
     * passed in must suit this key factory and signature engine.
     */
    public static final String keyAlgorithm = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String signatureAlgorithm = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Returns false for a well-formed signature that does not match, and throws for a null
     * argument, an unparseable key or an unknown algorithm; a new Signature object is created on
     * each call.
     */
    public static boolean verify(byte[] message, byte[] key, byte[] signature) {
        if (message == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (key == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (signature == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            try {
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(key);
                KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
                PublicKey generatePublic = keyFactory.generatePublic(keySpec);
                Signature signature2 = Signature.getInstance(signatureAlgorithm);
                signature2.initVerify(generatePublic);
                signature2.update(message);
                return signature2.verify(signature);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalArgumentException(e);
            } catch (InvalidKeyException e2) {
                throw new IllegalArgumentException(e2);
            } catch (InvalidKeySpecException e3) {
                throw new IllegalArgumentException(e3);
            } catch (SignatureException e4) {
                throw new IllegalStateException(e4);
            }
        }
    }

    public static boolean verifyText(String message, Charset charset, String key, String signature) {
        // The equalsIgnoreCase checks against "" reject empty strings as well as null. Checks run
        // in order: message, charset, key, then signature, so the first missing input decides
        // which exception is thrown.
        if (message == null || "".equalsIgnoreCase(message)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (charset == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (key != null && !"".equalsIgnoreCase(key)) {
            if (signature == null || "".equalsIgnoreCase(signature)) {
                throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // verifyText(text, cs, publicB64, signText(text, cs, privateB64)) returns true when
            // the two Base64 keys form a pair for the configured algorithms.
            return verify(message.getBytes(charset), Base64Codec.decode(key), Base64Codec.decode(signature));
        } else {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike signText, this byte-level method accepts an empty message; only null message or key
     * is rejected.
     */
    public static byte[] sign(byte[] message, byte[] privateKey) {
        if (message == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (privateKey != null) {
            try {
                PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey);
                KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
                PrivateKey generatePrivate = keyFactory.generatePrivate(keySpec);
                Signature signature = Signature.getInstance(signatureAlgorithm);
                signature.initSign(generatePrivate);
                signature.update(message);
                return signature.sign();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalArgumentException(e);
            } catch (InvalidKeyException e2) {
                throw new IllegalArgumentException(e2);
            } catch (InvalidKeySpecException e3) {
                throw new IllegalArgumentException(e3);
            } catch (SignatureException e4) {
                throw new IllegalStateException(e4);
            }
        } else {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * secretKey is the text that gets signed, converted with charset, and privateKey is the Base64
     * form of the PKCS#8 key.
     */
    public static String signText(String secretKey, Charset charset, String privateKey) {
        if (secretKey == null || "".equalsIgnoreCase(secretKey)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (charset == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (privateKey == null || "".equalsIgnoreCase(privateKey)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            return Base64Codec.encode(sign(secretKey.getBytes(charset), Base64Codec.decode(privateKey)));
        }
    }
}
