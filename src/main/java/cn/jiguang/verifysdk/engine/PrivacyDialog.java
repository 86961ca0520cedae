/*
 * Shows agreement pages in a WebView beneath a title bar that has a back button. The first
 * showWithConfig builds the layout and configures the WebView once, guarded by shown, and every
 * call reapplies window styling and shows the dialog. loadPage then loads a URL and sets the
 * title, which needs the WebView that the first show creates. Both the title bar button and the
 * hardware back key step back through WebView history first. When no history is left, the button
 * cancels the dialog and the key falls through to the dialog's own handling.
 */
package cn.jiguang.verifysdk.engine;

import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import cn.jiguang.verifysdk.util.DeviceUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 隐私协议页面对话框类
 * <p>
 * 负责显示隐私协议页面，提供用户查看隐私政策和服务协议的功能。
 * 该类继承自Dialog，通过WebView来加载和显示协议内容。
 * <p>
 * 主要功能：
 * 1. 显示隐私协议页面的标题栏
 * 2. 提供返回按钮功能
 * 3. 加载和显示协议内容
 * 4. 处理用户导航操作
 * <p>
 * 使用AtomicBoolean来标记页面是否已设置内容。
 */
public class PrivacyDialog extends Dialog {
    // 页面内容设置状态标志
    public AtomicBoolean shown = new AtomicBoolean(Boolean.FALSE);
    // 用于显示隐私协议内容的WebView
    public WebView webView;
    // 显示页面标题的文本视图
    public TextView titleView;

    /**
     * 构造函数
     * <p>
     * 创建隐私协议页面对话框实例。
     *
     * @param context 上下文环境
     * @param themeResId 主题资源ID
     */
    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 创建内容布局
     * <p>
     * 构建隐私协议页面的主要内容布局，包括标题栏和WebView。
     * 
     * @param config UI配置
     * @return 配置好的内容布局
     */
    private ViewGroup createContentLayout(JVerifyUIConfig config) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        content.setLayoutParams(contentParams);

