/*
 * Prepares a long-duration toast anchored at the top centre of the screen, plus a custom
 * ToastView. The constructor keeps the application context, builds the ToastView and creates the
 * toast with empty text; with a null context nothing is created and every field stays null, so
 * callers must check before use.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrobex.av.R;

import app.core.common.util.DimensionUtils;

public class ToastHelper {
    public Context appContext;
    public ToastView view;
    public Toast toast;

    public ToastHelper(Context context) {
        if (context != null) {
            // The application context is used so the helper does not hold on to an Activity that
            // could otherwise outlive its screen.
            appContext = context.getApplicationContext();
            createView();
            toast = Toast.makeText(appContext, "", Toast.LENGTH_LONG);
            // Gravity top with zero offsets puts the toast at the top edge, horizontally centred.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public final void createView() {
        view = new ToastView(appContext);
    }

    /**
     * A frame holding one rounded, semi-transparent container with a single white left-aligned
     * text line.
     */
    public static class ToastView extends FrameLayout {
        public final TextView messageText;
        public final String text;

        public ToastView(Context context) {
            super(context);

            // The container sits 10% of the screen height below the frame's top; a 2400 px tall
            // display gives a 240 px margin.
            int topMargin = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.1f);

            RelativeLayout toastContainer = new RelativeLayout(context);
            LayoutParams containerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            containerLayoutParams.setMargins(0, topMargin, 0, 0);
            toastContainer.setLayoutParams(containerLayoutParams);
            toastContainer.setBackgroundResource(R.drawable.toast_background);
            // Alpha on the container also fades its child, so the text is drawn at 80% opacity as
            // well.
            toastContainer.setAlpha(0.8f);
            toastContainer.setPadding(
                    (int) DimensionUtils.dpToPx(24),
                    (int) DimensionUtils.dpToPx(18),
                    (int) DimensionUtils.dpToPx(24),
                    (int) DimensionUtils.dpToPx(18)
            );

            messageText = new TextView(context);
            messageText.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            ));
            // The default string is read once at construction, so a later locale change does not
            // update this field.
            text = getContext().getString(R.string.defaultText);
            messageText.setTextColor(Color.WHITE);
            messageText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            toastContainer.addView(messageText);
            addView(toastContainer);
        }
    }
}
