/*
 * Builds a two-choice screen on BaseActionActivity. inflateBinding supplies the
 * ActionButtonBinding, and onBound reports a ScanEvent for the screen before it wires both texts.
 * A tap on the primary text reports a click ScanEvent and calls invokeActivityAction, and the
 * screen stays open. A tap on the secondary text reports a click ScanEvent, calls
 * invokeRetryAction and then finishes.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.shared.core.ui.binding.ActionButtonBinding;
import app.shared.core.base.dialog.BaseActionActivity;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

public final class ActionButtonActivity extends BaseActionActivity<ActionButtonBinding> {

    @Override
    public ActionButtonBinding inflateBinding(LayoutInflater inflater) {
        return ActionButtonBinding.inflate(inflater);
    }

    @Override
    public void onBound(ActionButtonBinding binding, Bundle savedState) {
        // The region and network values come from StringDecryptor and are set before
        // createReporter, so the reporter is built from a filled event.
        ScanEvent event = new ScanEvent();
        event.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.setNetwork(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.createReporter().report();

        // invoke only forwards to onClick and returns Unit.INSTANCE, as the Kotlin Function1
        // contract needs. The 200L is the wait value passed to QMUI's onClick helper.
        ViewKtKt.onClick(binding.primaryText, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                ScanEvent clickEvent = new ScanEvent();
                clickEvent.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                clickEvent.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                clickEvent.createReporter().report();
                invokeActivityAction();
            }
        });

        ViewKtKt.onClick(binding.secondaryText, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                ScanEvent clickEvent = new ScanEvent();
                clickEvent.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                clickEvent.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                clickEvent.createReporter().report();
                invokeRetryAction();
                // finish runs after the retry call, so the retry action is invoked while this
                // activity still exists.
                finish();
            }
        });
    }
}
