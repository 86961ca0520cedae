/*
 * Holds typed references to the views of the list_item layout: one row with a check box, an icon
 * and four text views. The inflate overloads build the layout and pass its root to bind. bind
 * looks up each child by id, then either returns a binding over all of them or throws, naming the
 * first id it could not find. The fields are final and set once in the constructor.
 */
package app.cleaner.main.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.packagecleaning.R;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView size;

    @NonNull
    public final TextView date;

    public ListItemBinding(@NonNull RelativeLayout root,
            @NonNull CheckBox checkBox,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView size,
            @NonNull TextView date) {
        this.root = root;
        this.checkBox = checkBox;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.size = size;
        this.date = date;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and attaching happens below only on request;
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so after a break it names the view that was
        // missing.
        int id;
        // Leaves the block with the id of the first view that is missing
        missingId: {
            id = R.id.item_check_box;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.item_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.item_subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.item_size;
            TextView size = rootView.findViewById(id);
            if (size == null) {
                break missingId;
            }

            id = R.id.item_date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast throws ClassCastException if the
            // root passed in is not a RelativeLayout.
            return new ListItemBinding((RelativeLayout) rootView, checkBox, icon, title, subtitle,
                    size, date);
        }
        // getResourceName turns the numeric id into its resource name for the message; for
        // example, a missing title view gives the full resource name of item_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}).concat(missingId));
    }
}
