/*
 * View binding for a list-item linear layout. It holds a divider and three text views: title,
 * subtitle and trailing. inflate creates the item view, attaches it only when asked, and hands it
 * to bind. bind resolves the four children in a fixed order and fails fast with the missing
 * child's resource name, so a returned binding never holds a null field.
 */
package app.feature.battery.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batteryprotection.R;

public final class LinearItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView trailingText;

    public LinearItemBinding(@NonNull LinearLayout root,
            @NonNull View divider, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView trailingText) {
        this.root = root;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.trailingText = trailingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only provides the layout params. A true
        // attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.linear_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearItemBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first one missing is reported by its resource name.
        int id;
        // Breaking out of the labeled block leaves id set to the first child that was not found.
        // For example, if divider exists but title_text does not, id is R.id.title_text, and
        // subtitle_text and trailing_text are never searched.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.trailing_text;
            TextView trailingText = rootView.findViewById(id);
            if (trailingText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; otherwise it throws
            // ClassCastException.
            return new LinearItemBinding((LinearLayout) rootView, divider, titleText, subtitleText,
                    trailingText);
        }
        // Builds the error text as the StringDecryptor prefix followed by the full resource name
        // of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}).concat(missingId));
    }
}
