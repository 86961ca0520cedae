/*
 * Permission dialog with two tap targets and no analytics. A tap on nameInput runs
 * invokeActivityAction from PermissionDialogActivity and leaves the dialog open. A tap on type
 * runs invokeRetryAction and then finishes. Both listeners use QMUI's onClick with a 200 ms
 * throttle.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.qmuiteam.qmui.kotlin.ViewKtKt;

import core.lib.base.ui.permission.PermissionDialogActivity;
import app.core.ui.view.databinding.ThreeTextBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserAgreementActivity extends PermissionDialogActivity<ThreeTextBinding> {


    @Override
    public ThreeTextBinding inflateBinding(LayoutInflater inflater) {
        return ThreeTextBinding.inflate(inflater);
    }

    @Override
    public void initView(ThreeTextBinding binding,
                             Bundle savedInstanceState) {
        // Function1 adapter: invoke casts its argument to View and returns Unit.
        final class OnActionClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                onClick((View) obj);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                // The dialog stays open after this action.
                UserAgreementActivity.this.invokeActivityAction();
            }

            public OnActionClick() {
                super(1);
            }
        }
        // nameInput is the view that triggers the activity action.
        ViewKtKt.onClick(binding.nameInput, 200L, new OnActionClick());

        final class OnRetryClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                onClick((View) obj);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                // The retry action runs before finish, so it runs while the activity is still
                // alive.
                UserAgreementActivity.this.invokeRetryAction();
                UserAgreementActivity.this.finish();
            }

            public OnRetryClick() {
                super(1);
            }
        }
        // The type view triggers retry-and-close, with the same 200 ms throttle.
        ViewKtKt.onClick(binding.type, 200L, new OnRetryClick());
    }


}
