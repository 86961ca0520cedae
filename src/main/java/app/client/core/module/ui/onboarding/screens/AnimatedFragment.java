/*
 * Shows a single animation screen and passes control to the host activity once the animation has
 * played through. inflateBinding creates the layout. initView loads the animation into
 * animationView, adds an end listener and starts playback. When playback ends, the listener calls
 * closeFromAnimation, which reaches closeFragment and asks a FragmentHost activity for its paid
 * fragment. Each onResume sends one report through BasicPayload, and onDestroyView empties the
 * views map.
 */
package app.client.core.module.ui.onboarding.screens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import defPackage.FragmentHost;

import app.common.core.base.ViewBindingFragment;
import app.ui.splash.progress.StringDecryptor;
import app.core.ui.feature.databinding.AnimationBinding;
import app.core.platform.features.reporting.BasicPayload;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnimatedFragment
        extends ViewBindingFragment<AnimationBinding> {
    /**
     * The shared companion's create() returns a new fragment with no arguments, so nothing needs
     * to be restored from a Bundle.
     */
    public static final Companion companion =
            new AnimatedFragment.Companion(null);
    /**
     * Integer-keyed view cache. onDestroyView clears it, so it keeps no references once the view
     * hierarchy is gone.
     */
    public Map<Integer, View> views = new LinkedHashMap();

    /**
     * Static bridge that the anonymous animator listener uses to reach closeFragment on the
     * fragment it captured.
     */
    public static final void closeFromAnimation(AnimatedFragment fragment) {
        fragment.closeFragment();
    }

    @Override
    public AnimationBinding inflateBinding(LayoutInflater inflater,
                                          ViewGroup container) {
        // The container is not passed to inflate, so the layout is built without a parent's layout
        // parameters.
        return AnimationBinding.inflate(inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new payload is built and reported on every resume, so coming back to this screen sends
        // another report.
        BasicPayload payload = new BasicPayload();
        String label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        payload.label(label);
        payload.createReporter().report();
    }

    @Override
    public void initView(AnimationBinding vb, Bundle savedInstanceState) {
        vb.animationView.setAnimation(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // onAnimationEnd is the only shown caller of closeFromAnimation, so the screen stays until
        // playback completes.
        vb.animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AnimatedFragment.closeFromAnimation(AnimatedFragment.this);
            }
        });
        vb.animationView.playAnimation();
    }

    public final void closeFragment() {
        // getActivity() returns null once the fragment is detached, and instanceof is false for
        // null. In that case, or when the activity is not a FragmentHost, nothing happens and the
        // screen stays open.
        if (getActivity() instanceof FragmentHost) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                throw new NullPointerException(
                        StringDecryptor.decrypt(
                                new byte[]{}, new byte[]{}));
            } else {
                ((FragmentHost) activity).showPaidFragment();
            }
        }
    }

    public void clearViewCache() {
        this.views.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the base class has handled its own teardown of the view.
        this.clearViewCache();
    }


    public static final class Companion {
        public Companion() {
        }

        public final AnimatedFragment create() {
            return new AnimatedFragment();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
