/*
 * Defines a Binder contract for reading, writing, clearing and watching named preference sets from
 * another process, together with the Stub and Proxy that carry its calls. A client turns a binder
 * into a PreferencesService through Stub.asInterface, which returns the local object when the
 * binder lives in the same process and a Proxy otherwise. Each Proxy method writes an interface
 * token and its arguments into a Parcel, sends them under a fixed transaction code and reads back
 * a possible exception and then any result. Stub.onTransact on the serving side checks the token,
 * reads the arguments in the same order, calls the concrete implementation and writes the reply.
 * Both sides must therefore agree on every code and on the order and encoding of every argument.
 */
package app.prefs.remote;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;
import java.util.Map;

/**
 * The first argument of every method selects the preference set. Every method can throw
 * RemoteException, which a Proxy raises when the binder transaction fails.
 */
public interface PreferencesService extends IInterface {

    public abstract void putLong(String name, String key, long value) throws RemoteException;

    /**
     * Getters send their default to the serving side along with the key, and the returned value is
     * whatever that side answers; the default is not applied on the calling side.
     */
    public abstract float getFloat(String name, String key, float defValue)
            throws RemoteException;

    public abstract void putInt(String name, String key, int value) throws RemoteException;

    public abstract int getInt(String name, String key, int defValue) throws RemoteException;

    public abstract void clear(String name) throws RemoteException;

    public abstract boolean getBoolean(String name, String key, boolean defValue)
            throws RemoteException;

    /**
     * May return null; the Proxy and Stub send a 0 or 1 presence flag ahead of the window.
     */
    public abstract CursorWindow queryWindow(String name) throws RemoteException;

    public abstract String getString(String name, String key, String defValue) throws RemoteException;

    public abstract void putFloat(String name, String key, float value) throws RemoteException;

    public abstract void putBoolean(String name, String key, boolean value) throws RemoteException;

    public abstract void putStringList(String name, String key, List<String> list)
            throws RemoteException;

    /**
     * Unlike unregisterCallback, this takes no key, so it travels under its own transaction code,
     * 20, rather than 19.
     */
    public abstract void unregisterGlobalCallback(String name, PrefChangeCallback callback)
            throws RemoteException;

    public abstract List<String> getStringList(String name, String key) throws RemoteException;

    public abstract void remove(String name, String key) throws RemoteException;

    /**
     * The raw Map is written with Parcel.writeMap, so every key and value must be a type Parcel
     * can write. The Stub rebuilds it as a HashMap.
     */
    public abstract void putAll(String name, Map values) throws RemoteException;

    public abstract void putString(String name, String key, String value) throws RemoteException;

    /**
     * The callback crosses as a binder, so the serving side can later call into the registering
     * process through it.
     */
    public abstract void registerCallback(String name, String key, PrefChangeCallback callback)
            throws RemoteException;

    public abstract void unregisterCallback(String name, String key, PrefChangeCallback callback)
            throws RemoteException;

    public abstract boolean contains(String name, String key) throws RemoteException;

    public abstract long getLong(String name, String key, long defValue) throws RemoteException;

    public abstract void registerGlobalCallback(String name, PrefChangeCallback callback)
            throws RemoteException;

    public abstract void putBundle(String name, Bundle value) throws RemoteException;

    /**
     * Serving-side base class. A concrete subclass supplies the interface methods, and onTransact
     * turns incoming transactions into calls on them.
     */
    public static abstract class Stub extends Binder implements PreferencesService {

        public static final class Proxy implements PreferencesService {

