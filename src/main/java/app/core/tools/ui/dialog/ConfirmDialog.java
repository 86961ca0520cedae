/*
 * A centered dialog with confirm and cancel buttons and a message line. Each button click runs its
 * listener, if one is set, and then dismisses. The message is formatted into R.string.tnmnns, and
 * setMessage updates the visible text after construction. The back key and outside touches do not
 * cancel it, and errors from dismiss are ignored.
 */
package app.core.tools.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.core.common.support.util.DialogUtils;
import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.main.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
   public String message;
   public TextView messageView;
   public View.OnClickListener confirmListener;
   public View.OnClickListener cancelListener;

   // Decoded once when the class loads; the result is not kept.
   static {
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});
   }

   public ConfirmDialog(Context context) {
      super(context, R.style.rekekb);
      this.initViews(context);
      this.setCancelable(false);
      this.configureWindow(context);
   }

   public final void initViews(Context context) {
      this.setContentView(R.layout.etabentë);
      this.findViewById(R.id.ëëseët).setOnClickListener(this);
      this.findViewById(R.id.ka).setOnClickListener(this);
      this.messageView = (TextView) this.findViewById(R.id.eëhtë);
      this.setCanceledOnTouchOutside(false);
      // The text is left alone while no message is set; setMessage fills it in later, since
      // messageView exists by then.
      if (!TextUtils.isEmpty(this.message)) {
         this.messageView.setText(this.getContext().getString(R.string.tnmnns, new Object[]{this.message}));
      }

   }

   @Override
   public void onClick(View view) {
      // Whichever button was clicked, its listener runs first and the dialog is dismissed
      // afterwards.
      int id = view.getId();
      if (id == R.id.ëëseët) {
         if (this.confirmListener != null) {
            this.confirmListener.onClick(view);
         }
      } else if (id == R.id.ka) {
         if (this.cancelListener != null) {
            this.cancelListener.onClick(view);
         }
      }

      DialogUtils.dismiss(this);
   }

   public void setMessage(String message) {
      this.message = message;
      if (this.messageView != null) {
         this.messageView.setText(this.getContext().getString(R.string.tnmnns, new Object[]{this.message}));
      }

   }

   @Override
   public void dismiss() {
      try {
         // Any Throwable from the platform dismiss is ignored, so this can be called after the
         // host window is gone.
         super.dismiss();
      } catch (Throwable e) {
      }

   }

   public final void configureWindow(Context context) {
      WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
      // 17 is Gravity.CENTER, the vertical and horizontal center flags combined.
      attributes.gravity = 17;
      // getDimension returns pixels as a float, and the cast truncates it.
      attributes.width = (int) context.getResources().getDimension(R.dimen.ëëhtës);
      this.getWindow().setAttributes(attributes);
   }

   public void setCancelListener(View.OnClickListener cancelListener) {
      this.cancelListener = cancelListener;
   }
}
