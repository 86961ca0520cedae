/*
 * Keeps a process-wide pool of LpWebView instances, built the first time the SYNCHRONIZED Lazy is
 * read through Companion.getInstance. acquire sets up the pool on first use at the current size (1
 * by default), takes the first non-null slot and clears it, or builds a new view when every slot
 * is empty. Each view's context is a MutableContextWrapper, so acquire can point it at the
 * caller's context and recycle can point it back at the application context before a fresh view
 * fills a free slot. Only the slot scan in acquire runs under lock.
 */
package app.core.common.web;

import android.content.Context;
import android.content.MutableContextWrapper;

import com.brilaria.lazyprofit.web.LpWebView;

import app.ui.splash.progress.StringDecryptor;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class WebViewPool {
    public static final Companion Companion = new Companion(null);
    /**
     * Synchronized mode means threads that race on the first read still share one pool.
     */
    public static final Lazy<WebViewPool> instanceLazy;
    /**
     * Zero-length array used only as a monitor for acquire.
     */
    public final byte[] lock;
    /**
     * Null until initPool runs; every access checks it and throws an uninitialized-property
     * exception when it is still null.
     */
    public LpWebView[] pool;
    /**
     * Slot count and loop bound for every method; 1 until initPool sets it.
     */
    public int size;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final WebViewPool getInstance() {
            return (WebViewPool) WebViewPool.getInstanceLazy().getValue();
        }
    }

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, WebViewPool$1.INSTANCE);
    }

    public WebViewPool() {
        this.lock = new byte[0];
        this.size = 1;
    }

    public WebViewPool(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Default-argument bridge: bit 1 (value 2) of mask means count was left out, so the current
     * size is used, which is 1 unless initPool ran earlier.
     */
    public static void initPoolWithDefaults$default(WebViewPool webViewPool, Context context, int count, int mask, Object obj) {
        if ((mask & 2) != 0) {
            count = webViewPool.size;
        }
        webViewPool.initPool(context, count);
    }

    /**
     * Builds a view in each slot from 0 to size - 1, each with its own new wrapper around context,
     * and overwrites any view already there.
     */
    public final void fillPool(Context context) {
        int count = this.size;
        for (int i = 0; i < count; i++) {
            LpWebView[] slots = this.pool;
            if (slots == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            slots[i] = createView(new MutableContextWrapper(context));
        }
    }

    // Releases the view and puts a fresh view, reusing its context wrapper, into the first free slot.
    public final void recycle(LpWebView lpWebView) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        lpWebView.release();
        Context context = lpWebView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The cast assumes the view was built by this pool with a MutableContextWrapper; any other
        // context throws ClassCastException.
        MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) context;
        // Pointing the wrapper at the application context keeps the wrapper from holding the
        // Context that acquire set.
        mutableContextWrapper.setBaseContext(lpWebView.getContext().getApplicationContext());
        int count = this.size;
        // When no slot is free, the loop ends without building a view, and the released view is
        // not kept either.
        for (int i = 0; i < count; i++) {
            LpWebView[] slots = this.pool;
            if (slots == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            if (slots[i] == null) {
                if (slots != null) {
                    // The new view shares the released view's wrapper, and only the first empty
                    // slot is filled.
                    slots[i] = createView(mutableContextWrapper);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
            }
        }
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public final LpWebView createView(Context context) {
        // The view gets a WebChromeHandler and a PageWebViewClient, both built with their first
        // argument left out, so the client has no WebEventListener.
        LpWebView lpWebView = new LpWebView(context, null, 2, null);
        lpWebView.setWebChromeClient(new WebChromeHandler(null, 1, null));
        lpWebView.setWebViewClient(new PageWebViewClient(null, 1, null));
        return lpWebView;
    }

    // Takes the first pooled view, or creates a new one when the pool is empty.
    public final LpWebView acquire(Context context) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The first call sets up the pool at the default size, before the lock is taken.
        if (this.pool == null) {
            initPoolWithDefaults$default(this, context, 0, 2, null);
        }
        LpWebView lpWebView = null;
        synchronized (this.lock) {
            int count = this.size;
            int i = 0;
            while (true) {
                if (i < count) {
                    LpWebView[] slots = this.pool;
                    LpWebView pooled = null;
                    if (slots != null) {
                        pooled = slots[i];
                        if (pooled == null) {
                            i++;
                        } else {
                            LpWebView[] currentSlots = this.pool;
                            if (currentSlots != null) {
                                // Clearing the slot hands the view to the caller; the slot stays
                                // empty until recycle fills it again.
                                currentSlots[i] = null;
                                lpWebView = pooled;
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                } else {
                    break;
                }
            }
            if (lpWebView == null) {
                // A view built here is not stored in the pool.
                lpWebView = createView(new MutableContextWrapper(context));
            }
            // Views from both paths have a wrapper context, so each one ends up based on the
            // caller's context, for example an Activity.
            if (lpWebView.getContext() instanceof MutableContextWrapper) {
                Context viewContext = lpWebView.getContext();
                Intrinsics.checkNotNullExpressionValue(viewContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                ((MutableContextWrapper) viewContext).setBaseContext(context);
            }
            return lpWebView;
        }
    }

    /**
     * Replaces the array and drops any pooled views, then fills all count slots. With count 0 the
     * array is empty and acquire always builds new views; a negative count throws
     * NegativeArraySizeException.
     */
    public final void initPool(Context context, int count) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.size = count;
        this.pool = new LpWebView[count];
        fillPool(context);
    }
}
