/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes only that root. Both
 * inflate overloads pass the new view tree to bind, which rejects a null view and casts the root
 * to ConstraintLayout. getRoot hands that same root back to callers that attach or show it.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.main.R;

public final class EmptyLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public EmptyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing false stops the inflater from attaching the view and returning the parent, so
        // bind gets this layout's own root. When attachToParent is true, parent must be non-null
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.eënbk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // A root of any other view type makes this cast throw ClassCastException.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new EmptyLayoutBinding(root, root);
    }
}
