/*
 * A dialog fragment base that lets subclasses set window size, gravity, dim, animation and
 * outside-touch cancelling through public fields, then applies them to the dialog window each time
 * the fragment resumes. showDialog adds the fragment through a transaction that tolerates state
 * loss, and onCreateDialog builds the themed Dialog. onCreateView keeps the inflater and container
 * so inflateView can build content later, and onResume turns screen fractions into pixel sizes
 * from the activity's display metrics. Dismiss and cancel events go to optional listeners before
 * the framework handles them.
 */
package app.core.ui.screen.check;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.adintercept.R;

public class BaseDialogFragment extends DialogFragment
    implements
    DialogInterface.OnDismissListener,
    DialogInterface.OnCancelListener {

  public static final String LOG_TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

  public static final Boolean DEBUG = Boolean.FALSE;

  /**
   * -1 means keep the window's default dim; onResume writes dimAmount only when it differs from
   * -1.
   */
  public float dimAmount = -1;
  public boolean canceledOnTouchOutside = true;

  public DialogInterface.OnDismissListener dismissListener;
  public DialogInterface.OnCancelListener cancelListener;

  /**
   * In onResume a positive value is a fraction of the screen, -2 selects MATCH_PARENT, and any
   * other value, including the default 0, gives WRAP_CONTENT; widthPercent follows the same rule.
   */
  public double heightPercent;
  public double widthPercent;
  public int gravity;
  public int windowAnimations;
  /**
   * When true, onResume uses widthPixels and heightPixels as already set and ignores both
   * percentages.
   */
  public boolean useFixedSize = false;
  public int widthPixels;
  public int heightPixels;

  public Dialog dialog;
  public View view;

  public LayoutInflater layoutInflater;
  public ViewGroup container;

  public final void updateHeight(double aHeightPercent) {

    // Reads the hosting activity's display, so the fragment must be attached, since getActivity()
    // is null otherwise.
    int displayHeight = getDisplayMetrics().heightPixels;
    // The cast truncates toward zero: a 1333-pixel display at 0.5 gives 666.5, stored as 666.
    heightPixels = (int) (displayHeight * aHeightPercent);
  }

  public final DisplayMetrics getDisplayMetrics() {
    FragmentActivity fa = getActivity();

    Window win = fa.getWindow();
    WindowManager windowManager = win.getWindowManager();
    DisplayMetrics dm = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(dm);
    return dm;
  }

  public void setWidthPercent(double widthPercent) {

    this.widthPercent = widthPercent;
  }

  @Override
  public void dismiss() {
    // Every dismissal goes through the state-loss variant, so dismissing after the host has saved
    // its state does not throw.
    dismissAllowingStateLoss();
  }

  public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
    this.canceledOnTouchOutside = canceledOnTouchOutside;
  }

  public View getViewById(int id) {
    // Works only after inflateView has assigned view; before that view is null.
    return view.findViewById(id);
  }

  public final void updateWidth(double aWidthPercent) {

    int displayWidth = getDisplayMetrics().widthPixels;

    widthPixels = (int) (displayWidth * aWidthPercent);
  }

  public void showDialog(FragmentActivity activity) {

    try {

      // Adding an already-added fragment again is skipped.
      if (!isAdded()) {

        FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
        // The activity's toString() is used as the fragment tag, so the tag differs per activity
        // instance.
        trans.add(this, activity.toString());

        // Allowing state loss lets the commit run even after the activity saved its state, but the
        // dialog may then be lost when the activity is restored.
        trans.commitAllowingStateLoss();
        if (DEBUG) {
          Log.d(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{})
              + getClass().getSimpleName());
        }
      } else {
        if (DEBUG) {
          Log.d(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
      }
    } catch (Exception e) {
      // Any failure, such as a null activity, is printed and swallowed, so callers never receive
      // the exception.
      e.printStackTrace();
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (this.cancelListener != null) {
      // The caller's listener runs before the framework's own cancel handling.
      this.cancelListener.onCancel(dialog);
    }
    super.onCancel(dialog);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The field keeps the dialog so onResume can reach its window.
    this.dialog = new Dialog(getActivity(), R.style.styleRes2131886939);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
    this.layoutInflater = inflater;
    this.container = container;
    this.dialog = getDialog();
    // The outside-touch setting is read only here, so changing canceledOnTouchOutside after the
    // view is created has no effect until the view is created again.
    this.dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    return super.onCreateView(inflater, container, args);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    if (this.dismissListener != null) {
      this.dismissListener.onDismiss(dialog);
    }
    super.onDismiss(dialog);
  }

  @Override
  public void onResume() {

    super.onResume();
    // Runs on every resume, so settings changed while paused are applied again.
    Window window = dialog.getWindow();

    WindowManager.LayoutParams wlp = window.getAttributes();
    // Zero or negative leaves the window's animations unchanged.
    if (windowAnimations > 0) {
      window.setWindowAnimations(windowAnimations);
    }

    if (useFixedSize) {
      wlp.width = widthPixels;
      wlp.height = heightPixels;
    } else {
      if (widthPercent > 0) {
        updateWidth(widthPercent);
        // For example, widthPercent 0.9 on a 1080-pixel-wide display gives a window width of 972
        // pixels.
        wlp.width = widthPixels;
      } else if (widthPercent == -2) {
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
      } else {

        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
      }

      if (heightPercent > 0) {
        updateHeight(heightPercent);
        wlp.height = heightPixels;
      } else if (heightPercent == -2) {
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
      } else {

        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      }
    }

    // NO_GRAVITY is 0, the field's default, so an unset gravity keeps the window's own.
    if (gravity != Gravity.NO_GRAVITY) {

      wlp.gravity = gravity;
    }

    if (dimAmount != -1) {
      wlp.dimAmount = dimAmount;
    }

    // The changed attributes take effect only once written back to the window.
    window.setAttributes(wlp);
  }

  public View inflateView(int resId) {
    // Passing false for attachToRoot uses the container only for layout parameters; this must run
    // after onCreateView has stored layoutInflater.
    view = layoutInflater.inflate(resId, container, false);
    return view;
  }
}
