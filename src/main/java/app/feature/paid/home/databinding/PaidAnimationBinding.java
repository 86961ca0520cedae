package app.feature.paid.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidhome.R;

/**
 * The PaidAnimationBinding class is a ViewBinding implementation for the app's
 * {@link trade.cleanup.matrices.paidhome.R.layout#paid_animation} layout file.
 */
public final class PaidAnimationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LottieAnimationView animation;

    /**
     * Initializes a new instance of the PaidAnimationBinding class.
     *
     * @param root   The root view of the layout.
     */
    public PaidAnimationBinding(@NonNull LinearLayout root,
                                @NonNull RoundedImageView image,
                                @NonNull FrameLayout container,
                                @NonNull LottieAnimationView animation) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.animation = animation;
    }

    /**
     * Gets the root view of the layout.
     *
     * @return  The root view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the {@link PaidAnimationBinding} for the app's paid_animation layout file.
     *
     * @param inflater  The LayoutInflater to use to inflate the layout.
     * @param root      The parent view to attach the inflated layout to.
     * @param attachToParent    Whether to attach the inflated layout to the
     *                          parent view.
     * @return The {@link PaidAnimationBinding} instance.
     */
    @NonNull
    public static PaidAnimationBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToParent) {
        View v = inflater.inflate(R.layout.paid_animation, root, false);
        if (attachToParent) root.addView(v);
        return bind(v);
    }

    /**
     * Inflates the {@link PaidAnimationBinding} for the app's paid_animation layout file.
     *
     * @param inflater  The LayoutInflater to use to inflate the layout.
     * @return  The {@link PaidAnimationBinding} instance.
     */
    @NonNull
    public static PaidAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the views in the layout to the {@link PaidAnimationBinding} instance.
     *
     * @param v The root view of the layout.
     * @return  The {@link PaidAnimationBinding} instance.
     * @throws NullPointerException If any of the required views are null.
     */
    @NonNull
    public static PaidAnimationBinding bind(@NonNull View v) {
        int id = R.id.animation_image;
        var image = (RoundedImageView) v.findViewById(id);
        if (image != null) {
            id = R.id.container;
            var container = (FrameLayout) v.findViewById(id);
            if (container != null) {
                id = R.id.animation;
                var animation = (LottieAnimationView) v.findViewById(id);
                if (animation != null) {
                    return new PaidAnimationBinding((LinearLayout) v, image, container, animation);
                }
            }
        }
        String missingName = v.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingName));
    }
}
