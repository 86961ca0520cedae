/*
 * Gives typed access to the views of a loading row. inflate builds the view tree and bind checks
 * five child views by id before it builds the binding. Besides the root, only the icon and the
 * Lottie animation are kept. If a view cannot be found, binding fails with an exception that names
 * the first missing id.
 */
package app.cleaner.main.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.deepcleaning.R;

public final class LoadingItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView iconView;

    /**
     * The parameter order must match the call in bind. The RelativeLayout and both text views are
     * accepted only so that bind can show they exist; none of them is stored.
     */
    public LoadingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull LottieAnimationView animation, @NonNull RelativeLayout layout,
            @NonNull TextView tvTitle, @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.iconView = icon;
        this.animationView = animation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, so bind always receives the
        // row's own root. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.bakkëkmë, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingItemBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id in id, so the failure path can report exactly which view
        // was null.
        int id = R.id.mkkkts;
        ImageView icon = rootView.findViewById(id);
        if (icon != null) {
            id = R.id.ëa;
            LottieAnimationView animation = rootView.findViewById(id);
            if (animation != null) {
                id = R.id.bbërrrakh;
                RelativeLayout layout = rootView.findViewById(id);
                if (layout != null) {
                    id = R.id.mhsarn;
                    TextView tvTitle = rootView.findViewById(id);
                    if (tvTitle != null) {
                        id = R.id.ëëëën;
                        TextView tvSub = rootView.findViewById(id);
                        if (tvSub != null) {
                            // The cast assumes the row's root is a ConstraintLayout; any other
                            // root type throws ClassCastException.
                            return new LoadingItemBinding((ConstraintLayout) rootView, icon, animation,
                                    layout, tvTitle, tvSub);
                        }
                    }
                }
            }
        }
        // Turns the id of the missing view into its resource name and appends it to the string
        // from StringDecryptor.decrypt, giving the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
