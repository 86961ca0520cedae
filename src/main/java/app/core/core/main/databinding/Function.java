/*
 * Wraps an inflated ConstraintLayout view tree and keeps direct references to one image view and
 * one text view, so callers avoid repeated lookups. inflate builds the tree from a layout resource
 * and hands it to bind, which checks seven child ids in a fixed order. bind either builds the
 * holder or throws, naming the first id it could not find. getRoot returns the same top-level view
 * that bind was given.
 */
package app.core.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batterymonitor.R;

public final class Function implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public Function(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout bottomLayout,
            @NonNull ConstraintLayout extraLayout, @NonNull ImageView imageView,
            @NonNull ImageView secondImageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Function inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while not attaching lets LayoutInflater compute layout params from
        // it; attaching happens below with addView, so the inflated root, not the parent, is what
        // reaches bind.
        View root = inflater.inflate(R.layout.ka, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Function bind(@NonNull View rootView) {
        // Looks up each child view in turn; the id of the first missing one is reported.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, with id still
        // holding the id that failed.
        missingId: {
            id = R.id.eënbk;
            ConstraintLayout topLayout = (ConstraintLayout) rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.bakkëkmë;
            ConstraintLayout middleLayout = (ConstraintLayout) rootView.findViewById(id);
            if (middleLayout == null) {
                break missingId;
            }

            id = R.id.astkketët;
            ConstraintLayout bottomLayout = (ConstraintLayout) rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.hasnkkëe;
            ConstraintLayout extraLayout = (ConstraintLayout) rootView.findViewById(id);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.hë;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.hbëmkekë;
            ImageView secondImageView = (ImageView) rootView.findViewById(id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.etabentë;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose top element is another type
            // fails here with a ClassCastException.
            return new Function((ConstraintLayout) rootView, topLayout, middleLayout, bottomLayout, extraLayout,
                    imageView, secondImageView, textView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},  new byte[]{}).concat(missingId));
    }
}
