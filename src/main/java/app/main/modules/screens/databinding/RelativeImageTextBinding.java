/*
 * Wraps the menu_item layout so callers reach its root RelativeLayout and one TextView through
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds the children by id and constructs the binding. getRoot then returns the
 * same root view the binding was built from.
 */
package app.main.modules.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidmine.R;

public final class RelativeImageTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView text;

    public RelativeImageTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
                                    @NonNull TextView textView) {
        this.rootView = rootView;
        this.text = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the inflated root gets no layout parameters derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeImageTextBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        @Nullable
        View root = inflater.inflate(R.layout.menu_item, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so passing attachToParent as true
            // requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeImageTextBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first id that is not found is reported.
        int id;
        missingId: {
            id = R.id.ëëhtës;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mrrëas;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so binding a view of another class fails here
            // with ClassCastException.
            return new RelativeImageTextBinding((RelativeLayout) rootView, imageView, textView);
        }
        // id still holds the last id tried, which getResourceName turns into a readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
