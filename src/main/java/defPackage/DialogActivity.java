/*
 * Shows the image card layout as a screen that callers open through the Companion launcher, and
 * closes itself when either of two image views is tapped. The base class gets the binding from
 * inflateBinding and then passes it to initView, where the two click listeners are attached.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.core.ui.view.databinding.ImageCardBinding;
import app.common.core.base.ViewBindingActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DialogActivity extends ViewBindingActivity<ImageCardBinding> {

    public static final void onBackClicked(DialogActivity activity, View it) {
        activity.finish();
    }

    @Override
    public ImageCardBinding inflateBinding(LayoutInflater inflater) {
        return ImageCardBinding.inflate(inflater);
    }

    public static final void onCloseClicked(DialogActivity activity, View it) {
        activity.finish();
    }

    @Override
    public void initView(ImageCardBinding binding, Bundle savedInstanceState) {
        binding.secondImage.setOnClickListener((v) -> onCloseClicked(this, v));
        binding.thirdImage.setOnClickListener((v) -> onBackClicked(this, v));
    }

    public static final DialogLauncher Companion = new DialogLauncher(null);

    public static final class DialogLauncher {
        public DialogLauncher() {
        }

        public final void launch(Context context) {
            Intent intent = new Intent(context, DialogActivity.class);
            context.startActivity(intent);
        }
        /**
         * The marker argument is ignored and this overload delegates to the no-argument
         * constructor. The Companion field is built through it with null.
         */
        public DialogLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
