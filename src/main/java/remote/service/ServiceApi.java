/*
 * Defines a Binder contract for a remote service that runs jobs reporting to IRemoteScan
 * callbacks, with Stub as the receiving side and Stub.Proxy2 as the calling side. A caller obtains
 * a ServiceApi through Stub.asInterface. In another process each method call is written into a
 * Parcel, sent with a numeric code through transact, unpacked by onTransact in the service's Stub
 * subclass, and run there, and its result is written back into the reply Parcel. Both sides must
 * write and read the same fields in the same order for each code, and the interface token the
 * proxy writes must match the descriptor the Stub enforces. Proxy2.sDefaultImpl is static state
 * shared by every proxy, and each proxy method consults it when the remote side does not handle a
 * code.
 */
package remote.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ui.splash.progress.StringDecryptor;

import app.model2.AppInfo;
import remote.model.ServiceInfo;

import java.util.List;

/**
 * Transport codes follow onTransact, not the order declared here: checkPermission 1, setProperty
 * 2, getVersion 3, getInfo 4, registerCallback 5, startJob 6, bindJob 7, submitBatch 8, cancelJob
 * 9, shutdown 10, reset 11; a new method needs a new code handled identically on both sides.
 */
public interface ServiceApi extends IInterface {
    void reset() throws RemoteException;

    boolean cancelJob(long token) throws RemoteException;

    long registerCallback(IRemoteScan callback) throws RemoteException;

    int getVersion() throws RemoteException;

    void shutdown() throws RemoteException;

    ServiceInfo getInfo() throws RemoteException;

    /**
     * flags crosses the process boundary unchanged as a single int, so any meaning it carries is
     * decided by the implementing service.
     */
    long submitBatch(List<AppInfo> targets, int flags, IRemoteScan callback) throws RemoteException;

    long startJob(String jobId, IRemoteScan callback) throws RemoteException;

    long bindJob(String jobId, IRemoteScan callback) throws RemoteException;

    boolean checkPermission(String service, String mode) throws RemoteException;

    void setProperty(String key, String value) throws RemoteException;

