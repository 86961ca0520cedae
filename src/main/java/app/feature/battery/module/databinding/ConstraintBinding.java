/*
 * View binding for the constraint layout. inflate creates the layout view and optionally attaches
 * it, then bind resolves the message text, icon and footer children into final fields. bind checks
 * the children in a fixed order and throws on the first one that is absent, so a binding that is
 * returned has every field non-null.
 */
package app.feature.battery.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batteryprotection.R;

public final class ConstraintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final View iconView;

    @NonNull
    public final View footerView;

    public ConstraintBinding(@NonNull ConstraintLayout root, @NonNull TextView messageText,
            @NonNull View iconView, @NonNull View footerView) {
        this.root = root;
        this.messageText = messageText;
        this.iconView = iconView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false, so the parent only supplies the layout
        // params and attaching stays under this method's control. Passing attachToParent as true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.constraint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first one missing is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the missing view's resource id. For example, if icon_view is absent, id equals
        // R.id.icon_view, message_text has already been found, and footer_view is never looked up.
        missingId: {
            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.icon_view;
            View iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.footer_view;
            View footerView = rootView.findViewById(id);
            if (footerView == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException.
            return new ConstraintBinding((ConstraintLayout) rootView, messageText, iconView,
                    footerView);
        }
        // Turns the id into its full resource name and appends it to the prefix returned by
        // StringDecryptor, so the NullPointerException names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}).concat(missingId));
    }
}
