package reporting.crash.core.nativelib;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibLoader {
    public static String cachedAbi;

    public static String getCpuAbi() {
        if (cachedAbi != null) {
            return cachedAbi;
        }
        String property = getSystemProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(property)) {
            property = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        cachedAbi = property;
        return cachedAbi;
    }

    public static final void loadNativeLibrary(Context context, String libName) {
        String lib_file = System.mapLibraryName(libName);
        // Try to load the library from the app data
        String lib_dir = null;
        if(context.getFilesDir() != null) {
            lib_dir = findLibInDirs(lib_file, context.getFilesDir().getAbsolutePath());
        }
        String lib_path;
        if(!TextUtils.isEmpty(lib_dir)) {
            // This library was already found in app folder so use that
            lib_path = lib_dir;
        } else {
            // Then try to extract it directly from the source APK
            lib_path = extractLibFromApk(context.getApplicationInfo().publicSourceDir, context.getFileStreamPath(lib_file).getAbsolutePath(), lib_file);
        }
        if(TextUtils.isEmpty(lib_path)) {
            try {
                // Could not extract the library so just try from source directory
                System.loadLibrary(libName);
            } catch (Throwable t) {
                Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", t); 
            }
        } else {
            try {
                // Otherwise load the newly extracted library from application directory
                System.load(lib_path);
            } catch (Throwable t) {
                Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", t); 
            }
        }
    }

    public static void loadLibraryIfNeeded(Context context, String libName) {
        if(context==null)
            return;
        if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(getCpuAbi())) {
            try{
                System.loadLibrary(libName);
                return;
            }
            catch(Throwable ignored){

            }
        }
        loadNativeLibrary(context,libName);
    }
    public static String extractLibFromApk(String zipPath, String lib_path, String lib_name) {
        ZipFile zip = null;
        String success = null;
        try {
            zip = new ZipFile(zipPath);
            File result_file = new File(lib_path);
            if(result_file.exists()) {
                result_file.delete();
            }
            ZipEntry ze = zip.getEntry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    getLibDirName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lib_name);
            if (ze == null) {
                return null;
            }
            InputStream in = null;
            FileOutputStream out = null;
            try {
                in = zip.getInputStream(ze);
                out = new FileOutputStream(lib_path);
                byte[] buffer = new byte[4096];
                int numOfRead;
                while ((numOfRead = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, numOfRead);
                }
                out.flush();
                out.close();
                result_file.setReadable(true, false);
                result_file.setExecutable(true, false);
                success = lib_path;
            } catch (Exception e2) {
            } finally {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            }
            return success;
        } catch (Exception e) {
            return null;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                }
            }
        }
    }
    public static String findLibInDirs(String lib_name, String search_path) {
        if(!TextUtils.isEmpty(search_path)) {
            String[] search_dirs = search_path.split(StringDecryptor.decrypt(new byte[]{-22}, new byte[]{})); 
            for(String dir : search_dirs) {
                File lib_file = new File(dir, lib_name);
                if(lib_file.canRead()) return lib_file.getAbsolutePath();
            }
        }
        return null;
    }
    public static String getSystemProperty(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        } else {
            String value = null;
            try {
                Class<?> cls = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                Method method = cls.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.class);
                method.setAccessible(true);
                value = (String) method.invoke(null, key);
            } catch (Throwable t) { }
            return value;
        }
    }
    public static String getLibDirName() {
        String abi = getCpuAbi();
        String result;
        if(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(abi) || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(abi)) {
            result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(abi)) {
            result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        return result;
    }
}
