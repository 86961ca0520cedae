/*
 * Reports whether the device looks rooted by running up to three checks in order. It tests whether
 * the build tags contain a marker, whether any listed path exists, and whether running a command
 * yields at least one output line. isDeviceRooted stops at the first check that returns true. The
 * paths and the Runtime come in through the four-argument constructor. The one-argument form
 * passes empty path arrays and the process Runtime.
 */
package cn.jiguang.security;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class RootDetector {

    /**
     * Resolved once when the class loads and used to decode the command's standard output.
     */
    public static final Charset CHARSET = Charset.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    public final Context context;
    public final String[] rootFilePaths;
    public final String[] extraPaths;
    public final Runtime runtime;

    public RootDetector(Context context) {
        this(context,
                new String[]{},
                new String[]{},
                Runtime.getRuntime());
    }

    public RootDetector(
            Context context,
            String[] rootFilePaths,
            String[] extraPaths,
            Runtime runtime) {
        this.context = context;
        this.rootFilePaths = rootFilePaths;
        this.extraPaths = extraPaths;
        this.runtime = runtime;
    }

    private boolean hasTestKeys() {
        String buildTags = Build.TAGS;
        // A null Build.TAGS counts as no match.
        return buildTags != null && buildTags.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    private boolean hasRootFiles() {
        // An empty array returns false. A RuntimeException on one path, such as a
        // SecurityException, is logged, and the loop moves on to the next path.
        for (String rootFilePath : rootFilePaths) {
            try {
                if (new File(rootFilePath).exists()) {
                    return true;
                }
            } catch (RuntimeException e) {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rootFilePath));
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean canExecSu() {
        Process process = null;
        String[] command = {};

        try {
            process = runtime.exec(command);
            // try-with-resources closes the reader before the finally block destroys the process,
            // and the process is destroyed on every exit path.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), CHARSET))) {
                return reader.readLine() != null;
            }
        } catch (IOException e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        } catch (Exception e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

    /**
     * 是否已经 root
     *
     * @return true whether the device is rooted, else false
     */
    public boolean isDeviceRooted() {
        // Short-circuit evaluation skips the file checks and the process launch once an earlier
        // check returns true.
        return hasTestKeys() || hasRootFiles() || canExecSu();
    }
}
