/*
 * Wraps the views of a list panel layout: a RecyclerView, a checkbox, images and texts. Either
 * inflate overload creates the layout and passes its root to bind. bind looks up ten children by
 * id in a fixed order and throws NullPointerException naming the first id not found. Only some of
 * the found views are kept as final fields; getRoot returns the root ConstraintLayout.
 */
package app.core.common.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.documentcleaning.R;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final CheckBox selectBox;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView iconImage;


    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    /**
     * header, iconRow and row must be found by bind, but no field keeps them. titleView is set
     * from the actions argument and footerText from title.
     */
    public ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actions,
                            @NonNull ConstraintLayout header, @NonNull TextView empty, @NonNull ImageView icon,
                            @NonNull CheckBox selected, @NonNull ImageView selectAll,
                            @NonNull FrameLayout iconRow, @NonNull RecyclerView list,
                            @NonNull ConstraintLayout row, @NonNull TextView title) {
        this.rootView = rootView;
        this.titleView = actions;
        this.emptyText = empty;
        this.iconImage = icon;
        this.selectBox = selected;
        this.actionImage = selectAll;

        this.recyclerView = list;
        this.footerText = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given at construction.
        return rootView;
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so no layout params come from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the panel root;
        // attaching to parent is done on the next lines.
        View root = inflater.inflate(R.layout.list_panel, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup so the throw below can report which one failed.
        int id;
        // A break from any failed lookup skips the return; only when all ten views are found does
        // control reach the constructor call.
        missingId: {
            id = R.id.tër;
            TextView actions = rootView.findViewById(id);
            if (actions == null) {
                break missingId;
            }

            id = R.id.hënëmes;
            ConstraintLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.bakkëkmë;
            TextView empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.eb;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.bskm;
            CheckBox selected = rootView.findViewById(id);
            if (selected == null) {
                break missingId;
            }

            id = R.id.astkketët;
            ImageView selectAll = rootView.findViewById(id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.hasnkkëe;
            FrameLayout iconRow = rootView.findViewById(id);
            if (iconRow == null) {
                break missingId;
            }

            id = R.id.hë;
            // A null here also results when the id exists elsewhere but not under rootView, since
            // findViewById searches only the root and its descendants.
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.hbëmkekë;
            ConstraintLayout row = rootView.findViewById(id);
            if (row == null) {
                break missingId;
            }

            id = R.id.etabentë;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the panel root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown here.
            return new ListPanelBinding((ConstraintLayout) rootView, actions, header, empty, icon, selected,
                    selectAll, iconRow, list, row, title);
        }

        // The message is the decrypt result followed by the resource name of the id that failed,
        // for example the ninth id if only that lookup returned null.
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
    }
}
