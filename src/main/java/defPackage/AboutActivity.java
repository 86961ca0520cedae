/*
 * Builds the app's about screen. It fills a top bar with the app name and a back button, shows the
 * app icon, name and version, adds a footer with two tappable links and sets a bottom text line.
 * Companion.start opens the screen, inflateBinding supplies the layout and initView fills it, in
 * the order the ViewBindingActivity base class calls them. Each footer link routes to
 * openPrivacyPolicy or openUserAgreement, which open WebActivity with a string taken from the
 * StringProvider locator.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import app.common.core.base.ViewBindingActivity;
import app.core.shared.services.StringProvider;
import app.core.shared.services.StringProvider2;
import app.core.ui.view.databinding.DetailItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import me.jessyan.autosize.utils.AutoSizeUtils;

import trade.cleanup.matrices.base.R;
import trade.cleanup.matrices.main.spi.CleanupMatrixWPService;

import trade.raptor.matrix.ui.WebActivity;

/**
 * 關於
 */
public final class AboutActivity extends ViewBindingActivity<DetailItemBinding> {

    /**
     * Single static Companion that callers use to reach start, in the same way as a Kotlin
     * companion object.
     */
    public static final Companion Companion = new Companion(null);


    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker argument is ignored. This constructor only delegates to the no-argument one,
         * which lets the static field be built with null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Uses an explicit Intent with no extras, so initView reads nothing from the launching
         * Intent.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, AboutActivity.class);
            context.startActivity(intent);
        }
    }


    @Override
    public DetailItemBinding inflateBinding(LayoutInflater inflater) {
        // The binding inflated here is the one initView later receives.
        return DetailItemBinding.inflate(inflater);
    }

    @Override
    public void initView(DetailItemBinding binding, Bundle savedInstanceState) {
        //狀態欄顏色
        QMUIStatusBarHelper.translucent(this);
        //狀態欄淺色模式
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        //標題欄
        QMUITopBar topBar = binding.topBar;
        // setTitle returns the title view, so the color, size and gravity set below apply to that
        // same view.
        QMUIQQFaceView titleView = topBar.setTitle(
                AppUtils.getAppName()
        );
        titleView.setTextColor(ContextCompat.getColor(this, R.color.text_title));
        // sp2px converts 19sp to pixels for the current display, and the title is sized with that
        // pixel value.
        titleView.setTextSize(AutoSizeUtils.sp2px(this, 19F));
        topBar.setTitleGravity(Gravity.CENTER_VERTICAL);

        // The debouncing listener below ignores rapid repeated taps, so a burst of taps on the
        // back button calls finish once.
        QMUIAlphaImageButton leftIconView = topBar.addLeftBackImageButton();
        leftIconView.setImageResource(R.drawable.ic_back);
        leftIconView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                finish();
            }
        });


        //圖標
        binding.avatarView.setImageDrawable(AppUtils.getAppIcon());
        binding.titleView.setText(AppUtils.getAppName());
        // The version text is looked up from CleanupMatrixWPService when initView runs, using the
        // application context rather than the activity.
        binding.subtitleView.setText(
                CleanupMatrixWPService.Companion.getOrThrow().getAppVersion(getApplicationContext())
        );

        // SpanUtils applies each style call to the text appended just before it, so the
        // append-then-style order matters. Three segments are built: the privacy link, the
        // separator and the agreement link, each at size 13 with true meaning dp.
        SpanUtils builder = SpanUtils.with(binding.footerView);
        builder.append(getString(trade.cleanup.matrices.main.R.string.privacy_policy));
        // The click span takes the accent color, false for no underline, and a listener that opens
        // the privacy page.
        builder.setClickSpan(ContextCompat.getColor(this, R.color.text_accent), false, v -> openPrivacyPolicy(this, v));
        builder.setFontSize(13, true);
        // The separator is only colored; it gets no click span, so tapping it does nothing.
        builder.append(" " + getString(trade.cleanup.matrices.main.R.string.link_separator) + " ");
        builder.setForegroundColor(ContextCompat.getColor(this, R.color.text_accent));
        builder.setFontSize(13, true);
        builder.append(getString(trade.cleanup.matrices.main.R.string.user_agreement));
        builder.setClickSpan(ContextCompat.getColor(this, R.color.text_accent), false, v -> openUserAgreement(this, v));
        builder.setFontSize(13, true);
        // create puts the built text on the footer view; the appended segments are not shown until
        // this runs.
        builder.create();

        // The format string's placeholder is filled with the label that StringProvider2's locator
        // returns for this activity.
        binding.infoView.setText(
                getString(trade.cleanup.matrices.main.R.string.bottom_text_format,
                        StringProvider2.locator.get().getLabel(this))
        );

    }


    /**
     * Opens WebActivity with the string from getNameString and false as the third argument.
     */
    public static final void openPrivacyPolicy(AboutActivity activity, View v) {
        WebActivity.launcher.open(activity,
                StringProvider.Locator.getInstance().getNameString(activity), false);
    }

    /**
     * Same as openPrivacyPolicy, but it passes getValueString instead of getNameString.
     */
    public static final void openUserAgreement(AboutActivity activity, View v) {
        WebActivity.launcher.open(activity,
                StringProvider.Locator.getInstance().getValueString(activity), false);
    }


}
