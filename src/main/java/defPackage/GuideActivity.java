/*
 * Hosts onboarding fragments in one container, started through the static Launcher, which puts an
 * integer mode into the intent. initView reads the mode back, styles the window and shows
 * AnimatedFragment. showOtherFragment and showPaidFragment swap in ChoiceFragment or
 * DualChoiceFragment. finishWithRedirect passes the stored mode to ResultNavigator, stores true
 * under a key in PermissionStatus and closes. The key used by launch and the key read in initView
 * both come from StringDecryptor.decrypt, and they must match for the mode to arrive; otherwise
 * the default 0 is used.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import sdk.storage.core.kv.PermissionStatus;
import common.ui.window.style.WindowStyler;

import app.common.core.base.ViewBindingActivity;
import app.ui.splash.progress.StringDecryptor;
import app.core.base.feature.databinding.RootBinding;
import app.client.core.module.ui.onboarding.screens.AnimatedFragment;
import app.client.core.module.ui.onboarding.screens.ChoiceFragment;
import app.client.core.module.ui.onboarding.screens.DualChoiceFragment;
import app.core.base.feature.util2.ResultNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;

import trade.cleanup.matrices.paidguide.R;

public final class GuideActivity extends ViewBindingActivity<RootBinding> implements FragmentHost {
    /**
     * Callers start this screen through GuideActivity.launcher.launch(context, mode) instead of
     * building the intent themselves.
     */
    public static final Launcher launcher;
    /**
     * The mode from the intent, or 0 when the extra is absent; it is kept so that
     * finishWithRedirect can forward it.
     */
    public int mode;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The DefaultConstructorMarker constructor ignores its argument and delegates to the
        // no-argument one, so null is accepted.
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
    public RootBinding inflateBinding(LayoutInflater inflater) {
        return RootBinding.inflate(inflater);
    }

    @Override
    public void initView(RootBinding binding, Bundle savedInstanceState) {
        mode = getIntent().getIntExtra(StringDecryptor.decrypt(
                        new byte[]{}, new byte[]{}), 0);
        WindowStyler.prepare(this);
        WindowStyler.applyStyle(this);
        showDefaultFragment();
    }

    @SuppressLint({"CommitTransaction"})
    public final void showDefaultFragment() {
        AnimatedFragment fragment = AnimatedFragment.companion.create();
        // All three show methods replace the same container, so only one of these fragments is
        // attached at a time. commitAllowingStateLoss lets the swap run after state has been
        // saved, but the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    @SuppressLint({"CommitTransaction"})
    public final void showOtherFragment() {
        ChoiceFragment choiceFragment = ChoiceFragment.companion.create();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, choiceFragment).commitAllowingStateLoss();
    }

    @SuppressLint({"CommitTransaction"})
    public final void showPaidFragment() {
        DualChoiceFragment dualChoiceFragment = DualChoiceFragment.companion.create();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, dualChoiceFragment).commitAllowingStateLoss();
    }

    public final void finishWithRedirect() {
        // The redirect starts before the flag is written and before finish, and it carries the
        // mode this activity was launched with.
        ResultNavigator.INSTANCE.launch(this, mode);
        PermissionStatus.getInstance().putBoolean(StringDecryptor.decrypt(
                        new byte[]{}, new byte[]{}), true);
        finish();
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }
}
