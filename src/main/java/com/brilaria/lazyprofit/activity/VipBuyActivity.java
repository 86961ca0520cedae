/*
 * Hosts a web fragment shown either full screen or as a fixed-height panel, configured entirely
 * from intent extras. initData reads the panel height and theme id and applies a theme. bindViews
 * reads the other extras, stores cache settings on a shared interceptor, builds the fragment once
 * with its arguments, size and background, and swaps it into the container. The fragment gets a
 * callback that finishes the activity at most once, guarded by the closing flag. After each
 * resume, a delayed task recolors the background layout.
 */
package com.brilaria.lazyprofit.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilaria.lazyprofit.R;

import sdk.core.api.Dimensions;
import sdk.core.api.Sdk;
import app.sdk.core.api.PageListener;
import app.common.core.binding.FragmentBinding;
import app.core.common.web.WebCacheInterceptor;
import lib.core.common.ui.BindingActivity;
import core.plugin.sdk.purchase.MainThread;
import app.hybrid.sdk.ui.WebViewFragment;
import toolkit.ui.ext.window.WindowHelper;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.HashMap;

public final class VipBuyActivity extends BindingActivity<FragmentBinding> {

    /**
     * Built once in bindViews; the null check there keeps a second bindViews call from creating
     * another fragment.
     */
    public WebViewFragment contentFragment;
    /**
     * Set in initData; a positive value forces the container height, truncated to int, so 480.7
     * becomes 480 pixels.
     */
    public float panelHeight;
    public int themeRes;
    /**
     * Assigned at the end of bindViews; applyBackgroundColor throws if this is still null.
     */
    public FrameLayout backgroundLayout;
    /**
     * Set to true by the close callback so that later invocations return early.
     */
    public boolean closing;

