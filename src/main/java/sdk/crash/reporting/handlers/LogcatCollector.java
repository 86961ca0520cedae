/*
 * Crash handler that runs an external command built from six decrypted arguments. It passes the
 * command's standard output stream to the cache writer under a decrypted key.
 */
package sdk.crash.reporting.handlers;

import app.ui.splash.progress.StringDecryptor;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.crash.report.CacheContract;
import app.crash.report.CrashHandler;

public class LogcatCollector extends CrashHandler
{
    @Override
    public void handleCrash(CacheContract contract, Thread thread, Throwable throwable)
    {
        List<String> command = new ArrayList<String>();

        command.add(StringDecryptor.decrypt(new byte[] {},
            new byte[] {}));

        command.add(StringDecryptor
            .decrypt(new byte[] {}, new byte[] {}));

        command.add(StringDecryptor.decrypt(new byte[] {},
            new byte[] {} ));

        command.add(StringDecryptor.decrypt(new byte[] {},
            new byte[] {}  ));

        command.add(StringDecryptor.decrypt(new byte[] {},
            new byte[] {}  ));

        command.add(StringDecryptor.decrypt(new byte[] {},
            new byte[] {}  ));

        // Any Throwable from exec or the writer is caught and dropped, so a failure here does not
        // leave handleCrash.
        try
        {
            Runtime runtime = Runtime.getRuntime();
            Process process = runtime.exec(command.toArray(new String[command.size()]));

            // This method neither reads nor closes the stream, and it does not wait for the
            // process; it only passes the stream on.
            InputStream logStream = process.getInputStream();

            contract.getWriter()
                .putStream(StringDecryptor.decrypt(new byte[] {},
                new byte[] {} ), logStream);
        }
        catch (Throwable e) {}
    }
}
