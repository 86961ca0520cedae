/*
 * Binds a recording row layout to typed view fields. inflate creates the layout and passes its
 * root to bind, which looks up eleven child views by id in a fixed order. bind stops and throws at
 * the first missing view, and otherwise builds the binding. The constructor keeps ten of the views
 * it receives; the container and label views are only checked for presence.
 */
package talroto.tuebr.uebuebhtuebs.rekekb.binding;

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

import trade.cleanup.matrices.audiocleaning.R;

public final class RecordingItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BadgeView waveform;
    @NonNull
    public final CheckBox selectBox;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView sizeView;
    @NonNull
    public final TextView sizeLabel;
    @NonNull
    public final TextView deleteButton;

    /**
     * Fields are filled by position, not by matching names: dateView takes titleView, icon takes
     * actionIcon, timeView takes subtitleView, sizeView takes detailView, sizeLabel takes infoView
     * and deleteButton takes statusView.
     */
    public RecordingItemBinding(@NonNull ConstraintLayout rootView, @NonNull BadgeView badgeView, @NonNull CheckBox checkBox, @NonNull ImageView iconView, @NonNull ConstraintLayout container, @NonNull TextView labelView, @NonNull TextView titleView, @NonNull ImageView actionIcon, @NonNull TextView subtitleView, @NonNull TextView detailView, @NonNull TextView infoView, @NonNull TextView statusView) {
        this.rootView = rootView;
        this.waveform = badgeView;
        this.selectBox = checkBox;
        this.thumbnail = iconView;
        this.dateView = titleView;
        this.icon = actionIcon;
        this.timeView = subtitleView;
        this.sizeView = detailView;
        this.sizeLabel = infoView;
        this.deleteButton = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecordingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so a true attachToParent with a
        // null parent fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.hënëmes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RecordingItemBinding.bind(root);
    }

    @NonNull
    public static RecordingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is left detached, and the layout attributes on its root
        // element are not turned into layout parameters.
        return RecordingItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static RecordingItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, when a view is missing, it still holds that
        // view's id for the exception message.
        int id = R.id.ëëhtës;
        // Each cast assumes the view with that id has the expected type; a different type throws
        // ClassCastException instead of the NullPointerException below.
        BadgeView badgeView = (BadgeView) rootView.findViewById(id);
        if (badgeView != null) {
            id = R.id.eb;
            CheckBox checkBox = (CheckBox) rootView.findViewById(id);
            if (checkBox != null) {
                id = R.id.ëteëses;
                ImageView iconView = (ImageView) rootView.findViewById(id);
                if (iconView != null) {
                    id = R.id.hbëmkekë;
                    ConstraintLayout container = (ConstraintLayout) rootView.findViewById(id);
                    if (container != null) {
                        id = R.id.nnban;
                        TextView labelView = (TextView) rootView.findViewById(id);
                        if (labelView != null) {
                            id = R.id.bbaëhser;
                            TextView titleView = (TextView) rootView.findViewById(id);
                            if (titleView != null) {
                                id = R.id.mhsarn;
                                ImageView actionIcon = (ImageView) rootView.findViewById(id);
                                if (actionIcon != null) {
                                    id = R.id.sëëëeën;
                                    TextView subtitleView = (TextView) rootView.findViewById(id);
                                    if (subtitleView != null) {
                                        id = R.id.aekktës;
                                        TextView detailView = (TextView) rootView.findViewById(id);
                                        if (detailView != null) {
                                            id = R.id.ërnhë;
                                            TextView infoView = (TextView) rootView.findViewById(id);
                                            if (infoView != null) {
                                                id = R.id.kmëmsës;
                                                TextView statusView = (TextView) rootView.findViewById(id);
                                                if (statusView != null) {
                                                    // The root is cast to ConstraintLayout here, so bind
                                                    // only succeeds on a root of that type.
                                                    return new RecordingItemBinding((ConstraintLayout) rootView, badgeView, checkBox, iconView,
                                                            container, labelView, titleView, actionIcon, subtitleView, detailView, infoView, statusView);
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
        // The message ends with the full resource name of the first missing id, in the
        // package:type/name form that getResourceName returns.
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
    }
}
