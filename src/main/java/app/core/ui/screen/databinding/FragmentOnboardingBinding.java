package app.core.ui.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import trade.cleanup.matrices.adintercept.R;

/** Binding of the ad-intercept guide page (OnboardingFragment), layout fragment_onboarding. */
public final class FragmentOnboardingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView actionButton;

    public FragmentOnboardingBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView,
                                     @NonNull ImageView image, @NonNull TextView titleText,
                                     @NonNull TextView valueText, @NonNull TextView actionButton) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.image = image;
        this.titleText = titleText;
        this.valueText = valueText;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View rootView) {
        return new FragmentOnboardingBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.onboarding_animation),
                rootView.findViewById(R.id.onboarding_image),
                rootView.findViewById(R.id.onboarding_title),
                rootView.findViewById(R.id.onboarding_value),
                rootView.findViewById(R.id.onboarding_action));
    }
}
