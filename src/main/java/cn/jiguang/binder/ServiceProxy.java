/*
 * Wraps a remote IBinder and makes one synchronous Binder call on it: queryString writes the
 * interface token from interfaceDescriptor, sends transaction code 1 with no arguments, and reads
 * back one string.
 */
package cn.jiguang.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

public class ServiceProxy implements IInterface {
	
	public IBinder remote;
	public String interfaceDescriptor = "";

	public ServiceProxy(IBinder iBinder) {
		remote = iBinder;
		interfaceDescriptor = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
	}
	
	@Override
	public IBinder asBinder() {
		return null;
	}
	
	public String queryString() {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		String result = "";
		try {
			data.writeInterfaceToken(interfaceDescriptor);
			remote.transact(1, data, reply, 0);
			reply.readException();
			result = reply.readString();
		} catch (Throwable e) {
			Logger2.warn(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + e.getMessage());
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

}
