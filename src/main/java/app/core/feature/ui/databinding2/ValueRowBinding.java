/*
 * Binds a row layout with a LinearLayout root, keeping all five looked-up children as fields. The
 * only inflate method takes a parent and an attach flag and hands the new tree to bind. bind
 * checks five ids in order and throws naming the first one that is missing.
 */
package app.core.feature.ui.databinding2;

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

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.adintercept.R;

public final class ValueRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView messageTextView;

    public ValueRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull LottieAnimationView animationView, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView messageTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.animationView = animationView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.messageTextView = messageTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No single-argument form exists, so callers always give a parent argument, which may be null
     * only when attachToParent is false.
     */
    @NonNull
    public static ValueRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the row's own root reaches bind; parent still supplies
        // layout params when it is given.
        View root = inflater.inflate(R.layout.ërtrnëbs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValueRowBinding bind(@NonNull View rootView) {
        // id holds the current lookup, so the failure path reports the view that was missing.
        int id;
        missingId: {
            id = R.id.hrrskk;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.mhsarn;
                // The view with this id must be a LottieAnimationView or a subclass, or the cast
                // throws.
                LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
                if (animationView != null) {
                    id = R.id.tmn;
                    TextView firstTextView = (TextView) rootView.findViewById(id);
                    if (firstTextView != null) {
                        id = R.id.nmh;
                        TextView secondTextView = (TextView) rootView.findViewById(id);
                        if (secondTextView != null) {
                            // ënk is looked up by other bindings as well; here it fills
                            // messageTextView.
                            id = R.id.ënk;
                            TextView messageTextView = (TextView) rootView.findViewById(id);
                            if (messageTextView != null) {
                                // Casts the root to LinearLayout only after all five children are
                                // found.
                                return new ValueRowBinding((LinearLayout) rootView, imageView, animationView, firstTextView, secondTextView, messageTextView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the failing id into its resource name for the exception thrown next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
