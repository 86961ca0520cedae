package engine.remote;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The antivirus main service's interface: scans of a package (startScan) or a file (cancelScan),
 * clients that wait (addPendingPackage) and leave (requestScan), callbacks, and start intents
 * handed on.
 */
public interface IAntivirusService extends IInterface {
    String DESCRIPTOR = "engine.remote.IAntivirusService";

    void addPendingPackage(String name) throws RemoteException;

    void handleIntent(Intent intent) throws RemoteException;

    void requestScan(String name) throws RemoteException;

    void registerCallback(ScanCallback callback) throws RemoteException;

    void cancelScan(String path) throws RemoteException;

    void startScan(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IAntivirusService {
        static final int ADD_PENDING = IBinder.FIRST_CALL_TRANSACTION;
        static final int HANDLE_INTENT = ADD_PENDING + 1;
        static final int REQUEST_SCAN = ADD_PENDING + 2;
        static final int REGISTER_CALLBACK = ADD_PENDING + 3;
        static final int CANCEL_SCAN = ADD_PENDING + 4;
        static final int START_SCAN = ADD_PENDING + 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAntivirusService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAntivirusService ? (IAntivirusService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < ADD_PENDING || code > START_SCAN) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case ADD_PENDING:
                    addPendingPackage(data.readString());
                    break;
                case HANDLE_INTENT:
                    handleIntent(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
                    break;
                case REQUEST_SCAN:
                    requestScan(data.readString());
                    break;
                case REGISTER_CALLBACK:
                    registerCallback(ScanCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case CANCEL_SCAN:
                    cancelScan(data.readString());
                    break;
                default:
                    startScan(data.readString());
                    break;
            }
            reply.writeNoException();
            return true;
        }

        static final class Proxy implements IAntivirusService {
            final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            void call(int code, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(value);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addPendingPackage(String name) throws RemoteException {
                call(ADD_PENDING, name);
            }

            @Override
            public void handleIntent(Intent intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(HANDLE_INTENT, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void requestScan(String name) throws RemoteException {
                call(REQUEST_SCAN, name);
            }

            @Override
            public void registerCallback(ScanCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(REGISTER_CALLBACK, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancelScan(String path) throws RemoteException {
                call(CANCEL_SCAN, path);
            }

            @Override
            public void startScan(String packageName) throws RemoteException {
                call(START_SCAN, packageName);
            }
        }
    }
}
