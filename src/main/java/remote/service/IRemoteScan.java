/*
 * Defines a Binder contract with two calls: selecting a node from a JSON string, and updating
 * nodes with an int plus a list of AppInfo. Callers turn an IBinder into the interface with
 * asInterface, which returns the local stub in the same process and a proxy otherwise. The proxy
 * writes an interface token and the arguments into a Parcel and transacts code 1 or 2. The stub's
 * onTransact checks that token, reads the arguments in the same order and calls the abstract
 * methods that a service implements. When a transaction goes unhandled, the proxy hands the call
 * to a static default implementation if one is set.
 */
package remote.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ui.splash.progress.StringDecryptor;

import app.model2.AppInfo;

import java.util.List;

public interface IRemoteScan extends IInterface {
    void selectNode(String nodeJson) throws RemoteException;

    void updateNodes(int i, List<AppInfo> list) throws RemoteException;

    public static abstract class RemoteScanStub extends Binder implements IRemoteScan {


        public static class RemoteScanProxy implements IRemoteScan {
            /**
             * Static fallback shared by every proxy and read through getDefaultImpl; when it is
             * null, an unhandled transaction falls through to reading the reply.
             */
            public static IRemoteScan sDefaultImpl;
            public IBinder mRemote;

            public RemoteScanProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // remote.service.IRemoteScan
            public void updateNodes(int scanPath, List<AppInfo> paths) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must equal the descriptor the stub passes to enforceInterface,
                    // otherwise the receiving side throws a SecurityException.
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeInt(scanPath);
                    // The int is written before the list, and onTransact reads them in that order
                    // with readInt and createTypedArrayList(AppInfo.CREATOR); swapping either side
                    // corrupts the call.
                    _data.writeTypedList(paths);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default implementation exists, is the call run through
                    // it, and the reply is never read.
                    if (!this.mRemote.transact(2, _data, _reply, 0) && RemoteScanStub.getDefaultImpl() != null) {
                        RemoteScanStub.getDefaultImpl().updateNodes(scanPath, paths);
                        return;
                    }
                    // Rethrows here any exception the stub recorded in the reply; after
                    // writeNoException it returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // remote.service.IRemoteScan
            public void selectNode(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(path);
                    // Code 1 must match the branch in onTransact that reads a single string.
                    if (!this.mRemote.transact(1, _data, _reply, 0) && RemoteScanStub.getDefaultImpl() != null) {
                        RemoteScanStub.getDefaultImpl().selectNode(path);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public RemoteScanStub() {
            // Registers this object under the descriptor so queryLocalInterface finds it
            // in-process and asInterface returns it directly instead of a proxy.
            attachInterface(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        public static IRemoteScan asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // A missing or foreign local interface means calls must cross processes, so they are
            // wrapped in a proxy that marshals them.
            if (iin == null || !(iin instanceof IRemoteScan)) {
                return new RemoteScanProxy(obj);
            }
            return (IRemoteScan) iin;
        }

        public static IRemoteScan getDefaultImpl() {
            return RemoteScanProxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The same descriptor both checks incoming tokens and answers the interface query.
            String descriptor = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            if (code != 1) {
                if (code == 2) {
                    data.enforceInterface(descriptor);
                    updateNodes(data.readInt(), data.createTypedArrayList(AppInfo.CREATOR));
                    reply.writeNoException();
                    return true;
                } else if (code != 1598968902) {
                    // Other codes go to Binder's default handling, which can report them as
                    // unhandled so the proxy uses its fallback.
                    return super.onTransact(code, data, reply, flags);
                } else {
                    // interface transaction: reply with the descriptor
                    reply.writeString(descriptor);
                    return true;
                }
            } else {
                data.enforceInterface(descriptor);
                selectNode(data.readString());
                reply.writeNoException();
                return true;
            }
        }

    }
}