    @Override
    public FragmentBinding inflateBinding(LayoutInflater inflater) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        FragmentBinding binding = FragmentBinding.inflate(inflater);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return binding;
    }

    /**
     * The panel resize only takes effect if initData has already set panelHeight positive.
     */
    @Override
    public void bindViews(FragmentBinding view, Bundle savedInstanceState) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        ViewGroup container;

        WindowHelper.setupWindow(this);
        WindowHelper.setupFlags(this);

        // Casting assumes the container's parent gives it FrameLayout.LayoutParams; other
        // parameter types would raise ClassCastException.
        if (panelHeight > 0) {
            container = view.fragmentContainer;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            Intrinsics.checkNotNull(
                    params,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            ((FrameLayout.LayoutParams) params).height = (int) panelHeight;
            container.setLayoutParams(params);
        }

        // Bundle.getInt yields 0 for a missing key, so these stay null only when there are no
        // extras at all.
        Integer padding = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            padding = extras.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        Integer width = null;
        extras = getIntent().getExtras();
        if (extras != null) {
            width = extras.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        Integer height = null;
        extras = getIntent().getExtras();
        if (extras != null) {
            height = extras.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        // The decrypted default URL is replaced only when the extra holds a non-null string.
        String url = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        extras = getIntent().getExtras();
        if (extras != null) {
            String s = extras.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (s != null) url = s;
        }

        String params = "";
        extras = getIntent().getExtras();
        if (extras != null) {
            String s = extras.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (s != null) params = s;
        }

        int bgRes = 0;
        extras = getIntent().getExtras();
        if (extras != null) {
            bgRes = extras.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        Object extraData = null;
        extras = getIntent().getExtras();
        if (extras != null) {
            extraData = extras.getSerializable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        // Starts at -1, but any extras bundle without this key turns it into 0.
        int rawResId = -1;
        extras = getIntent().getExtras();
        if (extras != null) {
            rawResId = extras.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        String localPath = "";
        extras = getIntent().getExtras();
        if (extras != null) {
            String s = extras.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (s != null) localPath = s;
        }

        String fragmentTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + rawResId
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + localPath;

        // The raw resource id and local path go to the singleton, so every user of that instance
        // sees the values from this call.
        WebCacheInterceptor interceptor = WebCacheInterceptor.INSTANCE;
        interceptor.getDefaultString();
        interceptor.setRawResourceId(rawResId);
        interceptor.setLocalPath(localPath);

        if (contentFragment == null) {
            WebViewFragment fragment = new WebViewFragment();
            contentFragment = fragment;

            // The serializable extra is forwarded only when it is a HashMap; other types are
            // silently dropped.
            Bundle args = new Bundle();
            args.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), url);
            args.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params);
            if (extraData != null && extraData instanceof HashMap) {
                args.putSerializable(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        (Serializable) extraData
                );
            }
            if (fragment != null) {
                fragment.setArguments(args);
            }

            if (fragment != null) {
                // Closes the page only once and notifies the page listener
                final class CloseCallback extends Lambda implements Function0 {
                    /**
                     * Arity 0 matches Function0.
                     */
                    CloseCallback() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        invokeImpl();
                        return Unit.INSTANCE;
                    }

                    public final void invokeImpl() {
                        // Posting moves the check, listener call and finish onto the main thread,
                        // so repeated calls are handled one at a time.
                        MainThread.INSTANCE.post(() -> {
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            if (VipBuyActivity.isClosing(VipBuyActivity.this)) return;
                            // The flag is set before notifying, so a second posted run returns at
                            // the guard instead of notifying twice.
                            VipBuyActivity.setClosing(VipBuyActivity.this, true);

                            PageListener listener = Sdk.INSTANCE
                                    .getModules()
                                    .getAnalytics()
                                    .getClient();
                            // With no listener registered, the activity still finishes.
                            if (listener != null) {
                                listener.onPageClose();
                            }

                            finish();
                        });
                    }
                }
                // The callback handed to the fragment finishes this activity.
                fragment.setRetryCallback(new CloseCallback());
            }

            // Dimensions apply only when all three values are positive; padding 16, width 320,
            // height 0 skips them.
            if (padding != null && width != null && height != null
                    && padding > 0 && width > 0 && height > 0) {
                // Copies held in final locals so the anonymous Dimensions can capture them.
                Integer finalWidth = width;
                Integer finalHeight = height;
                Integer finalPadding = padding;
                WebViewFragment ft = fragment;
                Intrinsics.checkNotNull(ft);
                ft.setDimensions(new Dimensions() {
                    @Override
                    public int getWidth() {
                        return finalWidth;
                    }

                    @Override
                    public int getHeight() {
                        return finalHeight;
                    }

                    @Override
                    public int getPadding() {
                        return finalPadding;
                    }
                });
            }

            WebViewFragment ft = fragment;
            Intrinsics.checkNotNull(ft);
            // Called even when bgRes is 0, the default for a missing key.
            ft.setBackgroundRes(bgRes);
        }

        // Runs on every bindViews call and is tagged with the simple class name.
        // commitAllowingStateLoss avoids IllegalStateException after state is saved, but the
        // change may be lost on restore.
        WebViewFragment frag = contentFragment;
        if (frag != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            R.id.fragmentContainer,
                            frag,
                            Reflection.getOrCreateKotlinClass(VipBuyActivity.class).getSimpleName()
                    )
                    .commitAllowingStateLoss();
        }

        FrameLayout bgLayout = view.frame;
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        backgroundLayout = bgLayout;
    }

    /**
     * setTheme only affects views inflated after it, so this must run before the layout is built.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        panelHeight = extras != null
                ? extras.getFloat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                : 0f;

        extras = getIntent().getExtras();
        themeRes = extras != null
                ? extras.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                : 0;

        // Height 400 with theme 0 picks the transparent theme plus the animations; a positive
        // theme id always wins; height 0 with theme 0 falls back to themeDefault.
        if (panelHeight > 0 && themeRes <= 0) {
            setTheme(R.style.themeTransparent);
            overridePendingTransition(R.anim.enterAnim, R.anim.exitAnim);
        } else {
            setTheme(themeRes > 0 ? themeRes : R.style.themeDefault);
        }
    }

    /**
     * super is never called, so back presses go only to the fragment; with no fragment, back does
     * nothing.
     */
    @Override
    public void onBackPressed() {
        WebViewFragment fragment = contentFragment;
        if (fragment != null) {
            fragment.handleBackPress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each resume schedules its own 600 ms task, so several quick resumes recolor the background
     * several times.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainThread.INSTANCE.postDelayed(
                () -> applyBackgroundColor(VipBuyActivity.this),
                600L
        );
    }

    /**
     * Throws UninitializedPropertyAccessException if bindViews has not stored the layout.
     * Color.parseColor throws IllegalArgumentException on an unrecognized color string.
     */
    public static final void applyBackgroundColor(VipBuyActivity activity) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        FrameLayout bgLayout = activity.backgroundLayout;
        if (bgLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            throw null;
        }
        bgLayout.setBackgroundColor(
                Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
        );
    }

    /**
     * Static accessors that let the close callback read and write the flag.
     */
    public static final void setClosing(VipBuyActivity activity, boolean closing) {
        activity.closing = closing;
    }

    public static final boolean isClosing(VipBuyActivity activity) {
        return activity.closing;
    }
}
