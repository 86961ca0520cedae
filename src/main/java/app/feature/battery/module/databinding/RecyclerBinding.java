/*
 * View binding for the recycler screen layout. It exposes the root, an icon image and the
 * RecyclerView list. bind looks up four children in a fixed order: icon, header layout, list and
 * title. It throws with the missing child's resource name if any is absent, so the header and
 * title must exist even though the binding keeps only the icon and the list.
 */
package app.feature.battery.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batteryprotection.R;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView listView;

    /**
     * Only the root, icon and list are stored. The header layout and title view arguments are not
     * kept, so callers reach those views only through lookups on the root.
     */
    public RecyclerBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView,
            @NonNull RelativeLayout headerLayout, @NonNull RecyclerView listView,
            @NonNull TextView titleView) {
        this.root = root;
        this.iconView = iconView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // A convenience form with no parent and no attaching. With a null parent, the inflater
        // does not generate layout params from a parent for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first one missing is reported by its resource name.
        int id;
        // On a failed lookup, control leaves the block with id naming that child. For example, if
        // list_icon and header_layout are found but list_view is missing, id is R.id.list_view and
        // title_view is never searched.
        missingId: {
            id = R.id.list_icon;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.header_layout;
            RelativeLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException.
            return new RecyclerBinding((ConstraintLayout) rootView, iconView, headerLayout,
                    listView, titleView);
        }
        // Appends the missing view's full resource name to the StringDecryptor prefix, so the
        // NullPointerException identifies which child was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}).concat(missingId));
    }
}
