/*
 * Binds a four-text-view row to typed fields: title, value, unit and one more text view that bind
 * requires but does not keep. Callers inflate it or pass a root to bind. bind finds the views in a
 * fixed order and throws on the first missing one. The root must be a ConstraintLayout.
 */
package app.core.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.downloadcleaning.R;

public final class TextRowBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final TextView unitView;

    @NonNull public final TextView titleView;

    @NonNull public final TextView valueView;

    /**
     * The views are stored without checks; bind is the path that ensures they exist.
     */
    public TextRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
            @NonNull TextView valueView, @NonNull TextView extra, @NonNull TextView unitView) {
        // extra is a required view but is not kept as a field
        this.rootView = rootView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.unitView = unitView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching leave the root detached, with no parent for its layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag means the parent only supplies layout params; attaching is done below.
        View root = inflater.inflate(R.layout.eënbk, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRowBinding bind(@NonNull View rootView) {
        // On failure id holds the failed lookup; for example, if titleView and valueView are found
        // but extra is not, the message names extra's id.
        int id;
        id = R.id.lannovel;
        TextView titleView = rootView.findViewById(id);
        if (titleView != null) {
            id = R.id.hmsstërm;
            TextView valueView = rootView.findViewById(id);
            if (valueView != null) {
                id = R.id.mhsarn;
                TextView extra = rootView.findViewById(id);
                if (extra != null) {
                    id = R.id.aekktës;
                    TextView unitView = rootView.findViewById(id);
                    if (unitView != null) {
                        // The root cast succeeds only for a ConstraintLayout top element.
                        return new TextRowBinding((ConstraintLayout) rootView, titleView, valueView, extra, unitView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The error is a NullPointerException whose message is the decrypt result followed by the
        // missing id's package:type/name.
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
