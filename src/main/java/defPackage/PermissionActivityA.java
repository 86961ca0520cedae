/*
 * Permission dialog that reports an analytics ScanEvent when it opens and another on each tap. A
 * tap on the title runs invokeActivityAction from PermissionDialogActivity and leaves the dialog
 * open. A tap on the subtitle runs invokeRetryAction and then finishes. Every event field is
 * filled from StringDecryptor.decrypt at the moment the event is built.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.qmuiteam.qmui.kotlin.ViewKtKt;

import core.lib.base.ui.permission.PermissionDialogActivity;
import app.ui.splash.progress.StringDecryptor;
import app.core.ui.view.databinding.TextPairAltBinding;
import app.sdk.analytics.tracking.event.ScanEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionActivityA extends PermissionDialogActivity<TextPairAltBinding> {


    @Override
    public TextPairAltBinding inflateBinding(LayoutInflater inflater) {
        return TextPairAltBinding.inflate(inflater);
    }

    @Override
    public void initView(TextPairAltBinding binding,
                             Bundle savedInstanceState) {
        // The open event fills name and source, while the tap events below fill name and page.
        ScanEvent scanEvent = new ScanEvent();
        scanEvent.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent.setSource(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // build then report sends the event once each time initView runs.
        scanEvent.build().report();

        // Function1 wrapper: invoke casts its argument to View and returns Unit.
        final class OnActionClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                onClick((View) obj);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                ScanEvent eventParams = new ScanEvent();
                eventParams.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventParams.setPage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventParams.build().report();

                // The event is reported before the action runs. Unlike the retry path, this path
                // does not finish the dialog.
                PermissionActivityA.this.invokeActivityAction();
            }

            public OnActionClick() {
                super(1);
            }
        }
        // Taps within 200 ms of an accepted tap are ignored.
        ViewKtKt.onClick(binding.title, 200L, new OnActionClick());

        final class OnRetryClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                onClick((View) obj);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                ScanEvent eventParams = new ScanEvent();
                eventParams.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventParams.setPage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventParams.build().report();

                // The retry action runs before finish, while the activity is still alive.
                PermissionActivityA.this.invokeRetryAction();
                PermissionActivityA.this.finish();
            }

            public OnRetryClick() {
                super(1);
            }
        }
        // The subtitle uses the same 200 ms tap throttle as the title.
        ViewKtKt.onClick(binding.subtitle, 200L, new OnRetryClick());
    }


}
