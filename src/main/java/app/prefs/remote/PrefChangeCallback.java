/*
 * Carries preference-change notifications across processes over Binder, each holding a preference
 * file name and the changed key. On the calling side, asInterface wraps a remote IBinder in a
 * Proxy, which writes the interface token and the two strings into a Parcel and sends transaction
 * 1. On the receiving side, Stub.onTransact checks the token, reads the strings back in the same
 * order and calls the implementation's onPreferenceChanged. When caller and implementation share a
 * process, asInterface returns the implementation itself and no parceling happens.
 */
package app.prefs.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ui.splash.progress.StringDecryptor;

public interface PrefChangeCallback extends IInterface {

    void onPreferenceChanged(String name, String key) throws RemoteException;

    abstract class Stub extends Binder implements PrefChangeCallback {
        /**
         * Identifies the interface: queryLocalInterface, enforceInterface and the
         * INTERFACE_TRANSACTION reply all use it.
         */
        public static final String DESCRIPTOR = StringDecryptor.decrypt(new byte[0], new byte[0]);

        public static final class Proxy implements PrefChangeCallback {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onPreferenceChanged(String name, String key) throws RemoteException {
                // Both parcels come from the platform pool and are recycled in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match DESCRIPTOR, because the stub's enforceInterface rejects
                    // the transaction otherwise.
                    data.writeInterfaceToken(StringDecryptor.decrypt(new byte[0], new byte[0]));
                    data.writeString(name);
                    data.writeString(key);
                    // Code 1 must match the stub's case 1; flags 0 make the call synchronous, so
                    // it waits until the remote side has run onPreferenceChanged.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows, in this process, an exception that the remote side reported in the
                    // reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static PrefChangeCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A local object that does not implement this interface is treated like a foreign
            // binder and gets wrapped.
            if (localInterface == null || !(localInterface instanceof PrefChangeCallback)) {
                return new Proxy(binder);
            }
            return (PrefChangeCallback) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in the same order Proxy wrote: name, then key.
                    String name = data.readString();
                    String key = data.readString();
                    this.onPreferenceChanged(name, key);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
