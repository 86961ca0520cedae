/*
 * Wraps a remote IBinder and makes one blocking Binder call, transaction code 1, that sends only
 * the interface token and reads back one string.
 */
package cn.jiguang.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

public class RemoteServiceProxy implements IInterface {
	
	public IBinder remote;
	public String interfaceDescriptor;

	public RemoteServiceProxy(IBinder iBinder) {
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
		try {
			data.writeInterfaceToken(interfaceDescriptor);
			remote.transact(1, data, reply, 0);
			reply.readException();
			return reply.readString();
		} catch (Exception e) {
			Logger2.warn(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + e.getMessage());
		} finally {
			// Both parcels are recycled on every path, including the early return inside try.
			reply.recycle();
			data.recycle();
		}
		return "";
	}

}
