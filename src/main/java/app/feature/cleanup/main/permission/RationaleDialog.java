/*
 * Shows a dialog from a layout the caller supplies, titled with StringDecryptor output followed by
 * string resource eb. Cancel only dismisses it. Confirm asks
 * core.lib.base.ui.permission.PermissionHelper to request permission and runs the stored callback,
 * then dismisses, once that helper calls back.
 */
package app.feature.cleanup.main.permission;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import cleaner.core.common.feature.dialog.BaseDialog;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import trade.cleanup.matrices.main.R;

/**
 * Dialog that runs its callback only after the permission helper lets the confirm action through.
 */
public final class RationaleDialog extends BaseDialog {
   public Function0<Unit> callback;
   public Activity activity;

   public RationaleDialog(Activity activity, @LayoutRes int layoutId, Function0<Unit> callback) {
      // inflate with a non-null root attaches the layout to a new FrameLayout and returns that
      // FrameLayout, so the dialog content is the layout wrapped in it.
      super(
              activity,
              LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity)),
              -1, 0, 0, 0.0F, 56, null
      );

      this.activity = activity;
      this.callback = callback;
   }

   public final Activity getActivity() {
      return this.activity;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      ((TextView)this.findViewById(R.id.nmk))
              .setText(Intrinsics.stringPlus(
                      StringDecryptor.decrypt(new byte[]{41, -27, 109, -95, 112, -57, 43, -12, 112, -82, 91, -31}, new byte[]{-49, 73}),
                      this.activity.getString(R.string.eb)
              ));

      ((TextView)this.findViewById(R.id.ëëseët))
              .setOnClickListener(view -> {
                 onCancelClick(this, view);
              });

      ((TextView)this.findViewById(R.id.mkkkts))
              .setOnClickListener(view -> {
                 onConfirmClick(this, view);
              });
   }

   /**
    * Dismissal happens only inside the function handed to the core helper, so the dialog stays
    * open until that function runs; callback runs before dismiss.
    */
   public static final void onConfirmClick(final RationaleDialog dialog, View view) {
      core.lib.base.ui.permission.PermissionHelper.instance.requestPermission(
              dialog.activity,
              new Function0<Unit>() {
                 @Override
                 public Unit invoke() {
                    // A null callback is allowed; the dialog still dismisses.
                    Function0<Unit> action = dialog.getCallback();
                    if (action != null) {
                       action.invoke();
                    }
                    dialog.dismiss();
                    return Unit.INSTANCE;
                 }
              }
      );
   }

   /**
    * Closes without invoking callback or touching the permission helper.
    */
   public static final void onCancelClick(RationaleDialog dialog, View view) {
      dialog.dismiss();
   }

   public final Function0<Unit> getCallback() {
      return this.callback;
   }
}
