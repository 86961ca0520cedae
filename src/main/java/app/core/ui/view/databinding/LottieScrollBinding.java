/*
 * Binds a scrolling screen whose root is a ScrollView holding three images, a Lottie animation
 * view, a plain view and two texts. It keeps every one of those except the plain view as public
 * fields. inflate creates the tree detached and passes its root to bind, which resolves seven ids
 * in a set order. bind returns a binding only when all seven are found, and otherwise throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import trade.cleanup.matrices.main.R;

public final class LottieScrollBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public LottieScrollBinding(@NonNull ScrollView rootView, @NonNull ImageView firstImage,
                                @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
                                @NonNull LottieAnimationView animationView, @NonNull View innerView,
                                @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.animationView = animationView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated without attaching so bind receives the ScrollView itself. Attaching afterwards
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.deep_clean_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieScrollBinding bind(@NonNull View rootView) {
        // Each step stores its id here before searching, so on failure id names the exact view
        // that stopped the chain, for example R.id.nës if the animation view is missing.
        int id;
        missingId: {
            id = R.id.të;
            ImageView firstImage = rootView.findViewById(id);
            if (firstImage != null) {
                id = R.id.ëëëën;
                ImageView secondImage = rootView.findViewById(id);
                if (secondImage != null) {
                    id = R.id.mrrëas;
                    ImageView thirdImage = rootView.findViewById(id);
                    if (thirdImage != null) {
                        id = R.id.nës;
                        // findViewById is generic, so its result is cast to LottieAnimationView. A
                        // view with this id of some other type throws ClassCastException rather
                        // than yielding null.
                        LottieAnimationView animationView = rootView.findViewById(id);
                        if (animationView != null) {
                            id = R.id.naatëna;
                            // Typed only as View, so any kind of view with this id passes the
                            // check. It is handed to the constructor but not kept in a field.
                            View innerView = rootView.findViewById(id);
                            if (innerView != null) {
                                id = R.id.masbëh;
                                TextView firstText = rootView.findViewById(id);
                                if (firstText != null) {
                                    id = R.id.më;
                                    TextView secondText = rootView.findViewById(id);
                                    if (secondText != null) {
                                        // All seven lookups succeeded. The root must be a
                                        // ScrollView or this cast throws.
                                        return new LottieScrollBinding((ScrollView) rootView, firstImage, secondImage, thirdImage, animationView, innerView, firstText, secondText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Builds the error text from decrypt's result plus the full resource name of the id that
        // was not found.
        throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
    }
}
