/*
 * Shows a full-screen policy page whose text comes from an HTML string resource and whose
 * background follows a ThemeStyle passed in the launching intent. Companion.start packs that style
 * into the intent extras, and initView reads it back, builds the background and makes the status
 * bar translucent with light-mode icons. initView then sets up the text to scroll inside its view
 * and makes a tap on the frame close the screen.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import app.common.core.base.ViewBindingActivity;
import app.common.core.base.ViewBindingUtils;
import cleaner.app.main.policy.databinding.PolicyBinding;
import app.core.module.ui.theme.ColorRef;
import app.core.module.ui.theme.ColorValue;
import app.core.module.ui.theme.DrawableRef;
import app.core.module.ui.theme.ThemeItem;
import app.core.module.ui.theme.ThemeStyle;
import app.core.module.ui.theme.ThemeStyleExtras;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.viewkit.ui.ext.ViewClicks;

import trade.cleanup.matrices.paidhome.R;

public final class PolicyActivity extends ViewBindingActivity<PolicyBinding> {
    public static final Companion Companion = new Companion(null);

    @Override
    public void initView(PolicyBinding policyBinding, Bundle bundle) {
        // The style is read from the intent extras, which Companion.start fills through
        // ThemeStyleExtras.putThemeStyle, so launching this screen another way may not carry one.
        ThemeStyle fromIntent = ThemeStyleExtras.fromIntent(getIntent());
        LinearLayout root = policyBinding.getRoot();
        ThemeItem shapeStyle = fromIntent.getShapeStyle();
        // The background comes from a raw color, a color resource or a drawable resource.
        Drawable drawable;
        if (shapeStyle instanceof ColorValue) {
            drawable = new ColorDrawable(((ColorValue) shapeStyle).getColorValue());
        } else if (shapeStyle instanceof ColorRef) {
            drawable = new ColorDrawable(ContextCompat.getColor(this, ((ColorRef) shapeStyle).getColorRes()));
        } else if (!(shapeStyle instanceof DrawableRef)) {
            // Only the three ThemeItem kinds checked here are handled; any other kind reaching
            // this point throws NoWhenBranchMatchedException and initView fails, so a new kind
            // needs its own branch.
            throw new NoWhenBranchMatchedException();
        } else {
            drawable = AppCompatResources.getDrawable(this, ((DrawableRef) shapeStyle).getResId());
        }
        root.setBackground(drawable);
        // With a translucent status bar the layout is drawn beneath it, so the binding gets
        // status-bar padding to keep its content below the bar.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ViewBindingUtils.applyStatusBarPadding(policyBinding);
        // Clicking the frame closes the screen.
        ViewClicks.onThrottledClick(policyBinding.frame, 0L, view -> {
            finish();
            return Unit.INSTANCE;
        }, 1, null);
        TextView textView = policyBinding.textView;
        // The movement method lets the long policy text scroll within the TextView itself rather
        // than needing an enclosing ScrollView.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The two-argument Html.fromHtml exists only from API 24, where 0 is the legacy mode flag;
        // older devices use the deprecated single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            textView.setText(Html.fromHtml(getString(R.string.policy_content), 0));
        } else {
            textView.setText(Html.fromHtml(getString(R.string.policy_content)));
        }
    }

    @Override
    public PolicyBinding inflateBinding(LayoutInflater layoutInflater) {
        return PolicyBinding.inflate(layoutInflater);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Builds the launch intent with the theme style stored as extras that initView reads back.
         */
        public final void start(Context context, ThemeStyle themeStyle) {
            Intent intent = new Intent(context, PolicyActivity.class);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Bundle bundle = new Bundle();
            ThemeStyleExtras.putThemeStyle(bundle, themeStyle);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
