/*
 * Shows a two-text choice screen on BaseActionActivity and reports no analytics. The first text
 * calls invokeActivityAction and keeps the screen open. The second text calls invokeRetryAction
 * and then finishes.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.core.ui.view.databinding.TextPairBinding;
import app.shared.core.base.dialog.BaseActionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

public final class NavigationActivity extends BaseActionActivity<TextPairBinding> {

    @Override
    public TextPairBinding inflateBinding(LayoutInflater inflater) {
        return TextPairBinding.inflate(inflater);
    }

    @Override
    public void onBound(TextPairBinding binding, Bundle savedState) {
        // Each Function1 wrapper forwards to its own onClick and returns Unit.INSTANCE, as Kotlin
        // lambdas require. The 200L is the wait value passed to QMUI's onClick helper.
        ViewKtKt.onClick(binding.firstText, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                invokeActivityAction();
            }
        });

        ViewKtKt.onClick(binding.secondText, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                invokeRetryAction();
                // finish comes after the retry call, so the retry runs while the activity still
                // exists.
                finish();
            }
        });
    }
}
