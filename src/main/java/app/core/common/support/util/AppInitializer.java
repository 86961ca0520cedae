/*
 * Runs a subclass's setup once, on the first call to init, using a lock and a flag so later or
 * concurrent calls return without running it again. Anything the setup throws is swallowed.
 */
package app.core.common.support.util;

import android.app.Application;

import app.ui.splash.progress.StringDecryptor;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Result;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 应用初始化器，保证初始化逻辑只执行一次
 */
public abstract class AppInitializer {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Object lock = new Object();

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 初始化应用
     * @param context 应用上下文
     */
    public final void init(Application context) {
        // The check and the set happen under the same lock, so of two racing callers only the
        // first goes on. The flag is set before onInitialize runs, so a setup that fails is not
        // retried.
        synchronized (lock) {
            if (initialized.get()) {
                return;
            }
            initialized.compareAndSet(false, true);
        }

        // 初始化过程中的异常被捕获，不向外抛出
        Object result;
        // Any Throwable from onInitialize is caught here and not rethrown to the caller of init.
        try {
            onInitialize(context);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
    }

    /**
     * 具体初始化逻辑，由子类实现
     * @param context 应用上下文
     */
    public abstract void onInitialize(Application context);
}
