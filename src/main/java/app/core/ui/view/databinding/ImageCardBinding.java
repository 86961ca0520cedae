/*
 * Binds a card layout made of a ConstraintLayout holding three images and two texts, and keeps
 * references to the root and two of the images. inflate builds the view tree and passes its root
 * to bind. bind looks up each child by id in a fixed order and builds the binding only once all
 * five are found. If any lookup returns null, bind throws a NullPointerException naming that id's
 * resource.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.main.R;

public final class ImageCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    public ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
                             @NonNull TextView firstText, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
                             @NonNull TextView secondText) {
        this.rootView = rootView;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // With false, the inflater returns the card's own root and not the parent. Attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.hasnkkëe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when the chain stops it still holds the id of
        // the first view that was not found.
        int id;
        missingId: {
            id = R.id.lannovel;
            ImageView firstImage = rootView.findViewById(id);
            if (firstImage != null) {
                id = R.id.bbaëhser;
                TextView firstText = rootView.findViewById(id);
                if (firstText != null) {
                    id = R.id.të;
                    ImageView secondImage = rootView.findViewById(id);
                    if (secondImage != null) {
                        id = R.id.ënkm;
                        ImageView thirdImage = rootView.findViewById(id);
                        if (thirdImage != null) {
                            id = R.id.sen;
                            TextView secondText = rootView.findViewById(id);
                            if (secondText != null) {
                                return new ImageCardBinding((ConstraintLayout) rootView, firstImage, firstText, secondImage, thirdImage, secondText);
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. Leaving the label falls through to the
            // exception below.
            break missingId;
        }
        String missingId = app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // getResourceName turns the failing id into its full resource name, for example one ending
        // in id/sen when R.id.sen is absent. That name is appended to the text returned by
        // decrypt.
        throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
    }
}
