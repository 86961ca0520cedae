/*
 * Wraps a bound service's IBinder and asks it for a string tied to this app's identity. getAppInfo
 * sends the package name, a hex digest of the first signing certificate and a fixed token through
 * transaction code 1, after a decrypted interface token. The digest is computed once and kept in
 * signatureHash. A null context or a failed transaction gives an empty string.
 */
package cn.jiguang.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.log3.Logger2;
import cn.jiguang.device3.PackageUtils;

import app.ui.splash.progress.StringDecryptor;

import java.security.MessageDigest;

public class AppSignatureProxy implements IInterface {

    public String descriptor;
    public IBinder remote;
    public String packageToken;
    public String signatureHash;
    public String queryToken;
    public String sdkToken;

    public AppSignatureProxy(IBinder iBinder) {
        this.remote = iBinder;
        this.packageToken = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.sdkToken = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.queryToken = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.descriptor = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * The three strings follow the interface token in this order, and the remote side reads them
     * in the same order.
     */
    private String transactQuery(String packageName, String signatureHash, String token) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result = "";
        try {
            data.writeInterfaceToken(this.descriptor);
            data.writeString(packageName);
            data.writeString(signatureHash);
            data.writeString(token);
            // Flags 0 make this a synchronous call that blocks until the service replies.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } catch (Throwable th) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * The hash is cached in the field, and a null or empty value triggers a new computation.
     */
    private String getSignatureHash(Context context) {
        if (TextUtils.isEmpty(this.signatureHash)) {
            // 64 is the value of PackageManager.GET_SIGNATURES, which is needed for
            // packageInfo.signatures to be filled.
            PackageInfo packageInfo = PackageUtils.getCurrentPackageInfo(context, 64);
            if (packageInfo == null) {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // Returns the cached value, which is null on a first call, so the next call tries
                // again.
                return this.signatureHash;
            }
            Signature[] signatures2 = packageInfo.signatures;
            if (signatures2 != null && signatures2.length > 0) {
                // Only the first signing certificate is hashed.
                byte[] sigBytes = signatures2[0].toByteArray();
                try {
                    // The algorithm name is decrypted, and an unknown name throws into the catch
                    // below, leaving signatureHash unset.
                    MessageDigest digest = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (digest != null) {
                        byte[] digestBytes = digest.digest(sigBytes);
                        StringBuilder hexString = new StringBuilder();
                        int length = digestBytes.length;
                        // Two lower-case hex digits per byte, zero-padded
                        for (int i = 0; i < length; i++) {
                            // Worked example: the byte 0x0A gives 10 | 256 = 266, which is "10a"
                            // in hex and becomes "0a" after substring(1, 3). The byte -1 gives 255
                            // | 256 = 511, which is "1ff" and becomes "ff".
                            hexString.append(Integer.toHexString((digestBytes[i] & 255) | 256).substring(1, 3));
                        }
                        String sigHash = hexString.toString();
                        this.signatureHash = sigHash;
                    }
                } catch (Throwable th) {
                    Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
                }
            }
        }
        return this.signatureHash;
    }

    public String getAppInfo(Context context) {
        if (context == null) {
            return "";
        }
        String packageName = context.getPackageName();
        String signatureHash = getSignatureHash(context);
        // If no hash could be computed, a null string is written in its place.
        return transactQuery(packageName, signatureHash, this.packageToken);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
