package sdk.crash.reporting.handlers;

import android.content.Context;

import app.crash.format.FileUtils;
import app.ui.splash.progress.StringDecryptor;
import app.crash.report.CacheContract;
import app.crash.report.CrashHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

public class LogFileReporter extends CrashHandler {

    public Context context;

    public LogFileReporter(Context context) {
        this.context = context;
    }

    public static boolean startsWithMarker(String line) {
        return line != null && line.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void handleCrash(CacheContract cache, Thread thread, Throwable throwable) {

        String pack = context.getPackageName();

        boolean hasCrashLog = false;

        // Attempt to read and parse the log file
        File logFile = new File(StringDecryptor.decrypt(new byte[]{}, new byte[]{})); 
        if(logFile.exists()) {
            try {
                File originalFile = cache.getFileStore().getFile(StringDecryptor.decrypt(new byte[]{}, new byte[]{})); 
                cache.setEntryType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), CacheContract.EntryType.DEFAULT);
                BufferedReader br = new BufferedReader(new FileReader(logFile));
                FileWriter out = new FileWriter(originalFile);
                String line, last = "";
                boolean read = false;
                while((line = br.readLine()) != null) {
                    if(!read && line.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) && line.contains(pack)) {
                        read = true;
                        hasCrashLog = true;
                    }
                    if(read) out.write(last + "\n"); //Write the previous line
                    if(read && line.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        out.write(line + "\n");
                        read = false;
                    }
                    last = line;
                }
                out.flush();
                FileUtils.closeQuietly(out);
                FileUtils.closeQuietly(br);
                if(!hasCrashLog && originalFile.exists()) originalFile.delete();
            } catch(Throwable ignored) {
            }
        }
        if(hasCrashLog) {
            return;
        }

        // Look for further log files named after the package
        File log_dir = new File(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        if(log_dir.exists()) {
            // First set up the filter for our application package
            File[] found = log_dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String name) {
                    return name.contains(pack);
                }
            });
            if(found != null) {
                for(final File f : found) {
                    try {
                        String name = f.getName();
                        if(!name.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{-110, 29}))) {
                            name = StringDecryptor.decrypt(new byte[]{}, new byte[]{-119, 57}) + name; 
                        }
                        // Then attach the found log file to the report
                        cache.getFileStore().storeFile(name, f);
                        cache.setEntryType(StringDecryptor.decrypt(new byte[]{80, 99, 69, 114, 65, 98}, new byte[]{}), CacheContract.EntryType.DEFAULT);
                    } catch(Throwable ignored) {}
                }
            }
        }
    }
}