        // 添加标题栏
        content.addView(createTitleBar(getContext(), config, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the title bar button to goBack, which prefers WebView history over
                // closing the dialog.
                goBack();
            }
        }));

        // 创建并配置WebView
        webView = new WebView(getContext());
        // hardenWebView is applied right after creation, before settings are configured or any
        // page is loaded.
        DeviceUtils.hardenWebView(webView);
        webView.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height in a vertical LinearLayout, after the fixed-height title bar, lets
        // the WebView take the remaining space.
        content.addView(webView, webParams);

        // setFitsSystemWindows exists from API 14, so older devices skip it. When set, the content
        // is padded so that the title bar is not drawn under the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            content.setFitsSystemWindows(true);
        }
        return content;
    }

    /**
     * 创建标题栏
     * <p>
     * 构建隐私协议页面的顶部标题栏，包括左侧返回按钮和中间标题文本。
     * 
     * @param context 上下文环境
     * @param config UI配置
     * @param returnListener 返回按钮点击监听器
     * @return 配置好的标题栏布局
     */
    private RelativeLayout createTitleBar(Context context, JVerifyUIConfig config, View.OnClickListener returnListener) {
        RelativeLayout titleBar = new RelativeLayout(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, LoginPage.toPx(context, 49.0F));
        // Fixed height of 49 through LoginPage.toPx, pinned to the top of its parent.
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        titleBar.setLayoutParams(titleParams);

        // 创建并配置标题文本
        titleView = new TextView(context);
        // The title is capped at 300 through toPx, kept to one line and ellipsized at the end, so
        // long titles are truncated instead of wrapping.
        titleView.setMaxWidth(LoginPage.toPx(context, 300.0F));
        titleView.setSingleLine(true);
        titleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        titleView.setLayoutParams(textParams);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getPrivacyNavTitleTextSize());
        titleBar.addView(titleView);
        titleBar.setBackgroundColor(config.getPrivacyNavColor());
        titleView.setTextColor(config.getPrivacyNavTitleTextColor());
        titleView.getPaint().setFakeBoldText(config.isPrivacyNavTitleTextBold());

        // A config-supplied back button is used as is. Otherwise an ImageView is built, with its
        // image taken from the configured path or a fallback name when the path is empty.
        View returnBtn = config.getPrivacyNavReturnBtn();
        if (returnBtn == null) {
            returnBtn = new ImageView(context);
            RelativeLayout.LayoutParams returnParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            returnParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            returnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            returnParams.setMargins(LoginPage.toPx(context, 12.0F), 0, 0, 0);
            returnBtn.setLayoutParams(returnParams);
            returnBtn.setBackgroundColor(Color.TRANSPARENT);
            String path = config.getPrivacyNavReturnBtnPath();
            if (TextUtils.isEmpty(path)) {
                path = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            // The path is first tried as an image file. If that yields null, the same string is
            // resolved as a resource name.
            Drawable drawable = DeviceUtils.loadDrawableFromFile(path);
            if (drawable != null) {
                ((ImageView) returnBtn).setImageDrawable(drawable);
            } else {
                int resourceId = DeviceUtils.getIdOrThrow(context, path);
                ((ImageView) returnBtn).setImageResource(resourceId);
            }
            ((ImageView) returnBtn).setScaleType(ImageView.ScaleType.CENTER_CROP);
            returnBtn.setClickable(true);
        } else {
            // 先从原父容器中移除，才能添加到当前容器
            ViewParent parent = returnBtn.getParent();
            // A View can have only one parent, and addView throws if it already has one, so a
            // custom button is detached from its previous parent first.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(returnBtn);
            }
        }
        if (returnListener != null) {
            // Any click listener already set on a custom back button is replaced by this one.
            returnBtn.setOnClickListener(returnListener);
        }
        titleBar.addView(returnBtn);
        return titleBar;
    }

    /**
     * 处理返回操作
     * <p>
     * 当用户点击返回按钮时，根据WebView的导航历史决定是返回上一页还是关闭对话框。
     */
    private void goBack() {
        // With history left, back steps one page. Otherwise cancel closes the dialog, which also
        // fires any registered cancel listener.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            cancel();
        }
    }

    /**
     * 设置页面内容
     * <p>
     * 初始化隐私协议页面的UI结构，配置WebView属性和应用主题样式。
     * 该方法负责完成页面的所有设置工作，包括布局创建和WebView初始化。
     *
     * @param config UI配置对象
     * @param context 上下文环境
     */
    private void setupContent(JVerifyUIConfig config, Context context) {
        // 设置无标题样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 将选项面板特征图标的透明度设为0
        getWindow().setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);

        // 创建内容布局
        ViewGroup content = createContentLayout(config);
        setContentView(content);

        // 配置WebView设置
        WebSettings webSettings = webView.getSettings();
        // webView is only assigned inside createContentLayout, so the settings can be read only
        // after the content has been built above.
        DeviceUtils.configureWebSettings(webSettings);

        // 暗黑模式适配
        applyDarkMode(webSettings, context, config.isPrivacyViewDarkMode());

        // 设置WebView事件监听器
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        // The back key is consumed only on ACTION_DOWN and only while history remains. Returning
        // false otherwise lets the dialog's own back handling run.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Sets WebView force-dark from the flag and the system night mode. Only when both are on does
     * an API 29+ device get FORCE_DARK_ON; in every other case an API 29+ device gets
     * FORCE_DARK_OFF. Older devices are left unchanged, because setForceDark needs API 29.
     */
    public void applyDarkMode(WebSettings webSettings, Context context, boolean enableDarkMode) {
        // 检测系统暗黑模式
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Only MODE_NIGHT_YES counts as dark here, so automatic or custom night modes are treated
        // as not dark.
        boolean isDarkMode = uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
        if (enableDarkMode) {
            if (isDarkMode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    webSettings.setForceDark(WebSettings.FORCE_DARK_ON);
                }
                return;
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return;
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return;
            }
        }

        webSettings.setForceDark(WebSettings.FORCE_DARK_OFF);
    }

    /**
     * 显示隐私协议页面
     * <p>
     * 根据提供的UI配置和上下文显示隐私协议页面。如果页面尚未设置内容，
     * 则调用setupContent方法初始化内容。该方法确保页面只被设置一次，
     * 并负责调用父类的show方法显示对话框。
     *
     * @param config UI配置对象
     * @param context 上下文环境
     */
    public void showWithConfig(JVerifyUIConfig config, Context context) {
        // Only the first call builds the layout and WebView settings. Later calls reuse them, so a
        // changed config affects only the window styling.
        if (!shown.getAndSet(true)) {
            setupContent(config, context);
        }
        // 更新状态栏和虚拟按键区颜色
        LoginPage.applyWindowStyle(getWindow(), config.isPrivacyStatusBarHidden(), config.isPrivacyStatusBarTransparent(),
                config.isNavTransparent(), config.isPrivacyStatusBarColorWithNav(), false, config.isPrivacyStatusBarDarkMode(),
                config.isPrivacyVirtualButtonTransparent(), config.getPrivacyNavColor(), config.getPrivacyVirtualButtonColor(),
                config.isNavBarDarkMode(), config.isVirtualButtonHidden());
        super.show();
    }

    /**
     * 加载指定URL的页面到WebView
     * <p>
     * 将指定的URL地址加载到WebView中显示，并更新页面标题。
     * 该方法是加载隐私协议内容的入口方法。
     *
     * @param url 要加载的URL地址
     * @param title 页面标题
     */
    public void loadPage(String url, String title) {
        // webView exists only after the first showWithConfig, so this must be called after it. The
        // title is set only when the title bar has been built.
        webView.loadUrl(url);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
