package app.core.sdk.sign;

import app.sdk.core.net.api.Base64Codec;
import app.sdk.core.net.api.SignatureUtil;

/**
 * Checks the server's signature of an answer against the SDK's public key (both Base64).
 */
public final class SignUtils {
    private SignUtils() {
    }

    public static boolean verify(byte[] message, String publicKey, String signature) {
        if (publicKey == null || publicKey.isEmpty() || signature == null || signature.isEmpty()) {
            return false;
        }
        return SignatureUtil.verify(message, Base64Codec.decode(publicKey), Base64Codec.decode(signature));
    }
}
