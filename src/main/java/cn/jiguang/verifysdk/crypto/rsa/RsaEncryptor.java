/*
 * Encrypts data with an RSA public key and rebuilds public keys from encoded strings.
 * parsePublicKey turns the text into an X.509 key spec and asks a KeyFactory for the key.
 * encryptBytes creates, initialises and runs the cipher through ReflectCipherBridge, using the
 * cipherName resolved once when the class loads. encryptString wraps encryptBytes and converts the
 * ciphertext to uppercase hex with HexUtils. Any cipher failure is rethrown with a new message.
 */
package cn.jiguang.verifysdk.crypto.rsa;

import app.ui.splash.progress.StringDecryptor;

import cn.jiguang.verifysdk.util.ReflectCipherBridge;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA 加密器。
 * 从编码的公钥字符串中提取公钥，并提供对字符串（返回十六进制字符串）和字节数组的 RSA 加密。
 */
public class RsaEncryptor {
    // 获取算法名称
    public static String cipherName = new String(android.util.Base64.decode(
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}), android.util.Base64.NO_WRAP));

    /**
     * 使用给定的 RSA 公钥加密字符串，并返回十六进制字符串。
     */
    public static String encryptString(String input, RSAPublicKey publicKey) throws Exception {
        // The text is encoded with the platform default charset before encryption.
        byte[] encrypted = encryptBytes(publicKey, input.getBytes());
        return HexUtils.toHexString(encrypted);
    }

    /**
     * 从编码后的字符串解析公钥。
     */
    public static PublicKey parsePublicKey(String base64Key) throws Exception {
        byte[] keyBytes = KeyCodec.decode(base64Key);
        // KeyCodec.decode must yield X.509 SubjectPublicKeyInfo bytes, or generatePublic throws
        // InvalidKeySpecException.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * 使用给定的 RSA 公钥加密字节数组。
     */
    public static byte[] encryptBytes(RSAPublicKey publicKey, byte[] data) throws Exception {
        // A null key is rejected before any cipher is created, so no reflection work is done for
        // it.
        if (publicKey == null) {
            throw new Exception(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        try {
            // The cipher is built, put in encrypt mode and then run, in that order. doFinal
            // processes all of data at once, so the data must fit in one RSA block for the key
            // size.
            Object cipher = ReflectCipherBridge.createCipher(cipherName);
            ReflectCipherBridge.initCipher(cipher, Cipher.ENCRYPT_MODE, publicKey);
            return ReflectCipherBridge.doFinal(cipher, data);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (NoSuchPaddingException e) {
            // Only NoSuchPaddingException keeps its type. Every other failure, including errors
            // from the bridge caught as Throwable, reaches the caller as a plain Exception without
            // the original as its cause.
            throw new NoSuchPaddingException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (InvalidKeyException e) {
            throw new Exception(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (IllegalBlockSizeException e) {
            throw new Exception(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (BadPaddingException e) {
            throw new Exception(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            throw new Exception(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
