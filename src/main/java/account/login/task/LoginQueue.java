/*
 * Merges overlapping prepare requests into one network request, and its result goes out to every
 * listener that asked while it was running. The running flag and pending list are static, so this
 * merging spans all LoginQueue instances, not just one. doPrepare queues the listener and starts a
 * request only when none is running. The success or error callback then calls drainPending, which
 * returns the queued listeners, empties the list and clears the flag so the next doPrepare starts
 * a fresh request.
 */
package account.login.task;

import android.os.Bundle;

import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.BaseLoginPresenter;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.ContextProvider;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginListener;
import account.sdk.core.login.model.ContentRecord;
import app.sdk.core.account.report.ReportDispatcher;
import app.sdk.core.http.api.ResultCallback;
import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LoginQueue extends BaseLoginPresenter {

    /**
     * Set by doPrepare when a request starts and cleared only inside drainPending, under the
     * pending lock.
     */
    public static AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Guarded by synchronizing on the list itself; holds the listeners waiting for the running
     * request's outcome, including the one that started it.
     */
    public static List<LoginListener> pending = new ArrayList<>();

    public LoginQueue(ContextProvider provider, int flags) {
        super(provider, flags);
    }

    public static ContextProvider getContextProvider(LoginQueue queue) {
        return queue.contextProvider;
    }

    /**
     * Not a read-only view: it delegates to drainPending, so calling it empties the queue and
     * clears the running flag.
     */
    public static Object[] getPendingSnapshot(LoginQueue queue) {
        return queue.drainPending();
    }

    /**
     * This and getSessionType return the same type field.
     */
    public static int getFlags(LoginQueue queue) {
        return queue.type;
    }

    public static int getSessionType(LoginQueue queue) {
        return queue.type;
    }

    @Override
    public void doPrepare(final LoginListener listener) {
        if (listener != null) {
            synchronized (pending) {
                pending.add(listener);
            }
        }
        // A request is already running; the listener is served when it completes.
        if (running.get()) {
            return;
        }
        // Only the caller that starts the request gets onPrePrepare and onPrepareFinish here;
        // listeners queued later hear nothing until the result arrives.
        running.set(true);
        if (listener != null) {
            listener.onPrePrepare(type);
            listener.onPrepareFinish();
        }
        ReportDispatcher.INSTANCE.reportStart(type);
        new RequestSender(contextProvider.getContext()).sendWithId(StringDecryptor.decrypt(new byte[]{15}, new byte[]{}), type, new ResultCallback<ContentRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    // onStart reaches only the listener that triggered the request, not others
                    // queued after it.
                    listener.onPreLogin(getFlags(LoginQueue.this));
                }
            }

            @Override
            public void onSuccess(ContentRecord content) {
                content.sync(getContextProvider(LoginQueue.this).getContext(), content);
                // Draining before the loop means the flag is already false while listeners run, so
                // a listener that calls doPrepare again starts a new request instead of joining
                // this finished one; elements that are not LoginListener are skipped.
                Object[] objs = getPendingSnapshot(LoginQueue.this);
                if (objs != null) {
                    System.currentTimeMillis();
                    for (Object obj : objs) {
                        if (obj instanceof LoginListener) {
                            System.currentTimeMillis();
                            LoginListener l = (LoginListener) obj;
                            l.onPrepareFinish();
                            l.onPrepared(content);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // The failure is reported, with the type field as the first value, before
                // listeners are drained.
                ReportDispatcher.INSTANCE.sendWithValue(getSessionType(LoginQueue.this), code, message);
                Object[] objs = getPendingSnapshot(LoginQueue.this);
                if (objs != null) {
                    System.currentTimeMillis();
                    for (Object obj : objs) {
                        if (obj instanceof LoginListener) {
                            System.currentTimeMillis();
                            LoginListener l = (LoginListener) obj;
                            l.onPrepareFinish();
                            l.onLoginFailed(code, message);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void prepareFromBundle(Bundle bundle, LoginListener listener) {
        super.prepareFromBundle(bundle, listener);
    }

    // Takes all waiting listeners, or null if none, and clears the running flag.
    public final Object[] drainPending() {
        synchronized (pending) {
            // An empty queue yields null rather than an empty array, which is why both callbacks
            // check for null before looping.
            Object[] objs = pending.size() > 0 ? pending.toArray() : null;
            pending.clear();
            // Clearing the flag under the same lock as the list means a listener added before this
            // point is in the snapshot, while one added after sees running false and starts its
            // own request.
            running.set(false);
            return objs;
        }
    }
}
