/*
 * A dialog base that takes a ready content view plus window width, height and dim amount. It sets
 * the view up without a title at construction, and applies size and dim only when show() runs.
 * show() goes ahead only if the owner context is an Activity that is neither finishing nor
 * destroyed. dismiss() ignores errors and acts only while showing, so both calls can be made late
 * in an activity's life.
 */
package app.core.tools.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import trade.cleanup.matrices.main.R;

public class BaseDialog extends Dialog {
   public final View contentView;
   public int width;
   public int height;
   public final float dimAmount;
   public final Context context;

   public BaseDialog(Context context, View contentView, int width, int height, int themeResId, float dimAmount) {
      super(context, themeResId);
      this.context = context;
      this.contentView = contentView;
      this.width = width;
      this.height = height;
      this.dimAmount = dimAmount;
      this.initWindow();
   }

   // Default-argument bridge: each set bit in mask replaces the matching argument with its default.
   public BaseDialog(Context context, View contentView, int width, int height, int themeResId, float dimAmount, int mask,
         DefaultConstructorMarker marker) {
      // -2 is WindowManager.LayoutParams.WRAP_CONTENT; for example mask 12 (4 + 8) gives a
      // wrap-content width and height while keeping the passed theme and dim.
      this(context, contentView, (mask & 4) != 0 ? -2 : width, (mask & 8) != 0 ? -2 : height,
            (mask & 16) != 0 ? 0 : themeResId, (mask & 32) != 0 ? 0.7F : dimAmount);
   }

   @Override
   public void dismiss() {
      try {
         if (this.isShowing()) {
            super.dismiss();
         }
      } catch (Exception e) {
      }

   }

   @Override
   public void show() {
      Context ownerContext = this.context;
      Activity activity;
      if (ownerContext instanceof Activity) {
         activity = (Activity) ownerContext;
      } else {
         activity = null;
      }

      // Contexts that are not an Activity never show the dialog.
      if (activity == null) {
         return;
      }

      if (!activity.isFinishing() && !activity.isDestroyed()) {
         if (this.isShowing()) {
            this.dismiss();
         }

         Window window = this.getWindow();
         if (window == null) {
            return;
         }

         // Attributes are written just before super.show(), so width or height changed after
         // construction take effect on the next show.
         window.setBackgroundDrawableResource(R.color.rekekb);
         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.dimAmount = this.dimAmount;
         attributes.width = this.width;
         attributes.height = this.height;
         window.setAttributes(attributes);
         super.show();
      }
   }

   public final void initWindow() {
      // requestWindowFeature has to come before setContentView, which is why the feature is
      // requested first.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.setCanceledOnTouchOutside(true);
      this.setContentView(this.contentView);
   }
}
