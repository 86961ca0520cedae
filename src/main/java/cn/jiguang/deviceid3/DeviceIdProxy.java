/*
 * Wraps a bound service's IBinder and reads one string from it with a single Binder transaction.
 * The constructor sets the interface token once from a decrypted constant. getDeviceId writes that
 * token, calls transaction code 1, checks the reply for a remote exception and reads the string. A
 * null context or any failure gives an empty string, and failures are logged.
 */
package cn.jiguang.deviceid3;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

public class DeviceIdProxy implements IInterface {

    public String descriptor;

    public IBinder remote;

    public DeviceIdProxy(IBinder iBinder) {
        this.remote = iBinder;
        // The remote side rejects the call if this token does not match the interface it serves,
        // so it must be set before getDeviceId runs.
        this.descriptor = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String deviceId = "";
        try {
            data.writeInterfaceToken(this.descriptor);
            // Flags 0 make this a synchronous call, so the calling thread blocks until the remote
            // side replies.
            this.remote.transact(1, data, reply, 0);
            // Rethrows an exception sent back by the service, which lands in the catch below.
            reply.readException();
            deviceId = reply.readString();
        } catch (Throwable th) {
            Logger2.warn(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage()
            );
        } finally {
            // Both parcels go back to the pool on success and on failure alike.
            reply.recycle();
            data.recycle();
        }
        return deviceId;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
