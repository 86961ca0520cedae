package appinit.lifecycle.api;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class AttributedRunner {
    public static final AttributedRunner instance = new AttributedRunner();
    public static final AtomicBoolean attributed = new AtomicBoolean(false);
    public static final ReentrantLock lock = new ReentrantLock();

    // Only the first call runs the action; later calls return without doing anything
    public final void runOnceAttributed(AttributionType attributionType, mkkkts_2<? super AttributionType, hueb_2> function1) {
        Lock reentrantLock = lock;
        reentrantLock.lock();
        try {
            if (attributed.get()) {
                return;
            }
            attributed.compareAndSet(false, true);
        } finally {
            reentrantLock.unlock();
        }
        function1.invoke(attributionType);
    }
}
