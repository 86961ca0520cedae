/*
 * Gives typed access to the views of the icon_item layout, whose root must be a ConstraintLayout.
 * inflate creates the tree from R.layout.icon_item, adds it to a parent only on request, and hands
 * the root to bind. bind requires three image views, four text views and the separator, checked in
 * that order. It throws a NullPointerException naming the first id not found, and otherwise builds
 * the binding.
 */
package app.core.common.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batteryanalysis.R;

public final class IconItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view found under R.id.icon, so choose between the two icon fields by their ids,
     * not by their names.
     */
    @NonNull
    public final ImageView iconLeft;

    /**
     * Holds the view found under R.id.icon_bottom.
     */
    @NonNull
    public final ImageView iconRight;

    public IconItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView iconTop,
        @NonNull ImageView icon,
        @NonNull ImageView iconBottom,
        @NonNull TextView titleText,
        @NonNull TextView detailText,
        @NonNull TextView summary,
        @NonNull TextView extraText,
        @NonNull View separator
    ) {
        this.rootView = rootView;
        this.iconLeft = icon;
        this.iconRight = iconBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating without attaching and then calling addView keeps the returned view the layout
        // root, which bind expects, instead of the parent.
        View root = inflater.inflate(R.layout.icon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break out of this block it names the missing
        // view for the message below.
        missingId: {
            id = R.id.icon_top;
            ImageView iconTop = rootView.findViewById(id);
            if (iconTop == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_bottom;
            ImageView iconBottom = rootView.findViewById(id);
            if (iconBottom == null) {
                break missingId;
            }

            id = R.id.text_item_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.text_item_detail;
            TextView detailText = rootView.findViewById(id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.text_item_summary;
            TextView summary = rootView.findViewById(id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.text_item_extra;
            TextView extraText = rootView.findViewById(id);
            if (extraText == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes only after every lookup succeeds, so when an id
            // is absent the missing id is reported first, even if the root has the wrong type.
            return new IconItemBinding((ConstraintLayout) rootView, iconTop, icon, iconBottom, titleText,
                detailText, summary, extraText, separator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
