/*
 * A process-wide one-shot gate for the privacy-agreed callback, shared by every dispatcher through
 * its static flag and lock.
 */
package appinit.lifecycle.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class InitRunner {
    public static final InitRunner instance = new InitRunner();
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final ReentrantLock lock = new ReentrantLock();

    // Only the first call runs the action; later calls return without doing anything
    public final void runOnce(Function0<Unit> function0) {
        Lock reentrantLock = lock;
        reentrantLock.lock();
        try {
            if (started.get()) {
                return;
            }
            // The action runs outside the lock, so a concurrent second caller returns at once
            // rather than waiting, and an action that throws is not run again.
            started.compareAndSet(false, true);
        } finally {
            reentrantLock.unlock();
        }
        function0.invoke();
    }
}