    /**
     * Base class a service extends to receive calls: it registers itself under its descriptor so
     * asInterface can hand it out directly in the same process, and it dispatches incoming
     * transactions to the abstract methods the subclass implements.
     */
    abstract class Stub extends Binder implements ServiceApi {
        public Stub() {
            // attachInterface records this object under the descriptor, so a queryLocalInterface
            // with the same descriptor returns it and same-process callers skip parceling
            // entirely.
            attachInterface(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        /**
         * Returns null for a null binder, the local object itself when the binder lives in this
         * process and implements ServiceApi, and otherwise a new Proxy2 that parcels every call;
         * repeated calls may therefore wrap the same remote binder in separate proxies.
         */
        public static ServiceApi asInterface(IBinder iBinder) {
            IInterface queryLocalInterface;
            if (iBinder == null) {
                return null;
            }
            queryLocalInterface = iBinder.queryLocalInterface(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The instanceof check means a local interface registered under this descriptor but of
            // some other type is treated as remote and wrapped in a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ServiceApi)) {
                return new Proxy2(iBinder);
            }
            return (ServiceApi) queryLocalInterface;
        }

        /**
         * Returns whatever was last stored in Proxy2.sDefaultImpl, or null if nothing has been
         * stored.
         */
        public static ServiceApi getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            switch (code) {
                case 1:
                    String mode;
                    data.enforceInterface(descriptor);
                    // descriptor is reused here to hold the first argument; this works only
                    // because this case returns before the descriptor is written back at the end
                    // of the method.
                    descriptor = data.readString();
                    mode = data.readString();
                    boolean checkPermission = checkPermission(descriptor, mode);
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false; the proxy side treats
                    // any nonzero value as true.
                    reply.writeInt(checkPermission ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    setProperty(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    // code is reused to hold the version; the switch has already been decided, so
                    // nothing later reads it as a transaction code.
                    code = getVersion();
                    reply.writeNoException();
                    reply.writeInt(code);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    ServiceInfo info = getInfo();
                    reply.writeNoException();
                    // A leading int says whether an object follows: 1 and then the ServiceInfo
                    // fields, or just 0 for null; Proxy2.getInfo reads the same flag before
                    // calling the CREATOR.
                    if (info != null) {
                        reply.writeInt(1);
                        // Flag value 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                        // object as being written as a return value.
                        info.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    // The incoming binder is wrapped by IRemoteScan.RemoteScanStub.asInterface, so
                    // the implementation receives either the caller's own local object or a proxy
                    // back to it.
                    long registerCallback = registerCallback(IRemoteScan.RemoteScanStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeLong(registerCallback);
                    return true;
                case 6:
                    data.enforceInterface(descriptor);
                    registerCallback = startJob(data.readString(), IRemoteScan.RemoteScanStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeLong(registerCallback);
                    return true;
                case 7:
                    data.enforceInterface(descriptor);
                    registerCallback = bindJob(data.readString(), IRemoteScan.RemoteScanStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeLong(registerCallback);
                    return true;
                case 8:
                    data.enforceInterface(descriptor);
                    // Java evaluates arguments left to right, so the list, then the int, then the
                    // binder are read in the same order Proxy2.submitBatch writes them; reordering
                    // these parameters would misread the parcel.
                    registerCallback = submitBatch(data.createTypedArrayList(AppInfo.CREATOR), data.readInt(), IRemoteScan.RemoteScanStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeLong(registerCallback);
                    return true;
                case 9:
                    data.enforceInterface(descriptor);
                    boolean cancelled = cancelJob(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(cancelled ? 1 : 0);
                    return true;
                case 10:
                    data.enforceInterface(descriptor);
                    shutdown();
                    reply.writeNoException();
                    return true;
                case 11:
                    data.enforceInterface(descriptor);
                    reset();
                    reply.writeNoException();
                    return true;
                // This value is IBinder.INTERFACE_TRANSACTION, a query for the binder's
                // descriptor; it leaves the switch so that only the descriptor string is written,
                // with no enforceInterface and no exception header.
                case 1598968902:
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeString(descriptor);
            return true;
        }

        /**
         * Client-side implementation holding a remote binder: each method obtains two Parcels,
         * writes the interface token and arguments, performs a synchronous transact with flags 0,
         * reads the reply, and recycles both Parcels.
         */
        public static class Proxy2 implements ServiceApi {
            /**
             * Static and shared by all proxies; when set, it receives a call whenever transact
             * reports that the remote side left the code unhandled.
             */
            public static ServiceApi sDefaultImpl;
            /**
             * The binder every call is sent to; asBinder returns it, so a proxy can itself be
             * written into another Parcel.
             */
            public IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean checkPermission(String permission, String mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    byte[] encoded = new byte[]{-65, -59, -69, -42, -80, -44, -73, -35, -69, -99, -83, -42, -84, -59, -73, -48, -69, -99, -105, -14, -88, -42, -101, -35, -71, -38, -80, -42};
                    data.writeInterfaceToken(StringDecryptor.decrypt(encoded, new byte[]{}));
                    data.writeString(permission);
                    data.writeString(mode);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default implementation is set, is the call redirected to
                    // it instead of reading the reply.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().checkPermission(permission, mode);
                    }
                    // readException rethrows an exception the service wrote in place of
                    // writeNoException, so the result int is read only after a successful remote
                    // call.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long bindJob(String jobId, IRemoteScan callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                long result;
                try {
                    data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    data.writeString(jobId);
                    // A null callback is written as a null binder instead of calling asBinder on
                    // it.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().bindJob(jobId, callback);
                    } else {
                        reply.readException();
                        result = reply.readLong();
                    }
                    reply.recycle();
                    data.recycle();
                    return result;
                } catch (Throwable t) {
                    reply.recycle();
                    data.recycle();
                    throw t;
                }
            }

            @Override
            public void reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // When no default implementation is set, a false return from transact still
                    // falls through to readException on the reply.
                    if (!this.mRemote.transact(11, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().reset();
                    } else {
                        reply.readException();
                    }
                    reply.recycle();
                    data.recycle();
                } catch (Throwable t) {
                    reply.recycle();
                    data.recycle();
                    throw t;
                }
            }

            @Override
            public boolean cancelJob(long token) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    byte[] encoded = new byte[]{-45, 20, -41, 7, -36, 5, -37, 12, -41, 76, -63, 7, -64, 20, -37, 1, -41, 76, -5, 35, -60, 7, -9, 12, -43, 11, -36, 7};
                    data.writeInterfaceToken(StringDecryptor.decrypt(encoded, new byte[]{}));
                    // The token is written as a single long, matching the readLong that the Stub's
                    // case 9 passes to cancelJob.
                    data.writeLong(token);
                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().cancelJob(token);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    reply.recycle();
                    data.recycle();
                    return result;
                } catch (Throwable t) {
                    reply.recycle();
                    data.recycle();
                    throw t;
                }
            }

            @Override
            public long registerCallback(IRemoteScan callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                long result;
                try {
                    data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // The callback binder is the only argument; the long the service returns is
                    // read from the reply after the exception header.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().registerCallback(callback);
                    } else {
                        reply.readException();
                        result = reply.readLong();
                    }
                    reply.recycle();
                    data.recycle();
                    return result;
                } catch (Throwable t) {
                    reply.recycle();
                    data.recycle();
                    throw t;
                }
            }

            @Override
            public int getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int version;
                try {
                    data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        version = Stub.getDefaultImpl().getVersion();
                    } else {
                        reply.readException();
                        // The version arrives as a plain int with no presence flag in front of it.
                        version = reply.readInt();
                    }
                    reply.recycle();
                    data.recycle();
                    return version;
                } catch (Throwable t) {
                    reply.recycle();
                    data.recycle();
                    throw t;
                }
            }

            @Override
            public void shutdown() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().shutdown();
                    } else {
                        // No result follows for this call; the reply carries only the exception
                        // header that readException checks.
                        reply.readException();
                    }
                    reply.recycle();
                    data.recycle();
                } catch (Throwable t) {
                    reply.recycle();
                    data.recycle();
                    throw t;
                }
            }

