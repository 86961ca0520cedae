/*
 * Builds a bottom-anchored login dialog that holds a number text, a caller-supplied view, and a
 * login button with an optional loading indicator. Callers set the action view and click listener
 * first, then call showWithConfig. The first call builds the layout once from that config, guarded
 * by contentSet, and every call reapplies status and navigation bar styling before showing.
 * Tapping the button dismisses the dialog and then forwards the click to the listener captured at
 * build time.
 */
package cn.jiguang.verifysdk.engine;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import cn.jiguang.verifysdk.util.DeviceUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 登录页面对话框类
 * <p>
 * 从屏幕底部弹出的对话框，用于显示登录页面的各个UI元素。
 * <p>
 * 主要功能：
 * 1. 显示号码文本、自定义视图和登录按钮
 * 2. 处理用户点击登录按钮的事件
 * 3. 提供自定义UI视图的能力
 * <p>
 * 使用AtomicBoolean来标记页面是否已设置内容。
 */
public final class LoginDialog extends Dialog {
    /**
     * 页面内容设置状态标志
     * <p>
     * true表示页面内容已设置，false表示尚未设置。
     */
    public AtomicBoolean contentSet = new AtomicBoolean(Boolean.FALSE);

    /**
     * 加载视图组件
     * <p>
     * 添加在登录按钮内，初始为隐藏状态。
     */
    public LoginPage.LoadingView loadingView;

    /**
     * 操作视图组件
     * <p>
     * 可自定义的UI组件，显示在号码文本和登录按钮之间。
     */
    public View actionView;

    /**
     * 点击事件监听器
     * <p>
     * 处理用户点击登录按钮的事件回调。
     */
    public View.OnClickListener clickListener;

    /**
     * 构造函数
     * <p>
     * 创建登录页面对话框实例。
     *
     * @param context 上下文环境，通常是Activity或Application
     */
    public LoginDialog(Context context) {
        super(context);
    }

    /**
     * 构造函数
     * <p>
     * 创建带指定主题的登录页面对话框实例。
     *
     * @param context  上下文环境，通常是Activity或Application
     * @param themeResId 主题资源ID，用于设置对话框的样式
     */
    public LoginDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 创建操作按钮
     * <p>
     * 创建登录按钮，包括按钮样式和文本。
     *
     * @param context        上下文环境
     * @param config         UI配置
     * @param onClickListener 点击事件监听器
     * @return 包含操作按钮的线性布局
     */
    private LinearLayout createActionButton(Context context, JVerifyUIConfig config, View.OnClickListener onClickListener) {
        // 创建按钮的容器布局
        LinearLayout actionContainer = new LinearLayout(context);
        // The container itself acts as the button. It takes the configured width and height
        // through LoginPage.toPx and carries the background and click handler, with the label as
        // its child.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LoginPage.toPx(context, config.getLogBtnWidth()), LoginPage.toPx(context, config.getLogBtnHeight()));
        // 设置按钮外边距
        btnParams.setMargins(
                LoginPage.toPx(context, 16.0F),
                LoginPage.toPx(context, 30.0F),
                16,
                LoginPage.toPx(context, 50.0F)
        );
        // 设置按钮容器居中显示
        actionContainer.setGravity(Gravity.CENTER);
        btnParams.gravity = Gravity.CENTER;
        actionContainer.setLayoutParams(btnParams);
        actionContainer.setGravity(Gravity.CENTER);
        actionContainer.setId(1012);

        // 创建并配置按钮文本
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView btnText = new TextView(context);
        // Label size (in sp), color and bold flag all come from the config.
        btnText.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getLogBtnTextSize());
        btnText.setLayoutParams(textParams);
        btnText.setGravity(Gravity.CENTER);
        textParams.gravity = Gravity.CENTER;
        btnText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        btnText.setTextColor(config.getLogBtnTextColor());
        btnText.getPaint().setFakeBoldText(config.isLogBtnTextBold());
        actionContainer.addView(btnText);

