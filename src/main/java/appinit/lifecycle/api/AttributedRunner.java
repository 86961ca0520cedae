/*
 * A one-shot gate for the attribution-complete callback; the flag and lock are static, so it is
 * one run per process across all dispatchers.
 */
package appinit.lifecycle.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class AttributedRunner {
    public static final AttributedRunner instance = new AttributedRunner();
    public static final AtomicBoolean attributed = new AtomicBoolean(false);
    public static final ReentrantLock lock = new ReentrantLock();

    // Only the first call runs the action; later calls return without doing anything
    public final void runOnceAttributed(AttributionType attributionType, Function1<? super AttributionType, Unit> function1) {
        Lock reentrantLock = lock;
        reentrantLock.lock();
        try {
            if (attributed.get()) {
                return;
            }
            // The flag is set under the lock but the action runs after the lock is released, so a
            // second thread returns at once instead of waiting; an action that throws still leaves
            // the flag set and is never retried.
            attributed.compareAndSet(false, true);
        } finally {
            reentrantLock.unlock();
        }
        function1.invoke(attributionType);
    }
}
