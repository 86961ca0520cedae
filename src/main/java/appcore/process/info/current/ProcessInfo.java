package appcore.process.info.current;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;

/** The name of the process this code runs in; other processes of the app are named "package:suffix". */
public final class ProcessInfo {
    private ProcessInfo() {
    }

    public static String currentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            int n = in.read(buf);
            int end = 0;
            while (end < n && buf[end] != 0) {
                end++;
            }
            return new String(buf, 0, end);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean isMainProcess() {
        String name = currentProcessName();
        return name == null || name.indexOf(':') < 0;
    }
}
