package ui.dialog.shared.common.bottom;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;

/** A dialog at the bottom of the screen, full width: optional header, the content layout, optional footer. */
public class BottomDialog extends AppCompatDialog {

    public BottomDialog(Context context, int theme) {
        super(context, theme);
    }

    /** Builds the dialog; a subclass binds the content's views and may add a header and a footer. */
    public abstract static class Builder {
        private final Context context;
        private final DialogOptions options = new DialogOptions();

        public Builder(Context context) {
            this.context = context;
        }

        public abstract void bindView(BottomDialog dialog, DialogViewHolder holder, Context context);

        public abstract View createHeaderView(BottomDialog dialog, DialogOptions options, Context context);

        public abstract View createFooterView(BottomDialog dialog, DialogOptions options, Context context);

        public Builder setContentLayout(int layoutRes) {
            options.contentLayout = layoutRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            options.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            options.canceledOnTouchOutside = cancel;
            return this;
        }

        public BottomDialog build(int theme) {
            BottomDialog dialog = new BottomDialog(context, theme);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            View header = createHeaderView(dialog, options, context);
            if (header != null) {
                root.addView(header);
            }
            View content = LayoutInflater.from(context).inflate(options.contentLayout, root, false);
            root.addView(content);
            View footer = createFooterView(dialog, options, context);
            if (footer != null) {
                root.addView(footer);
            }
            dialog.setContentView(root);
            dialog.setCancelable(options.cancelable);
            dialog.setCanceledOnTouchOutside(options.canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            bindView(dialog, new DialogViewHolder(content), context);
            return dialog;
        }
    }
}
