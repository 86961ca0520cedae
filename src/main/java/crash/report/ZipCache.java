package crash.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import app.crash.format.FileUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.crash.report.CacheContract;
import crashkit.collector.contract.files.CrashInfo;
import sdk.crash.reporting.handlers.LogFileReporter;
import app.io.IoUtils;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

/**
 * Collects the files of a directory and in-memory entries into a ZIP bundle
 * and caches per-entry values in shared preferences.
 */

public class ZipCache implements Parcelable, CacheContract {
    @NonNull
    public final File serialFile;
    @Nullable
    public final Throwable error;
    public final File directory;
    public Map<String, EntryType> typesByPrefix = new HashMap<>();
    public Map<String, String> checksums = new HashMap<>();
    public final FileStore fileStore;
    public final BundleWriter writer;

    /**
     * Prepares the cache for the given directory.
     *
     * @param directory the directory to work from
     * @param serialFile where to store the parcelable version of the cache
     * @param error a throwable whose stack trace identifies the entries.
     *              Optional, may be <code>null</code>.
     */
    public ZipCache(
            @NonNull final File directory,
            @NonNull final File serialFile,
            @Nullable final Throwable error
    ) {
        this.serialFile = serialFile;
        writer = new BundleWriter();
        fileStore = new FileStore();
        this.directory = directory;
        if (this.directory.exists()) { /* do nothing */ }
        else { this.directory.mkdirs(); }
        this.error = error;
    }

    public File getDirectory() { return directory; }


