/*
 * Shows a confirmation screen and runs an action supplied by the caller only when the user
 * confirms. Companion.start launches the activity and stores the action in the static callback
 * field through setCallback and writeCallback. onConfirmClick later reads it back through
 * getCallback and readCallback. A confirm tap goes through
 * PermissionHelper.requestPermissionWithFallback, which gets two actions: one runs the stored
 * callback, if there is one, and then finishes; the other only finishes. The callback is static,
 * so every instance shares it, and it stays set after the screen closes until something replaces
 * it.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.common.core.base.ViewBindingActivity;
import core.lib.base.ui.permission.PermissionHelper;
import app.cleaner.common.databinding.activity.TitleIconBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class ExitConfirmActivity extends ViewBindingActivity<TitleIconBinding>{


    public static final class Companion {

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Function0<Unit> getCallback() {
            return ExitConfirmActivity.readCallback();
        }

        public final void setCallback(Function0<Unit> action) {
            ExitConfirmActivity.writeCallback(action);
        }

        /**
         * startActivity returns before the new activity is created. When start is called on the
         * main thread, the callback stored afterwards is therefore in place before any tap can
         * read it. Each call overwrites the previous callback, even when the new one is null.
         */
        public final void start(Context context, Function0<Unit> callback) {
            Intent intent = new Intent(context, ExitConfirmActivity.class);
            context.startActivity(intent);

            setCallback(callback);
        }

    }


    /**
     * Static holder for the pending action. When it is null, a confirm tap only finishes the
     * screen.
     */
    public static Function0<Unit> callback;
    public static final Companion Companion = new Companion(null);


    /**
     * Raw-typed static accessors that the Companion getter and setter delegate to.
     */
    public static final Function0 readCallback() {
        return callback;
    }

    public static final void writeCallback(Function0 action) {
        ExitConfirmActivity.callback = action;
    }


    @Override
    public TitleIconBinding inflateBinding(LayoutInflater inflater) {
        return TitleIconBinding.inflate(inflater);
    }

    @Override
    public void initView(TitleIconBinding binding,
                             Bundle savedInstanceState) {
        // The title view acts as the confirm control.
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onConfirmClick(ExitConfirmActivity.this, view);
            }
        });
        //關閉
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCloseClick(ExitConfirmActivity.this, view);
            }
        });
    }


    /**
     * Builds two Function0 objects for PermissionHelper, which decides whether ConfirmAction or
     * CancelAction runs.
     */
    public static final void onConfirmClick(ExitConfirmActivity activity, View view) {
        final class ConfirmAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            /**
             * The callback is read when this runs, not when the tap happened, so a setCallback
             * call made in between is the one that gets invoked.
             */
            public final void perform() {
                Function0<Unit> action = ExitConfirmActivity.Companion.getCallback();
                if (action != null) {
                    action.invoke();
                }

                //關閉
                activity.finish();
            }

            public ConfirmAction() {
                super(0);
            }
        }
        final class CancelAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            /**
             * This fallback path finishes without running the stored callback.
             */
            public final void perform() {
                //關閉
                activity.finish();
            }

            public CancelAction() {
                super(0);
            }
        }
        PermissionHelper.instance.requestPermissionWithFallback(activity, new ConfirmAction(), new CancelAction());
    }

    /**
     * 關閉
     */
    public static final void onCloseClick(ExitConfirmActivity activity, View view) {
        //關閉
        activity.finish();
    }


}
