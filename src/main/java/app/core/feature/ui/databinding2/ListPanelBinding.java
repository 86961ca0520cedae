/*
 * Binds one inflated layout whose ConstraintLayout root holds an image and a RecyclerView among
 * other required children. inflate produces the tree and bind checks six ids in fixed order,
 * building the binding only when all are present and otherwise throwing with the first missing
 * id's resource name.
 */
package app.core.feature.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import defPackage.SizedView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.adintercept.R;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes all six found views but stores only the root, image and RecyclerView as fields.
     */
    public ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull SizedView sizedView, @NonNull LinearLayout containerLayout, @NonNull TextView messageTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind gets the layout root; attaching by hand needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.rekekb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a failure reports exactly that view.
        int id;
        missingId: {
            id = R.id.ëkëna;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.sëëëeën;
                // Only the presence of this id is checked, so any view class is accepted.
                View view = rootView.findViewById(id);
                if (view != null) {
                    id = R.id.ata;
                    // Cast to RecyclerView; a different view class with this id throws
                    // ClassCastException rather than the missing-view exception.
                    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.ërs;
                        SizedView sizedView = (SizedView) rootView.findViewById(id);
                        if (sizedView != null) {
                            id = R.id.maëëa;
                            LinearLayout containerLayout = (LinearLayout) rootView.findViewById(id);
                            if (containerLayout != null) {
                                id = R.id.ënk;
                                TextView messageTextView = (TextView) rootView.findViewById(id);
                                if (messageTextView != null) {
                                    // The root is cast to ConstraintLayout only after all children
                                    // are found.
                                    return new ListPanelBinding((ConstraintLayout) rootView, imageView, view, recyclerView, sizedView, containerLayout, messageTextView);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup failed, because success returns above.
            break missingId;
        }
        // Builds the exception message from the failing id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
