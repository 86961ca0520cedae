/*
 * Wraps the views of one row layout so callers get typed references without repeated lookups.
 * Either inflate overload creates the layout and passes its root to bind. bind looks up each
 * required child by id in a fixed order and hands them to the constructor. The first lookup that
 * returns null stops the sequence and throws NullPointerException carrying that id's resource
 * name. All fields are final and set once, and getRoot returns the root ConstraintLayout given at
 * construction.
 */
package app.core.common.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.documentcleaning.R;

public final class ItemRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView pathText;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView metaText;

    @NonNull
    public final TextView detailText;

    // row and caption are looked up but not kept
    public ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
                          @NonNull ImageView icon, @NonNull ConstraintLayout row,
                          @NonNull TextView caption, @NonNull TextView name, @NonNull TextView date,
                          @NonNull ImageView thumbnail, @NonNull TextView path, @NonNull TextView size,
                          @NonNull TextView meta, @NonNull TextView detail) {
        // Each final field takes its matching argument. Parameters follow bind's lookup order, not
        // the field declaration order, so a new view must be added in the same position in both
        // places.
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;

        this.nameText = name;
        this.dateText = date;
        this.thumbnail = thumbnail;
        this.sizeText = size;
        this.pathText = path;
        this.metaText = meta;
        this.detailText = detail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind was given, which callers attach to a parent or use as
        // content.
        return rootView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // attachToRoot is always false here, so the return value is the layout root and not the
        // parent; a non-null parent still supplies layout params. Attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.hënëmes, parent, false);
        if (attachToParent) {
            // parent is nullable, so calling with attachToParent true and a null parent throws
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so the throw after the block can name the view that
        // was missing.
        int id;
        // Any break jumps past the return to the throw; the return is reached only when all eleven
        // lookups succeed.
        missingId: {
            id = R.id.eënbk;
            // A null result means no view with this id exists under rootView. A view of another
            // type fails with ClassCastException on assignment instead.
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.eb;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.hbëmkekë;
            ConstraintLayout row = rootView.findViewById(id);
            if (row == null) {
                break missingId;
            }

            id = R.id.ëmëah;
            TextView caption = rootView.findViewById(id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.ëa;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.mën;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.ëkëna;
            ImageView thumbnail = rootView.findViewById(id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.ktëah;
            TextView pathText = rootView.findViewById(id);
            if (pathText == null) {
                break missingId;
            }

            id = R.id.hrrskk;
            TextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }

            id = R.id.hmsstërm;
            TextView metaText = rootView.findViewById(id);
            if (metaText == null) {
                break missingId;
            }

            id = R.id.mhsarn;
            TextView detailText = rootView.findViewById(id);
            if (detailText == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root throws
            // ClassCastException here.
            return new ItemRowBinding((ConstraintLayout) rootView, checkBox, icon, row, caption, nameText,
                    dateText, thumbnail, pathText, sizeText, metaText, detailText);
        }

        // For example, if the seventh lookup fails, id still holds that lookup's id, and its
        // resource name ends the message; the six views already found are discarded.
        throw new NullPointerException(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