            /**
             * Binder that receives every transaction from this Proxy. asBinder returns it, so
             * passing the Proxy through a Parcel sends the remote object itself.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void putBundle(String name, Bundle value) throws RemoteException {
                // Both parcels come from Parcel's pool and go back in the finally block, even when
                // transact or readException throws. Neither may be used after that.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // The token must come first because Stub.onTransact calls enforceInterface
                    // before reading any argument. The string from StringDecryptor.decrypt must
                    // match the descriptor the Stub checks, or that side rejects the call with
                    // SecurityException.
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);

                    // A presence flag precedes the Bundle so null can be sent. For example, a null
                    // value writes only 0, and Stub case 16 reads 0 and passes null to putBundle
                    // without touching Bundle.CREATOR.
                    if (value != null) {
                        _data.writeInt(1);
                        value.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Code 16 selects the putBundle case in onTransact. Flags 0 makes the call
                    // synchronous, so the reply is filled before transact returns.
                    this.remote.transact(16, _data, _reply, 0);
                    // readException rethrows any exception the serving side recorded in the reply;
                    // it must be read before anything else in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public final CursorWindow queryWindow(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                CursorWindow _result;

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    // Code 1 selects the queryWindow case.
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();

                    // Mirrors Stub case 1, which writes 1 followed by the window, or 0 alone when
                    // the implementation returned null.
                    if (0 != _reply.readInt()) {
                        _result = CursorWindow.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void putStringList(String name, String key, List<String> list)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    // The Stub reads this back with createStringArrayList, so the implementation
                    // receives a new list, not the caller's instance.
                    _data.writeStringList(list);
                    // Code 13 selects the putStringList case.
                    this.remote.transact(13, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public final void unregisterCallback(String name, String key, PrefChangeCallback callback)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    // Only the callback's binder is sent; a null callback goes as a null binder,
                    // which the Stub reads back with readStrongBinder.
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    // Code 19 selects unregisterCallback, so a register and its matching
                    // unregister use different codes, 21 and 19.
                    this.remote.transact(19, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public final void putFloat(String name, String key, float value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    // The float goes out raw, and Stub case 11 reads it with readFloat in the same
                    // position after the two strings.
                    _data.writeFloat(value);
                    this.remote.transact(11, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public final void registerGlobalCallback(String name, PrefChangeCallback callback)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    // Code 22 selects registerGlobalCallback; its unregister counterpart is code
                    // 20.
                    this.remote.transact(22, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public final void registerCallback(String name, String key, PrefChangeCallback callback)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    // Code 21 selects registerCallback; name, key and binder are read by the Stub
                    // in this same order.
                    this.remote.transact(21, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public final long getLong(String name, String key, long defValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                long _result;

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    // The default rides along with the request, and the serving side's getLong
                    // decides when it applies.
                    _data.writeLong(defValue);
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    // Read only after readException returned normally, so an error reply never
                    // yields a value.
                    _result = _reply.readLong();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void putInt(String name, String key, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    _data.writeInt(value);
                    // Code 9 selects putInt; the value is the third field after name and key.
                    this.remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public final void putLong(String name, String key, long value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    _data.writeLong(value);
                    // Code 10 selects putLong, and Stub case 10 reads the value with readLong.
                    this.remote.transact(10, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public final void unregisterGlobalCallback(String name, PrefChangeCallback callback)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    // Code 20 selects unregisterGlobalCallback; this carries no key, unlike code
                    // 19.
                    this.remote.transact(20, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public final void putBoolean(String name, String key, boolean value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // The descriptor comes from StringDecryptor.decrypt with the arrays shown
                    // here, and still has to match what onTransact enforces.
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{83, -71, 91, -27, 84, -92, 81, -82, 76, -89, 93, -91, 89, -65, 18, -72, 84, -86, 78, -82, 88, -69, 78, -82, 90, -27, 117, -120, 78, -92, 79, -72, 108, -71, 83, -88, 89, -72, 79, -104, 84, -86, 78, -82, 88, -101, 78, -82, 90}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    // Booleans travel as ints. true writes 1, and Stub case 12 treats any nonzero
                    // int as true.
                    _data.writeInt((value) ? 1 : 0);
                    // Code 12 selects putBoolean.
                    this.remote.transact(12, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public final void clear(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    // Code 17 selects clear; only the set's name is sent.
                    this.remote.transact(17, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public final void putString(String name, String key, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    // writeString also carries null, and Stub case 8 reads it back with readString
                    // in the same slot.
                    _data.writeString(value);
                    // Code 8 selects putString.
                    this.remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public final String getString(String name, String key, String defValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    // The default is a nullable string that Stub case 2 hands on unchanged to
                    // getString.
                    _data.writeString(defValue);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // May be null, either because the serving side returned null or because the
                    // default was null.
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final List<String> getStringList(String name, String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    // Code 3 selects getStringList; there is no default argument for lists.
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    // Builds a new ArrayList from the reply. Stub case 3 wrote it with
                    // writeStringList.
                    List<String> _result = _reply.createStringArrayList();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void putAll(String name, Map values) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    // writeMap fails with a RuntimeException before any transaction when a value
                    // cannot be marshalled.
                    _data.writeMap(values);
                    // Code 15 selects putAll, where the Stub rebuilds the map with readHashMap.
                    this.remote.transact(15, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public final boolean contains(String name, String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // The token string is built by StringDecryptor.decrypt from these arrays and
                    // is checked by enforceInterface in Stub case 18.
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{21, -20, 29, -80, 18, -15, 23, -5, 10, -14, 27, -16, 31, -22, 84, -19, 18, -1, 8, -5, 30, -18, 8, -5, 28, -80, 51, -35, 8, -15, 9, -19, 42, -20, 21, -3, 31, -19, 9, -51, 18, -1, 8, -5, 30, -50, 8, -5, 28}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    this.remote.transact(18, _data, _reply, 0);
                    _reply.readException();
                    // Stub case 18 writes 1 for true and 0 for false, so 1 gives true and 0 gives
                    // false.
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final float getFloat(String name, String key, float defValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                float _result;

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    _data.writeFloat(defValue);
                    // Code 6 selects getFloat, with the default as the third field.
                    this.remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    // The float result is read only after the exception header has been consumed.
                    _result = _reply.readFloat();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final int getInt(String name, String key, int defValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    _data.writeInt(defValue);
                    // Code 4 selects getInt.
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    // Returns the serving side's answer, which may or may not equal defValue.
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean getBoolean(String name, String key, boolean defValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // The descriptor for this call comes from these arrays through
                    // StringDecryptor.decrypt and must match the Stub's enforced descriptor.
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{55, 89, 63, 5, 48, 68, 53, 78, 40, 71, 57, 69, 61, 95, 118, 88, 48, 74, 42, 78, 60, 91, 42, 78, 62, 5, 17, 104, 42, 68, 43, 88, 8, 89, 55, 72, 61, 88, 43, 120, 48, 74, 42, 78, 60, 123, 42, 78, 62}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    // For example, a default of true is sent as 1, Stub case 7 reads 1 != 0 as
                    // true, and a false result comes back as 0, giving 0 != 0, which is false.
                    _data.writeInt((defValue) ? 1 : 0);
                    this.remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void remove(String name, String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    _data.writeString(name);
                    _data.writeString(key);
                    // Code 14 selects remove, which carries name and key but no value.
                    this.remote.transact(14, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * attachInterface records this object under the descriptor, so queryLocalInterface in
         * asInterface can return it directly inside the same process.
         */
        public Stub() {
            attachInterface(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        /**
         * Returns null for a null binder, the local implementation when the binder is an
         * in-process Stub, and a new Proxy otherwise.
         */
        public static PreferencesService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // Asks for a local object registered under the same descriptor string that the
                // Stub constructor attached.
                IInterface iin = obj.queryLocalInterface(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // The instanceof test makes sure a local object registered under this descriptor
                // is only returned if it really implements PreferencesService; otherwise the
                // binder is wrapped in a Proxy and calls go through transact.
                return (iin != null && iin instanceof PreferencesService) ? (PreferencesService) iin : new Stub.Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, so handing it to another process sends this object's
            // identity.
            return this;
        }

        /**
         * Handles codes 1 to 22 and the interface query, returning true for each. Any other code
         * falls through to Binder.onTransact.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Built again on every transaction and used both to answer the interface query and to
            // check each request's token.
            String descriptor = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            switch (code) {
                // Answers the interface descriptor query without enforcing it
                case INTERFACE_TRANSACTION: {
                    // Replies with the descriptor so a caller can learn which interface this
                    // binder serves.
                    reply.writeString(descriptor);
                    return true;
                }
                case 1: {
                    // enforceInterface consumes the token the Proxy wrote first and throws
                    // SecurityException on a mismatch, so the reads below start at the first
                    // argument.
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    CursorWindow result = this.queryWindow(name);
                    // The no-exception marker goes before the result so the Proxy's readException
                    // returns normally. If the implementation throws, this line is not reached.
                    reply.writeNoException();

                    if (result != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the window
                        // as a return value being written into the reply.
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    String defValue = data.readString();
                    String result = this.getString(name, key, defValue);
                    reply.writeNoException();
                    // A null result is written as a null string, and the Proxy returns it as null.
                    reply.writeString(result);
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    List<String> result = this.getStringList(name, key);
                    reply.writeNoException();
                    // Written with writeStringList to match the Proxy's createStringArrayList.
                    reply.writeStringList(result);
                    return true;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    // Read as an int to match the Proxy's writeInt of the default.
                    int defValue = data.readInt();
                    int result = this.getInt(name, key, defValue);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    long defValue = data.readLong();
                    long result = this.getLong(name, key, defValue);
                    reply.writeNoException();
                    // The result is written after the no-exception marker, in the position the
                    // Proxy reads with readLong.
                    reply.writeLong(result);
                    return true;
                }
                case 6: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    // The default is read with readFloat, the third field after name and key.
                    float defValue = data.readFloat();
                    float result = this.getFloat(name, key, defValue);
                    reply.writeNoException();
                    reply.writeFloat(result);
                    return true;
                }
                case 7: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    // Any nonzero int counts as true; the Proxy only ever sends 1 or 0.
                    boolean defValue = data.readInt() != 0;
                    boolean result = this.getBoolean(name, key, defValue);
                    reply.writeNoException();
                    // Encoded as 1 or 0 for the Proxy's 0 != readInt test.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 8: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    // May be null when the Proxy wrote a null value.
                    String value = data.readString();
                    this.putString(name, key, value);
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    // The int value is read after name and key, matching the Proxy's putInt.
                    int value = data.readInt();
                    this.putInt(name, key, value);
                    reply.writeNoException();
                    return true;
                }
                case 10: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    // The long value is read after name and key, matching the Proxy's putLong.
                    long value = data.readLong();
                    this.putLong(name, key, value);
                    reply.writeNoException();
                    return true;
                }
                case 11: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    // The float value is read after name and key, matching the Proxy's putFloat.
                    float value = data.readFloat();
                    this.putFloat(name, key, value);
                    reply.writeNoException();
                    return true;
                }
                case 12: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    // Decoded with the same nonzero rule as case 7.
                    boolean value = data.readInt() != 0;
                    this.putBoolean(name, key, value);
                    reply.writeNoException();
                    return true;
                }
                case 13: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    // Gives the implementation a fresh list, or null if the Proxy sent a null
                    // list.
                    List<String> list = data.createStringArrayList();
                    this.putStringList(name, key, list);
                    reply.writeNoException();
                    return true;
                }
                case 14: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    // Nothing is written back except the no-exception marker below.
                    this.remove(name, key);
                    reply.writeNoException();
                    return true;
                }
                case 15: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    // The class loader of this object's runtime class is used to resolve
                    // Parcelable or Serializable values inside the map. Values whose classes it
                    // cannot load fail here, before putAll runs.
                    Map<?, ?> values = data.readHashMap(this.getClass().getClassLoader());
                    this.putAll(name, values);
                    reply.writeNoException();
                    return true;
                }
                case 16: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    Bundle value;

                    // The presence flag written by the Proxy decides whether Bundle.CREATOR reads
                    // a Bundle or null is passed on.
                    if (0 != data.readInt()) {
                        value = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        value = null;
                    }

                    this.putBundle(name, value);
                    reply.writeNoException();
                    return true;
                }
                case 17: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    // Only the set's name arrives; the implementation decides what clearing it
                    // means.
                    this.clear(name);
                    reply.writeNoException();
                    return true;
                }
                case 18: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    boolean result = this.contains(name, key);
                    reply.writeNoException();
                    // Encoded as 1 or 0 for the Proxy's 0 != readInt test.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 19: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    // The binder written by the Proxy's writeStrongBinder is read back and passed
                    // to PrefChangeCallback.Stub.asInterface before the implementation sees it.
                    PrefChangeCallback callback = PrefChangeCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(name, key, callback);
                    reply.writeNoException();
                    return true;
                }
                case 20: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    // Same conversion as case 19, but without a key, matching the Proxy's
                    // unregisterGlobalCallback.
                    PrefChangeCallback callback = PrefChangeCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterGlobalCallback(name, callback);
                    reply.writeNoException();
                    return true;
                }
                case 21: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    String key = data.readString();
                    // Reads name, key and binder in the order registerCallback's Proxy wrote them.
                    PrefChangeCallback callback = PrefChangeCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(name, key, callback);
                    reply.writeNoException();
                    return true;
                }
                case 22: {
                    data.enforceInterface(descriptor);
                    String name = data.readString();
                    // Reads name and binder in the order registerGlobalCallback's Proxy wrote
                    // them.
                    PrefChangeCallback callback = PrefChangeCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerGlobalCallback(name, callback);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Binder.onTransact handles framework codes such as ping and dump and returns
                    // false for codes it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
