/*
 * Shows a screen whose top and bottom images both close it. initView receives the inflated
 * ImageListBinding, records creation and display with ActivityTracker, and wires the two clicks.
 * Other code opens it through the static starter, as SyncActivity does after its clearing step.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import core.ui.base.tracker.ActivityTracker;

import app.core.ui.view.databinding.ImageListBinding;
import app.common.core.base.ViewBindingActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InfoActivity extends ViewBindingActivity<ImageListBinding> {

    /**
     * Shared Starter, so callers can open this screen without building the Intent themselves.
     */
    public static final Starter starter = new Starter(null);

    public static final void onCloseClicked(InfoActivity activity, View view) {
        activity.finish();
    }

    public static final void onBackClicked(InfoActivity activity, View view) {
        activity.finish();
    }

    @Override
    public ImageListBinding inflateBinding(LayoutInflater layoutInflater) {
        return ImageListBinding.inflate(layoutInflater);
    }

    @Override
    public void initView(ImageListBinding viewBinding, Bundle bundle) {
        ActivityTracker.trackCreated(this);
        ActivityTracker.trackShown(this);

        // Both images just finish the activity; the two handlers differ only in name.
        viewBinding.topImage.setOnClickListener((view) -> onBackClicked(this, view));
        viewBinding.bottomImage.setOnClickListener((view) -> onCloseClicked(this, view));
    }

    public static final class Starter {

        public Starter() {
        }

        public final void start(final Context context) {
            context.startActivity(new Intent(context, InfoActivity.class));
        }

        /**
         * Delegates to the no-argument constructor; the static field passes null here.
         */
        public Starter(DefaultConstructorMarker marker) {
            this();
        }
    }
}