    public void clear() {
        try { FileUtils.deleteDirectory(getDirectory()); }
        catch(final IOException err) { /* ignore */ }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void setEntryType(
            final String prefix,
            @Nullable final EntryType arg
    ) {
        if( arg == null ) typesByPrefix.remove(prefix);
        else typesByPrefix.put(prefix, arg);
    }

    @Override
    public CacheContract.CacheWriter getWriter() { return writer; }

    @Override
    public CacheContract.CacheFiles getFileStore() { return fileStore; }

    /**
     * @param context the context to use for retrieving checksums, if there
     *                are any
     * @return the zip bytes and the serialized properties
     * @throws IOException if we cannot read the old data or create the new
     */
    @SuppressWarnings("RedundantThrows")
    public ByteKeyPair snapshot( final Context context) throws IOException {
        return buildBundle( context, false);
    }

    /**
     * @param context the context to use for retrieving checksums, if there
     *                are any
     * @param includeFiles whether to include the files of the directory
     * @throws IOException if we cannot read the old data or create the new
     */
    @NonNull
    public ByteKeyPair buildBundle(
            final Context context,
            final boolean includeFiles
    ) throws IOException {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final ZipOutputStream zos = new ZipOutputStream(baos);

        // create the zip entry to hold what went wrong, if we can
        final ZipEntry errEntry = new ZipEntry( StringDecryptor.decrypt(
                new byte[]{}, new byte[]{}
        ) );
        final String errHash = ( error == null ? null :
                CacheHelper.stackKey(error) );
        if( errHash != null ) {
            errEntry.setComment( StringDecryptor.decrypt(
                    new byte[]{}, new byte[]{}
                    ) + errHash
            );
            checksums.put(
                    StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    ),
                    errHash
            );
        } else { /* do nothing */ }
        zos.putNextEntry(errEntry);

        // loop over files in the directory and buffer them
        boolean foundCrash = false;
        boolean foundLog = false;
        final File[] subfiles;
        if( !includeFiles || ((subfiles = directory.listFiles()) == null) )
            ; // do nothing when we don't want to add files to our bundle
        else for (final File subfile : subfiles)
            if (subfile.length() <= 0) {
                // do nothing
            } else { // add data into the ZIP file
                final String name = subfile.getName();
                if (CrashInfo.isCrashFile(name)) foundCrash = true;
                if (LogFileReporter.startsWithMarker(name)) foundLog = true;
                final Pair<String, String> p =
                        resolveEntry(context, name, subfile, errHash);
                if( p != null ) writer.putString(p.first, p.second);
                else {
                    final ZipEntry ze = new ZipEntry( entryName(name) );
                    zos.putNextEntry(ze);
                    FileUtils.copyStream(
                            new FileInputStream(subfile),
                            zos
                    );
                    zos.closeEntry();
                }
            }

        // record the flags only when a version name is present
        final String versionName = writer.getString( StringDecryptor.decrypt(
                new byte[]{}, new byte[]{}
                ) );
        if( versionName != null ) {
            writer.putString( StringDecryptor.decrypt(
                    new byte[]{}, new byte[]{}
                    ), foundLog
                    ? StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    ) : StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    )
            );
            writer.putString( StringDecryptor.decrypt(
                    new byte[]{}, new byte[]{}
                    ), foundCrash
                    ? StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    ) : StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    )
            );

            final boolean releaseBuild = versionName.contains(
                    StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    ) );
            writer.putString( StringDecryptor.decrypt(
                    new byte[]{}, new byte[]{}
                    ), releaseBuild
                    ? StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    ) : StringDecryptor.decrypt(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        } else { /* do nothing */ }

        // add in the other files as well
        final Map bundleBytes = writer.getBinaryEntries();
        for ( final Object o : bundleBytes.keySet()) {
            final String name = (String) o;
            final byte[] bytes = (byte[]) bundleBytes.get(name);
            if ((bytes == null) || (bytes.length == 0)) {
                // do nothing
            } else { // write the new entry or override using the cache
                final Pair<String, String> p =
                        resolveEntry(context, name, bytes, errHash);
                if (p != null) writer.putString(p.first, p.second);
                else {
                    final ZipEntry entry = new ZipEntry( entryName(name) );
                    zos.putNextEntry( entry);
                    zos.write(bytes);
                    zos.closeEntry();
                }
            }
        }

        writer.buildEntries();
        final byte[] serialized = (byte[]) bundleBytes.get(
                StringDecryptor.decrypt(
                        new byte[]{}, new byte[]{}
                        )
        );
        // write the properties entry last, after the other entries have
        // added their values to it
        zos.putNextEntry(new ZipEntry(
                entryName(
                        StringDecryptor.decrypt(
                                new byte[]{},
                                new byte[]{}
                        )
                )
        ) );
        zos.write(serialized);
        zos.closeEntry();
        zos.flush();
        zos.close();

        // build a bundle to hold these binary blobs
        final byte[] bundleZip = baos.toByteArray();
        return new ByteKeyPair(bundleZip, serialized);
    }

    public final Pair<String, String> resolveEntry( final Context context,
                                               final String entryName,
                                               final Object entryData,
                                               final String errorHash) {
        String at = null;
        EntryType entryType = null;
        String entryHash = null;
        String matchedPrefix = null;
        for( final String entryPrefix : typesByPrefix.keySet() ) {
            if( !entryName.startsWith(entryPrefix) ) continue;
            final EntryType prefixType = typesByPrefix.get(entryPrefix);
            if( prefixType != null ) {
                if( prefixType == EntryType.SIMPLE ) at = CacheHelper.lookup(
                        context, entryPrefix, errorHash, null, EntryType.SIMPLE
                );
                else {
                    if( entryHash == null ) {
                        entryHash = ( entryData instanceof File
                                ? CacheHelper.hashFile((File) entryData)
                                : CacheHelper.hashBytes((byte[]) entryData)
                        );
                    } else { /* do nothing */ }
                    at = CacheHelper.lookup(context, entryPrefix, errorHash,
                            entryHash, prefixType);
                }
                entryType = prefixType;
            } else { /* skip it */ }
            matchedPrefix = entryPrefix;
            if( at != null ) break;
        }
        if( at != null )
            return Pair.create(
                    StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    ) + matchedPrefix,
                    at
            );
        else if( ( entryType != null ) && ( entryHash != null ) )
            checksums.put(entryName, entryHash);
        else { /* do nothing */ }
        return null;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final String serialFileName = serialFile.getAbsolutePath();
        dest.writeString( serialFileName);
        ObjectOutputStream oos = null;
        try {
            final File file = new File(serialFileName);
            file.getParentFile().mkdirs();
            //noinspection IOResourceOpenedButNotSafelyClosed
            oos = new ObjectOutputStream( new FileOutputStream(file) );
            oos.writeObject(this);
        } catch (final IOException err) {
            Log.e(
                    StringDecryptor.decrypt( new byte[]{}, new byte[]{}
                    ),
                    StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    ),
                    err
            );
        } finally { IoUtils.closeQuietly(oos); }
    }

    /**
     * @param context the context to use for writing preferences
     * @param bundleBytes the bytes of the zip to read the entry names from
     * @param key the value to store under the resolved keys
     */
    public void restore(
            @NonNull final Context context,
            final byte[] bundleBytes,
            @NonNull final String key
    ) {
        final ByteArrayInputStream bais = new ByteArrayInputStream(
                bundleBytes );
        final ZipInputStream zis = new ZipInputStream( bais );
        ZipEntry next;

        try {
            final String destDirPath = context.getFilesDir().getCanonicalPath();
            final String errHash =
                    checksums.get( StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                            ) );
            while ((next = zis.getNextEntry()) != null) {
                final String destName = next.getName();
                final String destFilePath = new File(destDirPath, destName)
                        .getCanonicalPath();
                if (!destFilePath.startsWith(destDirPath))
                    throw new SecurityException(
                            StringDecryptor.decrypt(
                                    new byte[]{}, new byte[]{}
                            ) + next.getName()
                    );
                else { /* continue */ }

                final String checksumKey = baseName(destName);
                final String checksumVal = checksums.get(checksumKey);
                for ( final String prefix : typesByPrefix.keySet()) {
                    if( checksumKey.startsWith(prefix) ) {
                        final EntryType type = typesByPrefix.get(prefix);
                        Log.v( StringDecryptor.decrypt(
                                new byte[]{},
                                new byte[]{}
                        ), StringDecryptor.decrypt(
                                new byte[]{},
                                new byte[]{}
                        ) + type + StringDecryptor.decrypt(
                                new byte[]{}, new byte[]{}
                        ) + checksumKey
                        );
                        CacheHelper.savePref(
                                context, prefix, errHash, checksumVal, type, key
                        );
                    } else { /* keep looking */ }
                }
            }
        }
        catch ( final IOException | SecurityException err) {
            // do nothing with these
        } finally {
            FileUtils.closeQuietly(zis);
            FileUtils.closeQuietly(bais);
        }
    }

    /** @return the file name without the directory structure */
    @Nullable
    public final String baseName(final String path) {
        if (path == null) return null;
        try {
            final int idx = path.lastIndexOf('/') + 1;
            if (idx ==
                    path.length()) // has a trailing slash, empty base name
                return entryName("");
            else return path.substring(idx);
        } catch (final IndexOutOfBoundsException err) {
            return null;
        }
    }

    /** Finds the name of the zip entry to have for the given file name */
    public final String entryName( final String fileName) {
        if( fileName == null ) return null;
        return StringDecryptor.decrypt(
                new byte[]{}, new byte[]{}
        ) + fileName;
    }

    /**
     * Collects binary and string entries in memory for the bundle.
     */
    @VisibleForTesting
    public class BundleWriter implements CacheWriter {
        public Map<String, byte[]> binaryEntries;
        public Map<String /* key */, String /* value */>
                stringEntries;

        public BundleWriter() {
            binaryEntries = new HashMap<>();
            stringEntries = new LinkedHashMap<>();
        }

        /**
         * Builds the entries for this module.
         * @throws IOException when we cannot open buffers
         */
        public final Map<String, byte[]> buildEntries() throws IOException {
            // create a copy of the binary data that can be mutated if
            // necessary
            synchronized ( this) {
                final HashMap<String, byte[]> newEntries =
                        new HashMap<>( binaryEntries);

                // then: add the serialized properties
                final byte[] properties =
                        serializeProperties();
                newEntries.put( StringDecryptor.decrypt(
                        new byte[]{}, new byte[]{}
                        ), properties);

                // also store them in the live entries
                putBytes( StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}
                ), properties);

                return newEntries;
            }
        }

        /**
         * @return the serialized string entries as bytes
         */
        @VisibleForTesting( otherwise = VisibleForTesting.PACKAGE_PRIVATE )
        public byte[] serializeProperties() {
            StringBuilder curr = new StringBuilder(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            String name, value;

            // add the leading entries first
            name = stringEntries.get(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            if( name != null ) {
                curr.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                curr.append(name);
                curr.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            name = stringEntries.get(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            if( name != null ) {
                curr.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                curr.append(name);
                curr.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            name = stringEntries.get(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            if( name != null ) {
                curr.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                curr.append(name);
                curr.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            // loop over the other preferences and write them in
            for( final String key : stringEntries.keySet() ) {
                value = stringEntries.get(key);
                if( key.equals(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                ) || key.equals(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                ) || key.equals(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                ) || key.equals(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                ) ) continue;
                curr.append(key); //append key
                curr.append('=');
                curr.append(value);
                if (curr.charAt(curr.length() - 1) == '\n') // remove trailing newline
                    curr.deleteCharAt(curr.length() - 1);
                if (value != null && value.length() >= 0x000f) // different separator for long values
                    curr.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                else
                    curr.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            // the last entry goes at the end
            value = stringEntries.get(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            if( value != null ) {
                curr.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                curr.append(value);
                curr.append("\n");
            }
            else { /* do nothing */ }

            while ((curr.length() - 1 > 0 && curr.charAt(curr.length() - 1) ==
                    ',') || curr.charAt(curr.length() - 1) == '\n')
                curr.deleteCharAt(curr.length() - 1);
            curr.append('}');
            return curr.toString().getBytes( Charset.forName(
                    StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    ) ) );
        }

        public final Map<String, byte[]> getBinaryEntries() {
            return binaryEntries;
        }

        @Override
        public void putFile(
                final String key,
                final File file
        ) throws FileNotFoundException {
            putStream( key, new FileInputStream(file) );
        }

        @Override
        public void putStream( final String key,
                               @NonNull final InputStream data) {
            // buffers the whole stream in memory before storing it
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            FileUtils.copyStream( data, baos );
            putBytes( key, baos.toByteArray());
        }

        @Override
        public void putText(final String key, final String data) {
            putBytes( key, data.getBytes( Charset.forName(
                    StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    )
            ) ) );
        }

        public void putBytes( final String key, final byte[] value) {
            if( value == null ) return;
            else {
                // entries larger than 3072000 bytes are replaced by a
                // placeholder
                byte[] cachedValue = ( value.length > 0x2EE000
                        ? StringDecryptor.decrypt(
                                new byte[]{}, new byte[]{}
                                )
                        .getBytes(
                                Charset.forName(
                                        StringDecryptor.decrypt(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                )
                        )
                        : value
                );
                binaryEntries.put(key, cachedValue);
            }
        }

        @Override
        public void putString(
                final String key,
                final String value
        ) {
            if (key == null) return;
            String cleanKey = key, cleanValue = value;
            if (cleanKey.contains(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            ))
                cleanKey = cleanKey.replace(',', ';');
            if (cleanKey.contains(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            ))
                cleanKey = cleanKey.replace('=', '-');
            if (cleanValue != null && cleanValue.contains(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            ))
                cleanValue = cleanValue.replace(',', ';');
            if (!(
                    StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    ).equals(cleanKey)
                    || StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    ).equals(cleanKey)
            ) && cleanValue != null && cleanValue.length() > 500)
                cleanValue = cleanValue.substring(0, 500);
            if (cleanValue == null)
                cleanValue = StringDecryptor.decrypt(
                        new byte[]{}, new byte[]{}
                );
            stringEntries.put(cleanKey, cleanValue);
        }

        @Override
        public byte[] getBytes(final String key) {
            return binaryEntries.get(key);
        }

        public String getString(final String key) {
            return stringEntries.get(key);
        }
    }

    /**
     * Stores and resolves files inside the cache directory.
     */
    public class FileStore implements CacheFiles {
        public FileStore() { }
        @Override
        public void storeFile( @NonNull final String key,
                               @NonNull final File file) throws IOException {
            FileUtils.copyFile(file, new File( getDirectory(), key) );
        }

        @Override
        public File getFile(@NonNull final String relPath) {
            return new File(getDirectory(), relPath);
        }
    }

    public static final Creator<ZipCache> CREATOR =
            new Creator<ZipCache>() {
                @Override
                public ZipCache createFromParcel(final Parcel in) {
                    final String path = in.readString();
                    ZipCache retVal = null;
                    ObjectInputStream ois = null;
                    try {
                        //noinspection IOResourceOpenedButNotSafelyClosed
                        ois = new ObjectInputStream(new FileInputStream(path));
                        retVal = (ZipCache) ois.readObject();
                    } catch (final IOException | ClassNotFoundException err) {
                        err.printStackTrace();
                    } finally { IoUtils.closeQuietly(ois); }
                    return retVal;
                }

                @Override
                public ZipCache[] newArray(final int size) {
                    return new ZipCache[size];
                }
            };

    /**
     * Stores and looks up entry values in shared preferences, keyed by error
     * and file hashes.
     */
    @VisibleForTesting
    public static class CacheHelper {
        // entries older than 30 days are discarded
        public static long maxAgeMillis =
                30L * 24L * 60L * 60L * 1000L;

        /**
         * Gets the cached data for the given error and file, if it exists. Will
         * return <code>null</code> if <code>maxAgeMillis</code> have passed
         * since the timestamp stored in the value.
         *
         * @param context the context to use for fetching preferences
         * @param path the file path to use to find data
         * @param errHash any associated error data
         * @param fileHash any checksum of the file to use to find data
         * @param type what type of file this is (simple, alternate, concat, dual)
         */
        @Nullable
        public static String lookup( final Context context,
                              @NonNull final String path,
                              @Nullable final String errHash,
                              @Nullable final String fileHash,
                              @Nullable final EntryType type
        ) { return readValue(context, path, errHash, fileHash, type); }

        /**
         * @param context the context to use for writing data
         * @param fileName the name of the file to identify in the cache
         * @param errHash an associated identifier for tracking an error, such
         *                as a hash of a stack trace
         * @param fileHash a hash of the file to use for identifying data
         * @param type what kind of zip entry this is, <code>ALTERNATE</code>
         *             uses the file hash while <code>CONCAT</code> uses
         *             both
         * @param hash the value field to write under the key(s) specified
         */
        @SuppressLint("ApplySharedPref")
        @VisibleForTesting
        public static void savePref( @NonNull final Context context,
                                     @NonNull final String fileName,
                                     @Nullable final String errHash,
                                     @Nullable final String fileHash,
                                     @Nullable final EntryType type,
                                     @NonNull final String hash) {
            if( type == null ) return;
            String altKey, altVal;
            switch( type ) {
                case SIMPLE:
                    altKey = errHash;
                    if( !TextUtils.isEmpty(altKey) ) ;
                    else altKey = null;
                    altVal = null;
                    break;
                case ALTERNATE:
                    altKey = fileHash;
                    if( !TextUtils.isEmpty(altKey) ) ;
                    else altKey = null;
                    altVal = null;
                    break;
                case CONCAT:
                    altKey = errHash; altVal = fileHash;
                    if( TextUtils.isEmpty(altKey)
                            || TextUtils.isEmpty(altVal) )
                        // cannot do anything if either key has no value
                        altKey = null;
                    else
                        // append the file hash to the error hash
                        altKey += altVal;
                    altVal = null;
                    break;
                case DUAL:
                    altKey = errHash; altVal = fileHash;
                    if( TextUtils.isEmpty(altKey) ) altKey = null;
                    if( TextUtils.isEmpty(altVal) ) altVal = null;
                    // build up a value for both keys as applicable
                    break;
                default:
                    altKey = null;
                    altVal = null;
                    break;
            }
            final SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(
                    context, prefsName(fileName), Context.MODE_PRIVATE
            );
            final SharedPreferences.Editor editor = prefs.edit();
            final int expectedVersion = FileUtils.versionCode(context);
            final int currentVersion = prefs.getInt(
                    StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    ), -1);
            if( currentVersion == expectedVersion ) { /* do nothing */ }
            else {
                // current value is of the wrong version, clear the cache
                editor.clear();
                editor.putInt( StringDecryptor.decrypt(
                        new byte[]{}, new byte[]{}
                        ), expectedVersion);
            }
            final int expectedEncoderVer = 1;
            final int currentEncoderVer = prefs.getInt(
                    StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    ), 1);
            if( currentEncoderVer == expectedEncoderVer ) { /* do nothing */ }
            else {
                // current value is of the wrong version, clear the cache
                editor.clear();
                editor.putInt( StringDecryptor.decrypt(
                        new byte[]{}, new byte[]{}
                        ),
                        expectedEncoderVer);
            }

            if( altKey != null ) editor.putString( altKey, hash);
            else { /* skip */ }
            if( altVal != null ) editor.putString( altVal, hash);
            else { /* skip */ }
            editor.commit();
        }

        /**
         * Hashes the given bytes, used for keys.
         */
        @VisibleForTesting
        public static String hashBytes(final byte[] bytes) {
            return FileUtils.hexDigest(bytes);
        }

        @VisibleForTesting
        public static String hashFile(final File file) {
            return FileUtils.digestFile(file);
        }

        public static String prefsName( @NonNull final String fileName) {
            return StringDecryptor.decrypt(
                    new byte[]{}, new byte[]{}
            ) + fileName;
        }

        /**
         * Builds a digest from the first frames of the stack trace.
         *
         * @return a string or <code>null</code> if we are unable to do anything
         */
        @VisibleForTesting
        @Nullable
        public static String stackKey(@Nullable final Throwable error) {
            if (error == null) return null;
            final StackTraceElement[] stack = error.getStackTrace();
            if( stack.length == 0 ) return null;
            final StringBuilder sb = new StringBuilder(describeFrame(stack[0]));
            if (stack.length >= 3)
                sb.append(describeFrame(stack[2]));
            if (stack.length >= 4)
                sb.append(describeFrame(stack[3]));
            return FileUtils.digestText( sb.toString());
        }
        public static String describeFrame(
                final StackTraceElement traceElement) {
            return traceElement.getClassName()
                    + StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}
                    )
                    + traceElement.getMethodName()
                    +
                    (traceElement.isNativeMethod()
                            ? StringDecryptor.decrypt(
                                    new byte[]{}, new byte[]{}
                            )
                            : (traceElement.getFileName() != null
                            ? StringDecryptor.decrypt(
                                    new byte[]{}, new byte[]{}
                                    )
                                    +
                                    traceElement.getFileName()
                                    +
                                    StringDecryptor.decrypt(
                                            new byte[]{}, new byte[]{}
                                    )
                            : StringDecryptor.decrypt(
                                    new byte[]{}, new byte[]{}
                                    )));
        }

        @SuppressLint("ApplySharedPref")
        public static String readValue( @NonNull final Context context,
                                 @NonNull final String fileName,
                                 @Nullable final String errHash,
                                 @Nullable final String fileHash,
                                 @Nullable final EntryType type ) {
            if( type == null ) return null;
            final SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(
                    context, prefsName(fileName), Context.MODE_PRIVATE
            );
            // check staleness
            final long earliestTimestamp = System.currentTimeMillis()
                    - maxAgeMillis;
            String key1, key2;
            switch( type ) {
                case SIMPLE:
                    key1 = errHash;
                    key2 = null;
                    break;
                case ALTERNATE:
                    key1 = fileHash;
                    key2 = null;
                    break;
                case CONCAT:
                    // append the file hash to the error hash
                    key1 = errHash + fileHash;
                    key2 = null;
                    break;
                case DUAL:
                    key1 = errHash; key2 = fileHash;
                    break;
                default:
                    key1 = null; key2 = null;
                    break;
            }
            String errVal;
            for ( final String key : new String[]{key1, key2}) {
                if( key == null ) continue;
                if( ( errVal = prefs.getString(key, null) ) == null )
                    continue;
                else if( timestampOf(errVal) > earliestTimestamp )
                    return errVal;
                else {
                    // remove the stale entry and continue
                    prefs.edit().remove(key).commit();
                }
            }
            return null;
        }

        /**
         * Parses the seconds after the last underscore of the value.
         *
         * @return the timestamp in milliseconds, or 0 if it cannot be parsed
         */
        public static long timestampOf( final String now) {
            long millis = 0L;
            if (now != null && now.length() >= 0x000f)
                try {
                    final int loc = now.lastIndexOf(
                            '_'
                    );
                    final String textData =
                            now.endsWith(
                                    StringDecryptor.decrypt(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            )
                                    ? now.substring(loc + 1, now.length() - 4)
                                    : now.substring(loc + 1);
                    millis = Long.parseLong(textData);
                    millis *= 1000L;
                } catch (final NumberFormatException | IndexOutOfBoundsException err) {
                    millis = 0L;
                }
            return millis;
        }
    }
}
