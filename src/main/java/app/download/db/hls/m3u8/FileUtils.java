/*
 * Static file helpers for local playlist storage. listEntries names the regular files beside a
 * path, or inside it when the path is a directory. writeFile replaces a file's contents with a
 * string, and readFile returns a whole file as a string. Failures come back as null, false or an
 * empty string, not as exceptions.
 */
package app.download.db.hls.m3u8;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    /**
     * Returns null for an empty path or one that does not exist. For a plain file it lists its
     * parent directory, so the file's own name can appear in the result.
     */
    public static List<String> listEntries(String manifest) {
        if (TextUtils.isEmpty(manifest)) {
            return null;
        }
        File file = new File(manifest);
        if (!file.exists()) {
            return null;
        }

        if (file.isDirectory()) {
            return listFileNames(file);
        }

        File parent = file.getParentFile();

        return listFileNames(parent);
    }

    /**
     * Synchronized on the class, so concurrent writes run one at a time. FileOutputStream
     * truncates an existing file, and any exception yields false.
     */
    public static synchronized boolean writeFile(String fileName, String writestr) {
        boolean status = false;
        try {
            FileOutputStream fout = new FileOutputStream(fileName);
            OutputStreamWriter owriter = new OutputStreamWriter(fout);
            BufferedWriter bwriter = new BufferedWriter(owriter);
            bwriter.write(writestr);
            bwriter.close();
            status = true;
        } catch (Exception e) {
        }
        return status;
    }

    /**
     * Returns bare names, not paths, of regular files directly in dir. Any name whose lowercase
     * form contains the StringDecryptor string is skipped. Order follows listFiles, which does not
     * promise any order.
     */
    public static List<String> listFileNames(File dir) {
        if (dir == null) {
            return null;
        }
        List<String> entries = new ArrayList<String>();

        File[] files = dir.listFiles();
        for(int i = 0; i < files.length; ++i) {
            File entry = files[i];
            if (entry.isFile()) {
                if (!entry.getName().toLowerCase().contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    entries.add(entry.getName());
                }
            }
        }
        return entries;
    }

    public static String readFile(final String fileName) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fileName);
            // The buffer is sized from available() and filled by one read call. The charset name
            // passed to the String constructor comes from StringDecryptor.
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            return new String(buffer, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ee) {
                    ee.printStackTrace();
                }
            }
        }
        // Reached after any exception, so a missing file and an empty file both give an empty
        // string.
        return "";
    }


}
