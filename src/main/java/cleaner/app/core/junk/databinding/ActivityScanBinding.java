package cleaner.app.core.junk.databinding;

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

import trade.cleanup.matrices.deepcleaning.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LottieAnimationView scanAnimation;

  @Nullable
  public final ImageView doneImage;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView actionButton;

  public ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull LottieAnimationView scanAnimation, @Nullable ImageView doneImage,
      @NonNull TextView sizeText, @NonNull ImageView actionButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.scanAnimation = scanAnimation;
    this.doneImage = doneImage;
    this.sizeText = sizeText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id = R.id.back_button;
    ImageView backButton = rootView.findViewById(id);
    if (backButton != null) {
      id = R.id.scan_animation;
      LottieAnimationView scanAnimation = rootView.findViewById(id);
      if (scanAnimation != null) {
        id = R.id.size_text;
        TextView sizeText = rootView.findViewById(id);
        if (sizeText != null) {
          id = R.id.action_button;
          ImageView actionButton = rootView.findViewById(id);
          if (actionButton != null) {
            return new ActivityScanBinding((ConstraintLayout) rootView, backButton, scanAnimation,
                (ImageView) rootView.findViewById(R.id.done_image), sizeText, actionButton);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
