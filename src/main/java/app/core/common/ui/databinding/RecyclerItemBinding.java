/*
 * Binds a row that holds a check box, a nested RecyclerView and two text views. The three-argument
 * inflate inflates the layout without attaching, optionally adds it to a parent, then calls bind.
 * bind needs all four children and keeps every one of them as a field. The root must be a
 * ConstraintLayout.
 */
package app.core.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.downloadcleaning.R;

public final class RecyclerItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final CheckBox checkBox;

    @NonNull public final TextView subtitle;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final TextView title;

    /**
     * The constructor stores the views as given; only bind ensures they are non-null.
     */
    public RecyclerItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull RecyclerView recyclerView, @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because inflation never attaches.
        View root = inflater.inflate(R.layout.ëteëses, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last id tried, so if the RecyclerView lookup is the first to fail, the
        // message names its id.
        id = R.id.ëëhtës;
        // The result is cast to the declared type; a view of another class under this id throws
        // ClassCastException.
        CheckBox checkBox = rootView.findViewById(id);
        if (checkBox != null) {
            id = R.id.ëa;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                id = R.id.ttëba;
                TextView title = rootView.findViewById(id);
                if (title != null) {
                    id = R.id.etabentë;
                    TextView subtitle = rootView.findViewById(id);
                    if (subtitle != null) {
                        // Casts the root to ConstraintLayout, so a different top-level view type
                        // fails here.
                        return new RecyclerItemBinding((ConstraintLayout) rootView, checkBox, recyclerView,
                                title, subtitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decrypt result with the missing view's package:type/name appended,
        // thrown as a NullPointerException.
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
