/*
 * Reports page-load events from a WebView through Dispatcher2 and measures how long loading takes.
 * onPageStarted resets startTime, and onLog and onProgress at 100 subtract it from the current
 * clock to get an elapsed cost in milliseconds. Before any page start, that cost counts from when
 * the object was created. onError builds its text without dispatching it, and shouldOverride lets
 * the WebView handle every url.
 */
package sdk.core.api;

import android.webkit.WebView;

import app.analytics.events.report.Dispatcher2;
import app.core.common.web.WebEventListener;

import app.ui.splash.progress.StringDecryptor;

public final class ListenerImpl implements WebEventListener {

    /**
     * Set at construction and reset on each page start; onLog and onProgress both read it, so they
     * measure from the latest start.
     */
    public long startTime = System.currentTimeMillis();

    @Override
    public void onPageStarted(String url, WebView view) {
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        // Reset before the dispatch so that later cost values begin at this page start rather than
        // at an earlier one.
        startTime = System.currentTimeMillis();
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url,
                StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
    }

    @Override
    public void onLog(String msg) {
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        // For example, a page start at 1000 ms and a log at 1350 ms give a cost of 350.
        long cost = System.currentTimeMillis() - startTime;
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg,
                StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cost,
                StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));

    }

    @Override
    public void onProgress(WebView view, int progress) {
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        // Every progress update is reported, including values below 100.
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + progress,
                StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
        // Only full progress sends the total elapsed time; partial values send just the percentage
        // above.
        if (progress == 100) {
            long cost = System.currentTimeMillis() - startTime;
            Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cost,
                    StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}));
        }
    }


    @Override
    public void onError(int code, String desc, String url) {
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        String s = StringDecryptor.decrypt(new byte[]{},
                new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + desc;
    }

    @Override
    public boolean shouldOverride(String url) {
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        // Returning false leaves every url to the WebView's own loading.
        return false;
    }
}
