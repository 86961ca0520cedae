/*
 * A base class that runs a subclass's init at most once per instance, guarded by an instance flag
 * and lock rather than a process-wide gate.
 */
package appinit.modules.base.startup.once;

import android.app.Application;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Result;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SingleRunInit {
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final Object lock = new Object();

    static {
        StringDecryptor.decrypt(new byte[0], new byte[0]);
    }

    public final void runOnce(Application application) {
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        synchronized (this.lock) {
            if (this.started.get()) {
                return;
            }
            // The flag is set before init runs, so a failed init is never retried and a concurrent
            // caller returns at once rather than waiting for init to finish.
            this.started.compareAndSet(false, true);
        }
        // Any failure of init is caught and kept as the result instead of being thrown
        Object result;
        try {
            init(application);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if (!(result instanceof Result.Failure)) {
            Unit unit = (Unit) result;
        }
    }

    public abstract void init(Application application);
}
