/*
 * Gives typed access to the views of a text row. bind looks up a container layout and four text
 * views by id and builds the binding only when all five are present. Only the container and two of
 * the text views are exposed.
 */
package app.cleaner.main.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.deepcleaning.R;

public final class TextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * tvInfo and tvTitle are accepted but not stored. The field assignments below do not follow
     * the parameter names.
     */
    public TextItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull TextView tvInfo, @NonNull TextView tvTitle,
            @NonNull TextView tvSubTitle, @NonNull TextView tvNodeItem) {
        this.rootView = rootView;
        this.container = layout;
        // titleText receives the view passed as tvSubTitle, which was found under sëëëeën.
        // subtitleText receives the one passed as tvNodeItem, found under ëëëën. Anyone reordering
        // the parameters or the lookups must keep this mapping.
        this.titleText = tvSubTitle;
        this.subtitleText = tvNodeItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching turned off and adds the view by hand, so bind gets the inflated
        // root itself. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.ëteëses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a null result it names the
        // missing view.
        int id = R.id.bbaëhser;
        ConstraintLayout layout = rootView.findViewById(id);
        if (layout != null) {
            id = R.id.ëkëna;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo != null) {
                id = R.id.hmsstërm;
                TextView tvTitle = rootView.findViewById(id);
                if (tvTitle != null) {
                    id = R.id.sëëëeën;
                    TextView tvSub = rootView.findViewById(id);
                    if (tvSub != null) {
                        id = R.id.ëëëën;
                        TextView tvNode = rootView.findViewById(id);
                        if (tvNode != null) {
                            // The cast requires a ConstraintLayout at the root of the row layout.
                            return new TextItemBinding((ConstraintLayout) rootView, layout,
                                    tvInfo, tvTitle, tvSub, tvNode);
                        }
                    }
                }
            }
        }
        // The message is the string from StringDecryptor.decrypt followed by the resource name of
        // the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
