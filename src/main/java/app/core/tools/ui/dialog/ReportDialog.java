/*
 * A bottom-anchored, full-width dialog with two buttons. Each button builds a Params with device
 * and slot values, reports it and closes the dialog; the second button also calls the registered
 * ActionListener. Outside touches are off and the back key is consumed, so it closes only through
 * code such as the buttons. show() does nothing unless ActivityUtils reports the stored context's
 * activity as alive.
 */
package app.core.tools.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import app.core.tools.analytics.event.Params;
import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.main.R;

public final class ReportDialog extends Dialog implements View.OnClickListener {
   public ReportDialog.ActionListener listener;
   public final Context context;

   public ReportDialog(Context context) {
      super(context, R.style.eënbk);
      this.context = context;
      this.setContentView(R.layout.kmëmsës);
      this.setCanceledOnTouchOutside(false);
      this.setOnKeyListener(ReportDialog::consumeBackKey);
      TextView firstButton = (TextView) this.findViewById(R.id.ënrëab);
      // The null checks let the dialog be built even if the layout has no such button.
      if (firstButton != null) {
         firstButton.setOnClickListener(this);
      }

      TextView secondButton = (TextView) this.findViewById(R.id.mkkkts);
      if (secondButton != null) {
         secondButton.setOnClickListener(this);
      }

      Window window = this.getWindow();
      if (window != null) {
         this.setCanceledOnTouchOutside(false);
         window.setGravity(Gravity.BOTTOM);
         WindowManager.LayoutParams attributes = window.getAttributes();
         Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
         Point point = new Point();
         defaultDisplay.getSize(point);
         // The width is the display width in pixels from getSize, so the dialog spans the screen
         // horizontally.
         attributes.width = point.x;
         window.setAttributes(attributes);
      }

   }

   @Override
   public void dismiss() {
      try {
         super.dismiss();
      } catch (Throwable e) {
      }

   }

   @Override
   public void onClick(View view) {
      Integer id;
      // A null view gives a null id, which matches neither button.
      if (view == null) {
         id = null;
      } else {
         id = view.getId();
      }

      if (id == null || id != R.id.ënrëab) {
         int secondId = R.id.mkkkts;
         if (id != null && id == secondId) {
            // For the second button, the event is reported before the listener runs, and the
            // listener runs before the dialog closes.
            Params params = new Params();
            params.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            params.setSlot(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            params.createReporter().report();
            ReportDialog.ActionListener actionListener = this.listener;
            if (actionListener != null) {
               actionListener.onAction();
            }

            this.dismiss();
         }
      } else {
         Params params = new Params();
         params.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         params.setSlot(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         params.createReporter().report();
         this.dismiss();
      }

      // This runs for every click, so any view routed here closes the dialog.
      this.dismiss();
   }

   @Override
   public void show() {
      // The stored context is checked rather than getContext(), and the show is skipped if it is
      // not a live activity.
      if (ActivityUtils.isActivityAlive(this.context)) {
         super.show();
      }

   }

   /**
    * Only one listener is kept; a new one replaces the old, and null turns the callback off.
    */
   public final void setListener(ReportDialog.ActionListener listener) {
      this.listener = listener;
   }

   // Consumes the back key so the dialog cannot be closed with it.
   public static final boolean consumeBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      // Other keys return false and keep their normal handling.
      return keyCode == KeyEvent.KEYCODE_BACK;
   }

   public interface ActionListener {
      void onAction();
   }
}