        // 配置按钮背景
        int backgroundId;
        // Backgrounds are resolved in order: an image file at the configured path, then a resource
        // looked up by that same string, then, on any Throwable, a fallback resource name.
        // backgroundId stays 0 only when a file drawable was applied, so setBackgroundResource is
        // skipped in that case.
        try {
            String bgDrawablePath = config.getLogBtnBackgroundPath();
            Drawable bgDrawable = DeviceUtils.loadDrawableFromFile(bgDrawablePath);
            if (bgDrawable != null) {
                actionContainer.setBackgroundDrawable(bgDrawable);
                backgroundId = 0;
            } else {
                backgroundId = DeviceUtils.getIdOrThrow(context, bgDrawablePath);
            }
        } catch (Throwable th) {
            backgroundId = DeviceUtils.getIdOrThrow(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (backgroundId != 0) {
            actionContainer.setBackgroundResource(backgroundId);
        }

        // 设置按钮点击事件
        if (onClickListener != null) {
            // Installed only when a listener was passed at build time. Because the layout is built
            // once, a listener set after the first showWithConfig is never wired here.
            actionContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Dismissal runs first, and any error from it is swallowed so the listener
                        // is still called. The listener receives the container as the clicked
                        // view.
                        dismiss();
                    } catch (Throwable th) {
                    }
                    onClickListener.onClick(actionContainer);
                }
            });
        }
        return actionContainer;
    }

    /**
     * 创建加载视图组件
     *
     * @param context 上下文环境
     * @return 配置好的LoadingView实例
     */
    private LoginPage.LoadingView createLoadingView(Context context) {
        // Starts as GONE, so it takes no space in the button until something makes it visible.
        LoginPage.LoadingView loadingView = new LoginPage.LoadingView(context);
        loadingView.setBackgroundResource(DeviceUtils.getIdOrThrow(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        loadingView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        loadingParams.addRule(RelativeLayout.CENTER_VERTICAL);
        loadingParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        loadingParams.rightMargin = LoginPage.toPx(context, 12.0F);
        loadingView.setLayoutParams(loadingParams);
        return loadingView;
    }

    /**
     * 配置窗口属性
     */
    private void configureWindow() {
        // getWindow() can return null, so each window step is guarded. The resulting attributes
        // pin the dialog to the bottom at full width and wrap-content height.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        // 通过以下方法设置对话框属性
        setCancelable(true); // 允许通过返回键取消对话框
        setCanceledOnTouchOutside(true); // 允许通过点击对话框外部取消对话框
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        if (params != null) params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (window != null) {
            window.setAttributes(params);
        }
    }

    /**
     * 设置页面内容
     * <p>
     * 该方法负责初始化UI界面，包括：
     * 1. 去掉标题栏
     * 2. 创建并设置内容布局
     * 3. 配置窗口属性
     *
     * @param config UI配置对象
     */
    private void setupContent(JVerifyUIConfig config) {
        // 设置不显示标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 将选项面板特征图标的透明度设为0
        getWindow().setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);

        // 创建内容布局
        ViewGroup content = createContentLayout(config);
        // requestWindowFeature must run before setContentView, because Android rejects feature
        // requests once content has been added. configureWindow runs after the content exists.
        setContentView(content);
        // 配置窗口
        configureWindow();
    }

    /**
     * 创建内容布局
     *
     * @param config UI配置
     * @return 配置好的内容布局
     */
    private ViewGroup createContentLayout(JVerifyUIConfig config) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height sized to the
        // children.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-1, -2);
        content.setLayoutParams(contentParams);

        // 创建并配置电话号码文本视图
        TextView phoneText = new TextView(getContext());
        LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Keeps the existing side margins and adds 15 units, converted by LoginPage.toPx, above
        // and below the number.
        phoneParams.setMargins(phoneParams.leftMargin, LoginPage.toPx(getContext(), 15.0F),
                phoneParams.rightMargin, LoginPage.toPx(getContext(), 15.0F));
        phoneText.setGravity(Gravity.CENTER);
        phoneParams.gravity = Gravity.CENTER;
        phoneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getNumberSize());
        phoneText.setTextColor(config.getNumberColor());
        phoneText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        phoneText.setLayoutParams(phoneParams);
        content.addView(phoneText);

        // The action view sits between the number and the button. ViewGroup.addView rejects null,
        // so setActionView has to be called before the first showWithConfig.
        content.addView(getActionView());

        // The clickListener field is read at this moment, so the listener must be set before the
        // first show to take effect.
        LinearLayout actionButton = createActionButton(getContext(), config, clickListener);

        // 创建加载视图
        if (config.getCustomLoadingView() == null) {
            // The built-in loading view is created only when the config supplies no custom one, so
            // loadingView stays null in that case.
            loadingView = createLoadingView(getContext());
            actionButton.addView(loadingView);
        }
        content.addView(actionButton);

        return content;
    }

    /**
     * 获取操作视图
     *
     * @return 操作视图实例，如果未设置则返回null
     */
    public View getActionView() {
        return actionView;
    }

    /**
     * 设置操作按钮的点击事件监听器
     * <p>
     * 该方法用于设置登录按钮被点击时的回调函数。
     * 当用户点击按钮时，对话框先被关闭，再触发此监听器。
     *
     * @param listener 点击事件监听器
     */
    public void setClickListener(View.OnClickListener listener) {
        // 保存点击事件监听器
        clickListener = listener;
    }

    /**
     * 设置自定义UI
     * <p>
     * 该视图会被添加在号码文本和登录按钮之间。
     *
     * @param view 自定义UI视图实例
     */
    public void setActionView(View view) {
        // 保存自定义UI视图
        actionView = view;
    }

    /**
     * 显示登录页面
     * <p>
     * 根据提供的UI配置显示登录页面。如果页面尚未设置内容，
     * 则调用setupContent方法初始化内容。
     * <p>
     * 该方法确保页面只被设置一次，并根据传入的配置参数
     * 设置状态栏和虚拟按键区的样式。
     *
     * @param config UI配置对象
     */
    public void showWithConfig(JVerifyUIConfig config) {
        // 检查并设置页面内容（如果尚未设置）
        if (!contentSet.getAndSet(true)) {
            // getAndSet flips the flag and returns the previous value, so only the first call
            // builds the views. Later calls with a different config change only the window styling
            // applied below.
            setupContent(config);
        }
        // 更新状态栏和虚拟按键区颜色
        LoginPage.applyWindowStyle(getWindow(), config.isPrivacyStatusBarHidden(), config.isPrivacyStatusBarTransparent(),
                config.isNavTransparent(), config.isPrivacyStatusBarColorWithNav(), false, config.isPrivacyStatusBarDarkMode(),
                config.isPrivacyVirtualButtonTransparent(), config.getPrivacyNavColor(), config.getPrivacyVirtualButtonColor(),
                config.isNavBarDarkMode(), config.isVirtualButtonHidden());
        // 显示对话框
        super.show();
    }
}
