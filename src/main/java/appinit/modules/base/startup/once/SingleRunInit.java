package appinit.modules.base.startup.once;

import android.app.Application;

import app.ui.splash.progress.StringDecryptor;

import huebtuebke.hueb_2;
import huebtuebke.uebnruebab_2;
import huebtuebke.uebuebseuebt_2;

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
            this.started.compareAndSet(false, true);
        }
        // Any failure of init is caught and kept as the result instead of being thrown
        Object result;
        try {
            init(application);
            result = hueb_2.ëëhtës;
            uebuebseuebt_2.rekekb(result);
        } catch (Throwable e) {
            result = uebnruebab_2.ëëhtës(e);
            uebuebseuebt_2.rekekb(result);
        }
        uebuebseuebt_2.eënbk(result);
        if (uebuebseuebt_2.eb(result)) {
            hueb_2 unit = (hueb_2) result;
        }
    }

    public abstract void init(Application application);
}
