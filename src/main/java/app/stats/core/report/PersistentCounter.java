/*
 * Counts named events in a static Properties and saves them to a per-process file in the app's
 * private storage. init loads that file once and creates a Handler on the given looper, with a
 * PersistentCounter as its callback. addEvent and scheduleFlush only post messages, so counting,
 * saving and reporting all run in order on that looper's thread. Message 1 increments a count and
 * schedules message 2, which saves the file. Message 3 reports every positive count, resets all
 * counters and saves. Calls made before init are dropped because handler is still null.
 */
package app.stats.core.report;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.io.IoUtils;
import app.crash.format.FileUtils;
import app.stats.core.state.CounterState;

import app.ui.splash.progress.StringDecryptor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class PersistentCounter
        implements Handler.Callback {

    /**
     * Process name plus a decrypted suffix, so each process keeps its own counter file.
     */
    public static final String FILE_NAME;

    /**
     * Null until init; while it is null, addEvent and scheduleFlush return without doing anything.
     */
    public static Handler handler = null;

    public final Context context;

    /**
     * Increments since the last successful save. Reaching 10 moves the save to the front of the
     * queue.
     */
    public int pendingCount;

    /**
     * Keys are a decrypted prefix plus an event name; values are counts stored as decimal strings.
     */
    public static final Properties counters = new Properties();

    /**
     * Set before the file is read, so a second init returns early even if loading failed.
     */
    public static boolean loaded;

    static {
        FILE_NAME = FileUtils.getProcessName() +
                StringDecryptor.decrypt(new byte[0], new byte[0]);
    }

    public PersistentCounter( Context context ) {
        this.context = context;
    }

    public static void addEvent( String message ) {
        Handler handler = PersistentCounter.handler;
        if (handler == null) {
            return;
        }
        // Only the name is posted; the count changes later on the handler's thread.
        handler.sendMessage(handler.obtainMessage(1, message));
    }

    public static void scheduleFlush() {
        Handler handler = PersistentCounter.handler;
        if (handler == null) {
            return;
        }
        // Removing the pending flush first debounces repeated calls, so the flush fires 3000 ms
        // after the last one.
        handler.removeMessages(3);
        PersistentCounter.handler.sendEmptyMessageDelayed(
                3, 3000L);
    }

    public static void init( Context context, Looper looper ) {
        FileInputStream inputStream = null;
        if (loaded) {
            return;
        }
        loaded = true;
        // The handler exists even if the file read below fails.
        handler = new Handler( looper, new PersistentCounter( context ) );
        try {
            try {
                inputStream = context.openFileInput( FILE_NAME );
                if ( inputStream != null ) {
                    counters.load( inputStream );
                } else {
                    // Code 22 is reported when no stream comes back. A missing file throws
                    // FileNotFoundException instead, which is caught as an IOException and leaves
                    // the counters empty.
                    StatReporter.reportCode( 22 );
                }
            }
            catch ( IOException e ) {
            }
            catch ( IllegalArgumentException e ) {
                if ( e.getMessage() != null && e.getMessage().contains(StringDecryptor.decrypt(new byte[0], new byte[0])) ) {
                    context.deleteFile(FILE_NAME);
                    StatReporter.reportCode(21);
                }
            }
        } finally {
            if (inputStream != null) {
                IoUtils.closeQuietly(inputStream);
            }
        }
    }

    @Override
    public boolean handleMessage( Message message ) {
        switch (message.what) {
            // Count one event and schedule saving the counters
            case 1: {
                String key = (String) message.obj;
                // Events are stored under the same decrypted prefix that case 3 looks for.
                key = StringDecryptor.decrypt(new byte[0], new byte[0]) + key;
                String count = counters.getProperty(key,
                        StringDecryptor.decrypt(new byte[0], new byte[0]));

                int currentCount = 0;
                try {
                    // An absent or non-numeric value counts as 0, so the first event stores 1.
                    currentCount = Integer.parseInt(count);
                } catch (NumberFormatException e) {
                }

                counters.setProperty(key, String.valueOf(currentCount + 1));

                this.pendingCount++;
                // Each increment cancels the pending save and re-arms it. With 1 to 9 unsaved
                // increments, the save runs 3000 ms after the latest one; the tenth runs it next.
                PersistentCounter.handler.removeMessages(2);
                if (this.pendingCount < 10) {
                    PersistentCounter.handler.sendEmptyMessageDelayed(2, 3000L);
                } else {
                    PersistentCounter.handler.sendMessageAtFrontOfQueue(
                            PersistentCounter.handler.obtainMessage(2));
                }
                return false;
            }
            // Save the counters to the file
            case 2: {
                FileOutputStream fileOutputStream = null;
                try {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces the file with the full
                    // current set of counters.
                    fileOutputStream = this.context.openFileOutput(FILE_NAME, 0);
                    if (fileOutputStream != null) {
                        counters.store(fileOutputStream, null);
                        // pendingCount resets only after a successful store, so failed saves keep
                        // counting toward the threshold of 10.
                        this.pendingCount = 0;
                    }
                }
                catch (Exception e) {
                }
                catch (AssertionError ae) {
                }
                finally {
                    if (fileOutputStream != null) {
                        IoUtils.closeQuietly(fileOutputStream);
                    }
                }
                return false;
            }
            // Report all positive counters, then reset and save them
            case 3: {
                // Keys without the prefix are not reported, but the clear below removes them as
                // well.
                Enumeration<Object> keys = counters.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    String prefix = StringDecryptor.decrypt(new byte[0], new byte[0]);
                    if (key.startsWith(prefix)) {
                        String eventNameClean = key.substring(
                                StringDecryptor.decrypt(new byte[0], new byte[0]).length());
                        String countStr = counters.getProperty(key,
                                StringDecryptor.decrypt(new byte[0], new byte[0]));
                        int currentCount = 0;
                        try {
                            currentCount = Integer.parseInt(countStr);
                        } catch (NumberFormatException e) {
                        }
                        // Zero or unparsable counts are not reported.
                        if (currentCount > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString(StringDecryptor.decrypt(new byte[0], new byte[0]), eventNameClean);
                            bundle.putInt(StringDecryptor.decrypt(new byte[0], new byte[0]), currentCount);

                            try {
                                // Puts at least one millisecond between consecutive reports.
                                Thread.sleep(1L);
                            } catch (InterruptedException e) {
                            }
                            StatReporter.getReporter().sendWithBundle(67297397, bundle);
                        }
                    }
                }

                // Records when the counters were last reported, just before they are reset.
                CounterState.setLongValue(System.currentTimeMillis());
                // Every key is cleared and a save is queued, so the file is emptied too. No
                // increment can slip in between report and clear, because both run on the
                // handler's thread.
                counters.clear();
                PersistentCounter.handler.sendEmptyMessage(2);
                return false;
            }
        }
        // Unknown codes are ignored. Returning false lets the Handler's own handleMessage run, and
        // a plain Handler does nothing there.
        return false;
    }

}