            @Override
            public ServiceInfo getInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ServiceInfo info;
                try {
                    data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        info = Stub.getDefaultImpl().getInfo();
                    } else {
                        reply.readException();
                        // Reads the presence flag first: nonzero means a ServiceInfo follows and
                        // is rebuilt by its CREATOR, while zero yields null.
                        info = reply.readInt() != 0 ? ServiceInfo.CREATOR.createFromParcel(reply) : null;
                    }
                    reply.recycle();
                    data.recycle();
                    return info;
                } catch (Throwable t) {
                    reply.recycle();
                    data.recycle();
                    throw t;
                }
            }

            @Override
            public long submitBatch(List<AppInfo> targets, int flags, IRemoteScan callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                long result;
                try {
                    data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // writeTypedList writes the element count followed by each AppInfo, matching
                    // createTypedArrayList with AppInfo.CREATOR on the Stub side; a null list is
                    // written as such and read back as null.
                    data.writeTypedList(targets);
                    data.writeInt(flags);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().submitBatch(targets, flags, callback);
                    } else {
                        reply.readException();
                        result = reply.readLong();
                    }
                    reply.recycle();
                    data.recycle();
                    return result;
                } catch (Throwable t) {
                    reply.recycle();
                    data.recycle();
                    throw t;
                }
            }

            @Override
            public long startJob(String jobId, IRemoteScan callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                long result;
                try {
                    data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    data.writeString(jobId);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Uses the same layout as bindJob, a string and then a binder, but under code
                    // 6, so only the transaction code tells the service which of the two to run.
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().startJob(jobId, callback);
                    } else {
                        reply.readException();
                        result = reply.readLong();
                    }
                    reply.recycle();
                    data.recycle();
                    return result;
                } catch (Throwable t) {
                    reply.recycle();
                    data.recycle();
                    throw t;
                }
            }

            @Override
            public void setProperty(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // key is written before value, and the Stub reads them in that same order
                    // through two readString calls evaluated left to right.
                    data.writeString(key);
                    data.writeString(value);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setProperty(key, value);
                    } else {
                        reply.readException();
                    }
                    reply.recycle();
                    data.recycle();
                } catch (Throwable t) {
                    reply.recycle();
                    data.recycle();
                    throw t;
                }
            }
        }
    }
}
