package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import util.storage.base.core.PermissionStatus;
import util.ui.base.bar.BarStyler;

import app.common.core.base.ViewBindingActivity;
import app.ui.splash.progress.StringDecryptor;
import app.core.base.feature.databinding.RootBinding;
import app.core.base.feature.guide.pages.fragment.AnimatedFragment;
import app.core.base.feature.guide.pages.fragment.ChoiceFragment;
import app.core.base.feature.guide.pages.fragment.DualChoiceFragment;
import app.core.base.feature.util2.ResultNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;

import trade.cleanup.matrices.paidguide.R;

public final class GuideActivity extends ViewBindingActivity<RootBinding> {
    public static final Launcher launcher;
    public int mode;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        launcher = new Launcher(null);
    }

    public GuideActivity() {
        new LinkedHashMap<>();
    }

    public static final class Launcher {
        public Launcher() {
        }

        public final void launch(Context context, int mode) {
            Intent intent = new Intent(context, GuideActivity.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), mode);
            context.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public RootBinding createBinding(LayoutInflater inflater) {
        return RootBinding.inflate(inflater);
    }

    @Override
    public void initViews(RootBinding binding, Bundle savedInstanceState) {
        mode = getIntent().getIntExtra(StringDecryptor.decrypt(
                        new byte[]{}, new byte[]{}), 0);
        BarStyler.applyStatusBar(this);
        BarStyler.applyNavigationBar(this);
        showDefaultFragment();
    }

    @SuppressLint({"CommitTransaction"})
    public final void showDefaultFragment() {
        AnimatedFragment fragment = AnimatedFragment.companion.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    @SuppressLint({"CommitTransaction"})
    public final void showOtherFragment() {
        ChoiceFragment choiceFragment = ChoiceFragment.companion.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, choiceFragment).commitAllowingStateLoss();
    }

    @SuppressLint({"CommitTransaction"})
    public final void showPaidFragment() {
        DualChoiceFragment dualChoiceFragment = DualChoiceFragment.companion.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, dualChoiceFragment).commitAllowingStateLoss();
    }

    public final void finishWithRedirect() {
        ResultNavigator.INSTANCE.launch(this, mode);
        PermissionStatus.getDefault().put(StringDecryptor.decrypt(
                        new byte[]{}, new byte[]{}), true);
        finish();
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }
}
