package cn.jiguang.verifysdk.engine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.config.ClickEvent;
import cn.jiguang.verifysdk.config.ConfigChangeListener;
import cn.jiguang.verifysdk.facade.VerifyManager;

/**
 * The one-tap login page that the SDK lays over the carrier's page, in the look the app set
 * ({@link JVerifyUIConfig}): a close button (id 1001), the login button (id 1007) with its loading
 * view, the privacy box and text (a link opens the privacy page) and the app's own views. The page
 * manager takes the clicks.
 */
public class LoginPage {
    public enum PageMode {
        ACTIVITY
    }

    /** A small spinning mark shown in the login button while the login runs. */
    public static class LoadingView extends View {
        public LoadingView(Context context) {
            super(context);
        }
    }

    public final PageMode mode;
    public final String privacyText;
    public final boolean privacyChecked;
    public final int orientation;
    public final boolean retryDisabled;
    public final View.OnClickListener clickListener;
    public final CompoundButton.OnCheckedChangeListener checkListener;
    public final JVerifyUIConfig config;
    public ConfigChangeListener listener;
    public ViewGroup root;
    public Button loginButton;
    public View loadingView;

    public LoginPage(PageMode mode, String privacyText, boolean privacyChecked, int orientation, boolean retryDisabled,
                     View.OnClickListener clickListener, CompoundButton.OnCheckedChangeListener checkListener) {
        this.mode = mode;
        this.privacyText = privacyText;
        this.privacyChecked = privacyChecked;
        this.orientation = orientation;
        this.retryDisabled = retryDisabled;
        this.clickListener = clickListener;
        this.checkListener = checkListener;
        JVerifyUIConfig set = VerifyManager.getInstance().getUiConfig(orientation);
        // Without the app's look the page takes the default one.
        this.config = set != null ? set : new JVerifyUIConfig.Builder().build();
    }

    public static int toPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Colours or hides the status bar and the navigation (virtual button) bar of a page's window.
     */
    public static void applyWindowStyle(Window window, boolean statusBarHidden, boolean statusBarTransparent,
                                        boolean navTransparent, boolean statusBarColorWithNav, boolean fullScreen,
                                        boolean statusBarDarkMode, boolean virtualButtonTransparent, int navColor,
                                        int virtualButtonColor, boolean navBarDarkMode, boolean virtualButtonHidden) {
        if (window == null) {
            return;
        }
        if (statusBarHidden || fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (statusBarTransparent || navTransparent) {
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (statusBarColorWithNav) {
            window.setStatusBarColor(navColor);
        }
        int flags = window.getDecorView().getSystemUiVisibility();
        if (statusBarDarkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (navBarDarkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        if (virtualButtonHidden) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (virtualButtonTransparent) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (virtualButtonColor != 0) {
            window.setNavigationBarColor(virtualButtonColor);
        }
    }

    public void setListener(ConfigChangeListener listener) {
        this.listener = listener;
    }

    public JVerifyUIConfig getConfig() {
        return config;
    }

    /** Lays the page over the activity's own page. */
    public boolean show(Activity activity) {
        detach(activity);
        Context context = activity;
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setBackgroundColor(Color.WHITE);
        page.setClickable(true);

        TextView close = new TextView(context);
        close.setId(1001);
        close.setText("\u00d7");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        close.setOnClickListener(clickListener);
        page.addView(close, new LinearLayout.LayoutParams(-2, -2));

        for (JVerifyUIConfig.CustomView custom : config.getCustomViews()) {
            final JVerifyUIConfig.CustomView item = custom;
            if (item.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.view.getParent()).removeView(item.view);
            }
            item.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onUiEvent(new ClickEvent(v, item.callback, item.closePage));
                    }
                }
            });
            page.addView(item.view);
        }

        FrameLayout button = new FrameLayout(context);
        loginButton = new Button(context);
        loginButton.setId(1007);
        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getLogBtnTextSize());
        loginButton.setTextColor(config.getLogBtnTextColor());
        loginButton.setOnClickListener(clickListener);
        loginButton.setEnabled(!retryDisabled);
        button.addView(loginButton, new FrameLayout.LayoutParams(-1, toPx(context, config.getLogBtnHeight())));
        loadingView = config.getCustomLoadingView();
        if (loadingView == null) {
            loadingView = new LoadingView(context);
        }
        if (loadingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        loadingView.setVisibility(View.GONE);
        button.addView(loadingView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        page.addView(button, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout privacy = new LinearLayout(context);
        CheckBox box = new CheckBox(context);
        box.setChecked(privacyChecked);
        box.setOnCheckedChangeListener(checkListener);
        privacy.addView(box);
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getPrivacyTextSize());
        text.setTextColor(config.getAppPrivacyTextColor());
        text.setText(config.getPrivacyTextBefore() == null ? privacyText : config.getPrivacyTextBefore() + privacyText);
        privacy.addView(text);
        addPrivacyLink(privacy, config.getAppPrivacyOneName(), config.getAppPrivacyOneUrl());
        addPrivacyLink(privacy, config.getAppPrivacyTwoName(), config.getAppPrivacyTwoUrl());
        if (config.getPrivacyTextAfter() != null) {
            TextView after = new TextView(context);
            after.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getPrivacyTextSize());
            after.setTextColor(config.getAppPrivacyTextColor());
            after.setText(config.getPrivacyTextAfter());
            privacy.addView(after);
        }
        page.addView(privacy);

        root = page;
        activity.addContentView(page, new ViewGroup.LayoutParams(-1, -1));
        return true;
    }

    private void addPrivacyLink(ViewGroup parent, final String name, final String url) {
        if (name == null || url == null) {
            return;
        }
        TextView link = new TextView(parent.getContext());
        link.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getPrivacyTextSize());
        link.setTextColor(config.getAppPrivacyLinkColor());
        link.setText(name);
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyDialog dialog = new PrivacyDialog(v.getContext(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialog.showWithConfig(config, v.getContext());
                dialog.loadPage(url, name);
            }
        });
        parent.addView(link);
    }

    /** The login runs: the button waits with its loading view. */
    public void hide() {
        if (loginButton != null) {
            loginButton.setEnabled(false);
            loadingView.setVisibility(View.VISIBLE);
            if (config.getLoadingAnimation() != null) {
                loadingView.startAnimation(config.getLoadingAnimation());
            }
        }
    }

    /** The login came back: the button may be pressed again. */
    public void refresh() {
        if (loginButton != null) {
            loginButton.setEnabled(true);
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);
        }
    }

    public void setRetryEnabled(boolean enabled) {
        if (loginButton != null) {
            loginButton.setEnabled(enabled);
        }
    }

    /** Tells that the privacy terms must be accepted: the app's hint, else a dialog that logs in on accepting. */
    public void showPrivacyTip(Context context) {
        Toast hint = config.getHintToast();
        if (hint != null) {
            hint.show();
            return;
        }
        LoginDialog dialog = new LoginDialog(context);
        TextView text = new TextView(context);
        text.setText(privacyText);
        dialog.setActionView(text);
        dialog.setClickListener(clickListener);
        dialog.showWithConfig(config);
    }

    public void resume(Activity activity) {
        if (root == null || root.getParent() == null) {
            show(activity);
        }
    }

    public void detach(Activity activity) {
        if (root != null && root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    public void release() {
        root = null;
        loginButton = null;
        loadingView = null;
        listener = null;
    }
}
