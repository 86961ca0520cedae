/*
 * Binds the compact item layout to typed fields, using the same flow as the card row. A caller
 * inflates the layout or passes an existing root to bind. bind looks up twelve children in a fixed
 * order and stops at the first one that is missing. This layout has no inner container lookup but
 * adds a thumbnail image, and it reads subtitle and detail from different ids than the card row. A
 * successful bind casts the root to ConstraintLayout and keeps eight of the found children as
 * fields.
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

import defPackage.BadgeView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.downloadcleaning.R;

public final class CompactItemBinding implements ViewBinding {
    /**
     * The root passed into bind; getRoot always returns this one object.
     */
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final BadgeView customView;

    @NonNull public final CheckBox checkBox;

    @NonNull public final TextView subtitle;

    @NonNull public final TextView detail;

    @NonNull public final TextView title;

    @NonNull public final TextView date;

    @NonNull public final TextView summary;

    @NonNull public final ImageView icon;

    /**
     * There is no null checking here; views that did not come from bind must already be non-null
     * and of the declared types.
     */
    public CompactItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView icon, @NonNull ImageView preview, @NonNull ImageView alert,
            @NonNull ImageView thumbnail, @NonNull BadgeView customView, @NonNull TextView caption,
            @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView detail,
            @NonNull TextView date, @NonNull TextView summary) {
        // preview, alert, thumbnail and caption are required views but are not kept as fields
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.customView = customView;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.date = date;
        this.summary = summary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompactItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent and
        // parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching; a non-null parent still supplies
        // layout params for the root.
        View root = inflater.inflate(R.layout.bakkëkmë, parent, false);
        if (attachToParent) {
            // Attaching happens here only on request, and it calls addView directly, so
            // attachToParent set to true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        // If a required view is missing, bind throws after the root may already have been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static CompactItemBinding bind(@NonNull View rootView) {
        // The last id assigned before the nesting exits is the one that failed; for example, if
        // checkBox, icon and preview are found but alert is not, id still holds alert's id when
        // the message is built.
        int id;
        id = R.id.hënëmes;
        // The generic findViewById result is cast to the declared type, so an id that matches a
        // view of another class throws ClassCastException rather than returning null.
        CheckBox checkBox = rootView.findViewById(id);
        if (checkBox != null) {
            id = R.id.bakkëkmë;
            ImageView icon = rootView.findViewById(id);
            if (icon != null) {
                id = R.id.bskm;
                ImageView preview = rootView.findViewById(id);
                if (preview != null) {
                    id = R.id.astkketët;
                    ImageView alert = rootView.findViewById(id);
                    if (alert != null) {
                        id = R.id.ënrëab;
                        ImageView thumbnail = rootView.findViewById(id);
                        if (thumbnail != null) {
                            id = R.id.ka;
                            BadgeView customView = rootView.findViewById(id);
                            if (customView != null) {
                                id = R.id.nnban;
                                TextView caption = rootView.findViewById(id);
                                if (caption != null) {
                                    id = R.id.ttëba;
                                    TextView title = rootView.findViewById(id);
                                    if (title != null) {
                                        id = R.id.mën;
                                        TextView subtitle = rootView.findViewById(id);
                                        if (subtitle != null) {
                                            id = R.id.ëkëna;
                                            TextView detail = rootView.findViewById(id);
                                            if (detail != null) {
                                                id = R.id.ktëah;
                                                TextView date = rootView.findViewById(id);
                                                if (date != null) {
                                                    id = R.id.sëëëeën;
                                                    TextView summary = rootView.findViewById(id);
                                                    if (summary != null) {
                                                        // The root cast only succeeds when the layout's top
                                                        // element is a ConstraintLayout.
                                                        return new CompactItemBinding((ConstraintLayout) rootView, checkBox, icon, preview, alert,
                                                                thumbnail, customView, caption, title,
                                                                subtitle, detail, date, summary);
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
        }
        // getResourceName converts the failed id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The error text is the decrypt result followed by the resource name, and it is thrown as
        // a NullPointerException.
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
