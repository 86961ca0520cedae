/*
 * A screen-wide dialog centered vertically, whose layout is set in the constructor; tapping either
 * the layout's LinearLayout or its Button dismisses it. The window's attributes are read, set to
 * MATCH_PARENT width and WRAP_CONTENT height, and written back before gravity is set.
 */
package app.main.core.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import trade.cleanup.matrices.adintercept.R;

public final class ExitDialog extends Dialog {

  public ExitDialog(Context context) {
    super(context, R.style.styleRes2131886940);

    // The content must be set before the findViewById calls below, which would return null
    // otherwise.
    setContentView(R.layout.layoutRes2131493236);

    Window window = getWindow();

    // checkNotNull throws a NullPointerException when the dialog has no window.
    Intrinsics.checkNotNull(window);
    WindowManager.LayoutParams layoutParams = window.getAttributes();

    if (layoutParams != null) {
      layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
      layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

      Window window2 = getWindow();
      Intrinsics.checkNotNull(window2);
      // The width and height take effect only once written back through setAttributes.
      window2.setAttributes(layoutParams);

      Window window3 = getWindow();
      Intrinsics.checkNotNull(window3);
      window3.setGravity(Gravity.CENTER);

      LinearLayout linear = (LinearLayout) findViewById(R.id.idRes2131297726);
      Button button = (Button) findViewById(R.id.idRes2131296476);

      // Both handlers only dismiss the dialog and ignore the clicked view.
      linear.setOnClickListener(p1 -> onLayoutClicked(this, p1));
      button.setOnClickListener(p1 -> onButtonClicked(this, p1));
    } else {
      throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  public static final void onButtonClicked(ExitDialog this$0, View v) {
    this$0.dismiss();
  }

  public static final void onLayoutClicked(ExitDialog this$0, View v) {
    this$0.dismiss();
  }
}
