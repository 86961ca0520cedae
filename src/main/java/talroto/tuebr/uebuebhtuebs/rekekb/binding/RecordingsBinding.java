/*
 * Binds the recordings screen layout to typed view fields: a title, two icons, a checkbox, the
 * RecyclerView and two bottom text views. bind checks nine child views by id in order and throws
 * on the first missing one. The header and bottom ConstraintLayouts are checked but not kept as
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.audiocleaning.R;

public final class RecordingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView actionView;

    /**
     * Ten views come in and eight are stored; headerLayout and bottomLayout serve only as presence
     * checks in bind.
     */
    public RecordingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull ConstraintLayout headerLayout, @NonNull ImageView startIcon, @NonNull CheckBox checkBox, @NonNull ImageView endIcon, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout bottomLayout, @NonNull TextView summaryView, @NonNull TextView actionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.startIcon = startIcon;
        this.checkBox = checkBox;
        this.endIcon = endIcon;
        this.recyclerView = recyclerView;
        this.summaryView = summaryView;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecordingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, then added by hand when attachToParent is true;
        // parent must be non-null in that case or addView throws.
        View root = inflater.inflate(R.layout.rekekb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RecordingsBinding.bind(root);
    }

    @NonNull
    public static RecordingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is left detached and without layout parameters from a
        // parent.
        return RecordingsBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static RecordingsBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and each one sets id first, so the id left when a lookup
        // fails names the first missing view; views after it are never searched.
        int id = R.id.tër;
        TextView titleView = (TextView) rootView.findViewById(id);
        if (titleView != null) {
            id = R.id.bakkëkmë;
            ConstraintLayout headerLayout = (ConstraintLayout) rootView.findViewById(id);
            if (headerLayout != null) {
                id = R.id.ëteëses;
                ImageView startIcon = (ImageView) rootView.findViewById(id);
                if (startIcon != null) {
                    id = R.id.astkketët;
                    CheckBox checkBox = (CheckBox) rootView.findViewById(id);
                    if (checkBox != null) {
                        id = R.id.hasnkkëe;
                        ImageView endIcon = (ImageView) rootView.findViewById(id);
                        if (endIcon != null) {
                            id = R.id.hë;
                            // bind only finds the RecyclerView; it sets no adapter or layout
                            // manager on it.
                            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                            if (recyclerView != null) {
                                id = R.id.hbëmkekë;
                                ConstraintLayout bottomLayout = (ConstraintLayout) rootView.findViewById(id);
                                if (bottomLayout != null) {
                                    id = R.id.ktëah;
                                    TextView summaryView = (TextView) rootView.findViewById(id);
                                    if (summaryView != null) {
                                        id = R.id.hmsstërm;
                                        TextView actionView = (TextView) rootView.findViewById(id);
                                        if (actionView != null) {
                                            // The casts of the root and of each child assume the
                                            // layout's view types; a mismatch raises
                                            // ClassCastException rather than the
                                            // NullPointerException below.
                                            return new RecordingsBinding((ConstraintLayout) rootView, titleView, headerLayout, startIcon, checkBox, endIcon,
                                                    recyclerView, bottomLayout, summaryView, actionView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the resource name of id,
        // the view that was not found.
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
    }
}
