package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.shared.core.ui.binding.NavigationBinding;
import app.shared.core.base.dialog.BaseActionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.ui.kit.ext.ClickExtKt;

public final class NavigationActivity extends BaseActionActivity<NavigationBinding> {

    @Override
    public NavigationBinding inflateBinding(LayoutInflater inflater) {
        return NavigationBinding.inflate(inflater);
    }

    @Override
    public void onBound(NavigationBinding binding, Bundle savedState) {
        ClickExtKt.setOnClick$default(binding.firstText, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                invokeActivityAction();
            }
        }, 1, (Object) null);

        ClickExtKt.setOnClick$default(binding.secondText, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                invokeRetryAction();
                finish();
            }
        }, 1, (Object) null);
    }
}
