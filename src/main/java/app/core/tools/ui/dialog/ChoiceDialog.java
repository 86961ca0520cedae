/*
 * A two-button dialog that reports its answer through a callback. The confirm button sets
 * confirmed, dismisses and passes true; cancel only dismisses. dismiss() passes false whenever
 * confirmed is not set. Outside touches and the back key cannot close it.
 */
package app.core.tools.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.common.support.util.DialogUtils;

import trade.cleanup.matrices.main.R;

public final class ChoiceDialog extends BaseDialog {
   public final Function1<Boolean, Unit> callback;
   public boolean confirmed;

   /**
    * Width -1 is MATCH_PARENT; with mask 56 the height becomes -2 (wrap content), the theme 0 and
    * the dim 0.7, so the zeros passed here are ignored.
    */
   public ChoiceDialog(Context context, Function1<? super Boolean, Unit> callback) {
      // Mask 56 keeps the defaults for height, theme and dim amount.
      super(
         context,
         LayoutInflater.from(context).inflate(R.layout.ërnhë, new FrameLayout(context)),
         -1,
         0,
         0,
         0.0F,
         56,
         null
      );
      this.callback = (Function1<Boolean, Unit>) callback;
   }

   public static final void onConfirmClick(ChoiceDialog dialog, View view) {
      // confirmed is set before dismissing so the dismiss override does not also report false.
      dialog.confirmed = true;
      DialogUtils.dismiss(dialog);
      Function1<Boolean, Unit> listener = dialog.callback;
      if (listener != null) {
         listener.invoke(Boolean.TRUE);
      }

   }

   public static final void onCancelClick(ChoiceDialog dialog, View view) {
      DialogUtils.dismiss(dialog);
   }

   @Override
   public void dismiss() {
      super.dismiss();
      Function1<Boolean, Unit> listener = this.callback;
      // confirmed is never cleared, so after a confirm every later dismiss stays silent.
      if (listener != null && !this.confirmed) {
         listener.invoke(Boolean.FALSE);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setCanceledOnTouchOutside(false);
      this.setCancelable(false);
      ((TextView) this.findViewById(R.id.ëës)).setOnClickListener(view -> onCancelClick(this, view));
      ((TextView) this.findViewById(R.id.temnne)).setOnClickListener(view -> onConfirmClick(this, view));
   }
}
