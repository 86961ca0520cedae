/*
 * A binder interface in the AIDL style with two calls: registerService(name) and getService(name),
 * which returns an IBinder. Stub is the serving side. It attaches itself under the descriptor
 * returned by StringDecryptor.decrypt and dispatches each incoming transaction code to the
 * abstract methods. asInterface returns the Stub itself when the binder is local. Otherwise it
 * wraps the binder in Proxy2, which writes each call into Parcels and sends it with transact. Both
 * sides must agree on the descriptor and the transaction codes, or enforceInterface rejects the
 * call.
 */
package app.core.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ui.splash.progress.StringDecryptor;

public interface IRemoteService extends IInterface {

    abstract class Stub extends Binder implements IRemoteService {

        public Stub() {
            // Attaching under the descriptor lets queryLocalInterface in asInterface find this
            // object within the same process, with no marshalling.
            attachInterface(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        public static IRemoteService asInterface(IBinder obj) {
            if (obj == null)
                return null;

            IInterface iIn = obj.queryLocalInterface(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if ((iIn != null) && (iIn instanceof IRemoteService)) {
                return (IRemoteService) iIn;
            } else {
                // A binder from another process, so every call goes through transact.
                return new Proxy2(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION replies with this string so that callers can check which
            // interface they reached.
            String descriptor = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_registerService: {
                    // Throws SecurityException if the interface token the caller wrote differs
                    // from the descriptor.
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    this.registerService(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getService: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    IBinder service = this.getService(_arg0);
                    reply.writeNoException();
                    // A null result is written as a null binder, so the proxy's getService yields
                    // null for names it does not know.
                    reply.writeStrongBinder(service);
                    return true;
                }
            }
            // Other codes go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy2 implements IRemoteService {
            public IBinder remote = null;

            public Proxy2(IBinder b) {
                remote = b;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void registerService(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    remote.transact(Stub.TRANSACTION_registerService, _data, _reply, 0);
                    // Rethrows here any exception that the serving side wrote in place of
                    // writeNoException.
                    _reply.readException();
                } finally {
                    // Parcels come from a shared pool and are returned to it even when transact
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final IBinder getService(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    remote.transact(Stub.TRANSACTION_getService, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * These codes must match between Proxy2 and onTransact. Numbering starts at 1, the value
         * of FIRST_CALL_TRANSACTION.
         */
        private static final int TRANSACTION_getService = 2;
        private static final int TRANSACTION_registerService = 1;
    }

    void registerService(String name) throws RemoteException;

    IBinder getService(String name) throws RemoteException;
}
