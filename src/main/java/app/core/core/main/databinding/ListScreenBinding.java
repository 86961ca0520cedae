/*
 * Binds a ConstraintLayout screen holding a Lottie animation, a DiscreteScrollView and an image,
 * checking five child ids in order. inflate turns a layout resource into a view tree and calls
 * bind. bind looks up each child, and the first one missing stops the lookups and is reported by
 * resource name in a NullPointerException. The binding keeps the root so getRoot can hand back the
 * tree that inflate created.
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

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.batterymonitor.R;
import trade.battery.matrices.batterymonitor.view.DiscreteScrollView;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final DiscreteScrollView scrollView;

    @NonNull
    public final ImageView imageView;

    public ListScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout container,
            @NonNull DiscreteScrollView scrollView, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.scrollView = scrollView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still applies its layout params, and the
        // call returns the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.tër, parent, false);
        // With the flag true the parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the id of the first missing one is reported.
        int id;
        // Every null check leaves this block early, so the code after it runs only when some child
        // was not found.
        missingId: {
            id = R.id.ëëhtës;
            LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.hënëmes;
            ConstraintLayout container = (ConstraintLayout) rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ënrëab;
            // The found view is cast to DiscreteScrollView; a different view type at this id
            // throws ClassCastException before the null check is reached.
            DiscreteScrollView scrollView = (DiscreteScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tneë;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.rëts;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root must itself be a
            // ConstraintLayout for the cast.
            return new ListScreenBinding((ConstraintLayout) rootView, animationView, container, scrollView,
                    imageView, textView);
        }
        // Converts the failing numeric id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},  new byte[]{}).concat(missingId));
    }
}
