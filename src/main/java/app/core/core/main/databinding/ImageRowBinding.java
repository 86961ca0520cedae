/*
 * Holds references to two image views and a label inside an inflated ConstraintLayout row. inflate
 * builds the view tree from a layout resource and passes it to bind. bind fetches the three
 * children in order and fails with a NullPointerException naming the first one not found;
 * otherwise getRoot returns the same root view.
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

public final class ImageRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView secondaryImage;

    public ImageRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView primaryImage,
            @NonNull ImageView secondaryImage, @NonNull TextView label) {
        this.rootView = rootView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so layout params can be resolved; attaching is left to the flag
        // check below.
        View root = inflater.inflate(R.layout.rekekb, parent, false);
        // addView on a null parent would throw, so a true attachToParent requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageRowBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the id of the first missing one is reported.
        int id;
        // A break from this block jumps to the error path after it, bypassing the constructor
        // call.
        missingId: {
            id = R.id.kr;
            ImageView primaryImage = (ImageView) rootView.findViewById(id);
            if (primaryImage == null) {
                break missingId;
            }

            id = R.id.tnmnns;
            ImageView secondaryImage = (ImageView) rootView.findViewById(id);
            if (secondaryImage == null) {
                break missingId;
            }

            id = R.id.mën;
            TextView label = (TextView) rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The root view itself must be a ConstraintLayout or this cast throws.
            return new ImageRowBinding((ConstraintLayout) rootView, primaryImage, secondaryImage, label);
        }
        // id is the last one assigned before the break, so the message names that missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},  new byte[]{}).concat(missingId));
    }
}
