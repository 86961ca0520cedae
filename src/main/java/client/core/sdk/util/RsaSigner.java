/*
 * Signs and verifies data with an asymmetric key pair whose key and signature algorithm names come
 * from StringDecryptor. The byte-level sign and verify rebuild a key from its encoding on every
 * call, PKCS#8 for private keys and X.509 for public keys, and then run java.security.Signature
 * over the data. signText and verifyText wrap them for strings. They reject null or empty input,
 * encode the text with the given charset, Base64-decode the key and signature through Base64Util,
 * and Base64-encode the produced signature.
 */
package client.core.sdk.util;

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

/**
 * RSA签名算法
 */
public class RsaSigner {

    /**
     *  密钥算法
     */
    public static final String KEY_ALGORITHM = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * 签名算法
     */
    public static final String SIGNATURE_ALGORITHM = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 用公钥验证签名是否正确
     */
    public static boolean verify(final byte[] data, final byte[] publicKey, final byte[] signData) {
        // A null argument fails with IllegalArgumentException before any key parsing; an empty
        // array is not rejected here.
        if (data == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (publicKey == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (signData == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        try {
            // 由 X509 编码的公钥生成公钥
            final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
            // KeyFactory and Signature are looked up on each call, so nothing is cached between
            // calls.
            final KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            final PublicKey key = keyFactory.generatePublic(keySpec);
            // 进行签名验证
            final Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(key);
            sig.update(data);
            // A mismatched signature returns false. Only a signature that cannot be processed
            // throws SignatureException, which surfaces as IllegalStateException.
            return sig.verify(signData); // 验证签名
        } catch (NoSuchAlgorithmException e) {
            // Bad algorithm names and unusable key bytes all become IllegalArgumentException, with
            // the original exception kept as the cause.
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (SignatureException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 用公钥验证签名是否正确
     */
    public static boolean verifyText(final String plainText, final Charset charset, final String publicKey, final String signDataText) {
        // equalsIgnoreCase against an empty string matches only an empty string, so only null and
        // empty text are rejected; whitespace-only text passes.
        if (plainText == null || "".equalsIgnoreCase(plainText)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (charset == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (publicKey == null || "".equalsIgnoreCase(publicKey)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (signDataText == null || "".equalsIgnoreCase(signDataText)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Malformed Base64 in the key or signature fails in Base64Util.decodeBase64 with
        // IllegalArgumentException before verify runs.
        return verify(plainText.getBytes(charset), Base64Util.decodeBase64(publicKey), Base64Util.decodeBase64(signDataText));
    }

    /**
     * 签名算法
     */
    public static byte[] sign(final byte[] data, final byte[] privateKey) {
        // Same null checks as verify, each with its own message from StringDecryptor.
        if (data == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (privateKey == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        try {
            // 由 PKCS8 编码的私钥生成私钥
            final PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey);
            // 构造密钥
            final KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            // Key bytes that are not valid PKCS#8 fail here with InvalidKeySpecException, rethrown
            // below as IllegalArgumentException.
            final PrivateKey key = keyFactory.generatePrivate(keySpec);
            // 产生签名
            final Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(key);
            // Signature requires the order initSign, update, sign; calling update before initSign
            // throws SignatureException.
            signature.update(data);
            // 返回签名结果
            return signature.sign();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (SignatureException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String signText(final String plainText, final Charset charset, final String privateKey) {
        // The same charset must be passed to verifyText later, otherwise the encoded bytes differ
        // and the signature no longer matches.
        if (plainText == null || "".equalsIgnoreCase(plainText)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (charset == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (privateKey == null || "".equalsIgnoreCase(privateKey)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Returns the Base64 text of the raw signature bytes, which is the form verifyText expects
        // for signDataText.
        return Base64Util.encodeBase64(sign(plainText.getBytes(charset), Base64Util.decodeBase64(privateKey)));
    }
}
