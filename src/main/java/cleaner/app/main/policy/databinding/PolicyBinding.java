package cleaner.app.main.policy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.paidhome.R;

/** A view binding for the {@code policy} layout resource. */
public final class PolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView textView;

  public PolicyBinding(@NonNull LinearLayout root, @NonNull FrameLayout frame,
      @NonNull TextView textView) {
    this.root = root;
    this.frame = frame;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyBinding bind(@NonNull View rootView) {
    FrameLayout frame = rootView.findViewById(R.id.frame_container);
    TextView textView = rootView.findViewById(R.id.policy_text);
    if (frame == null || textView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(frame == null ? R.id.frame_container : R.id.policy_text));
    }
    return new PolicyBinding((LinearLayout) rootView, frame, textView);
  }
}
