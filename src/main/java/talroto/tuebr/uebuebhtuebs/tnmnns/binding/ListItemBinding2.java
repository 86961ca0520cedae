/*
 * View binding for the item_video layout. It looks up twelve child views under a ConstraintLayout
 * root and keeps eight of them, plus the root, as final fields. inflate builds the view tree and
 * hands it to bind. bind checks each id in turn and throws if any view is absent, so a returned
 * binding has every field non-null. The content layout, play icon, select icon and label text must
 * be present and reach the constructor, but they are not stored.
 */
package talroto.tuebr.uebuebhtuebs.tnmnns.binding;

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

import trade.cleanup.matrices.videocleaning.R;

public final class ListItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final BadgeView badgeView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView pathText;

    /**
     * Takes all twelve views that bind found. Only those with matching fields are kept, so the
     * others can be reached only through getRoot and findViewById.
     */
    public ListItemBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull CheckBox checkBox,
            @NonNull ImageView coverImage,
            @NonNull ImageView playIcon,
            @NonNull ImageView selectIcon,
            @NonNull BadgeView badgeView,
            @NonNull TextView labelText,
            @NonNull TextView titleText,
            @NonNull TextView sizeText,
            @NonNull TextView durationText,
            @NonNull TextView dateText,
            @NonNull TextView pathText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.coverImage = coverImage;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.sizeText = sizeText;
        this.durationText = durationText;
        this.dateText = dateText;
        this.pathText = pathText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is the item's ConstraintLayout, which bind casts from the view it receives.
        return rootView;
    }

    @NonNull
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand afterwards. That way root
        // is the inflated item view itself rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding2 bind(@NonNull View rootView) {
        // id is reassigned before each lookup. If a check fails, id still holds the id of the view
        // that was not found.
        int id = R.id.content_layout;
        // findViewById searches the whole tree under rootView, so these views need not be direct
        // children of the root.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
        if (contentLayout != null) {
            id = R.id.check_box;
            CheckBox checkBox = (CheckBox) rootView.findViewById(id);
            if (checkBox != null) {
                id = R.id.cover_image;
                ImageView coverImage = (ImageView) rootView.findViewById(id);
                if (coverImage != null) {
                    id = R.id.play_icon;
                    ImageView playIcon = (ImageView) rootView.findViewById(id);
                    if (playIcon != null) {
                        id = R.id.select_icon;
                        ImageView selectIcon = (ImageView) rootView.findViewById(id);
                        if (selectIcon != null) {
                            id = R.id.badge_view;
                            BadgeView badgeView = (BadgeView) rootView.findViewById(id);
                            if (badgeView != null) {
                                id = R.id.label_text;
                                TextView labelText = (TextView) rootView.findViewById(id);
                                if (labelText != null) {
                                    id = R.id.title_text;
                                    TextView titleText = (TextView) rootView.findViewById(id);
                                    if (titleText != null) {
                                        id = R.id.size_text;
                                        TextView sizeText = (TextView) rootView.findViewById(id);
                                        if (sizeText != null) {
                                            id = R.id.duration_text;
                                            TextView durationText = (TextView) rootView.findViewById(id);
                                            if (durationText != null) {
                                                id = R.id.date_text;
                                                TextView dateText = (TextView) rootView.findViewById(id);
                                                if (dateText != null) {
                                                    id = R.id.path_text;
                                                    TextView pathText = (TextView) rootView.findViewById(id);
                                                    if (pathText != null) {
                                                        // Reached only when all twelve lookups succeed. The
                                                        // cast requires the layout's root to be a
                                                        // ConstraintLayout, or it throws a
                                                        // ClassCastException.
                                                        return new ListItemBinding2((ConstraintLayout) rootView, contentLayout, checkBox, coverImage, playIcon, selectIcon, badgeView, labelText, titleText, sizeText, durationText, dateText, pathText);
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
        // Example: if badge_view is missing, the first five checks pass and id is left as
        // R.id.badge_view. Its full resource name, in package:type/entry form, then goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decryptor's output for its two byte arrays followed by the missing
        // view's name. bind never returns null; it either returns a complete binding or throws.
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
