/*
 * Binds the extended item layout to typed fields. Callers inflate it or pass an existing root to
 * bind. bind checks eleven children in order and builds the binding only when all are present. One
 * child is a nested ConstraintLayout, and the summary field is an ImageView, not text. Ten
 * references are kept as final fields: the root plus nine children, while the nested layout and
 * one TextView are looked up but not stored.
 */
package app.core.common.ui.databinding;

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

import trade.cleanup.matrices.downloadcleaning.R;

public final class ExtendedItemBinding implements ViewBinding {
    /**
     * The root given to bind, returned unchanged by getRoot.
     */
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ImageView avatar;

    @NonNull public final CheckBox checkBox;

    @NonNull public final TextView date;

    @NonNull public final TextView footer;

    @NonNull public final TextView subtitle;

    /**
     * Declared and looked up as an ImageView, so text calls cannot be made on it.
     */
    @NonNull public final ImageView summary;

    @NonNull public final TextView caption;

    @NonNull public final TextView label;

    @NonNull public final TextView note;

    /**
     * Arguments are stored without checks; only bind guarantees they are non-null.
     */
    public ExtendedItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView avatar, @NonNull ConstraintLayout badge, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull TextView date, @NonNull ImageView summary,
            @NonNull TextView footer, @NonNull TextView caption, @NonNull TextView label,
            @NonNull TextView note) {
        // badge and title are required views but are not kept as fields
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.date = date;
        this.summary = summary;
        this.footer = footer;
        this.caption = caption;
        this.label = label;
        this.note = note;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtendedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching yields a detached root whose layout_ attributes have no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExtendedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent, if any, shape the layout params while the
        // attach stays under this method's control.
        View root = inflater.inflate(R.layout.bskm, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // without a check.
            parent.addView(root);
        }
        // On a missing child, bind throws after any attach has already happened.
        return bind(root);
    }

    @NonNull
    public static ExtendedItemBinding bind(@NonNull View rootView) {
        // When a lookup fails, id keeps that lookup's value, so the thrown message names exactly
        // the first absent view; for example, with checkBox and avatar present but badge absent,
        // it names badge's id.
        int id;
        id = R.id.hënëmes;
        // Each lookup casts to the declared type, so a view found under the right id but of
        // another class throws ClassCastException before the null test.
        CheckBox checkBox = rootView.findViewById(id);
        if (checkBox != null) {
            id = R.id.eënbk;
            ImageView avatar = rootView.findViewById(id);
            if (avatar != null) {
                id = R.id.hbantk;
                // The nested layout must exist for bind to succeed, but after construction it is
                // not reachable through the binding.
                ConstraintLayout badge = rootView.findViewById(id);
                if (badge != null) {
                    id = R.id.nnban;
                    TextView title = rootView.findViewById(id);
                    if (title != null) {
                        id = R.id.ttëba;
                        TextView subtitle = rootView.findViewById(id);
                        if (subtitle != null) {
                            id = R.id.ërnhë;
                            TextView date = rootView.findViewById(id);
                            if (date != null) {
                                id = R.id.kmëmsës;
                                ImageView summary = rootView.findViewById(id);
                                if (summary != null) {
                                    id = R.id.rhbhkmëet;
                                    TextView footer = rootView.findViewById(id);
                                    if (footer != null) {
                                        id = R.id.ërhëa;
                                        TextView caption = rootView.findViewById(id);
                                        if (caption != null) {
                                            id = R.id.të;
                                            TextView label = rootView.findViewById(id);
                                            if (label != null) {
                                                id = R.id.ëëëën;
                                                TextView note = rootView.findViewById(id);
                                                if (note != null) {
                                                    // The root is cast to ConstraintLayout, which fails
                                                    // for any other top-level view type.
                                                    return new ExtendedItemBinding((ConstraintLayout) rootView, checkBox, avatar, badge,
                                                            title, subtitle, date, summary,
                                                            footer, caption, label, note);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failed id is turned into its package:type/name string for the error.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is a NullPointerException whose message is the decrypt result followed by that
        // resource name.
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
