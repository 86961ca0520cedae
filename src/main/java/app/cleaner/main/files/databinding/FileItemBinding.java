/*
 * Gives typed access to the views of a file row. inflate builds the view tree from a layout
 * resource and passes its root to bind. bind looks up eleven child views by id and creates the
 * binding only when all of them are found. The constructor receives every view that was found but
 * keeps only six as public fields: the root, the left and right icons, the Lottie animation, the
 * state icon and one text view. If a view is missing, binding stops with an exception that carries
 * that view's resource name.
 */
package app.cleaner.main.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.deepcleaning.R;

public final class FileItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView stateIcon;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LottieAnimationView progressAnimation;

    /**
     * The parameter order must match the call in bind. Several parameters share a type (three
     * ImageViews, three TextViews and two LinearLayouts), so swapping two of them would still
     * compile but would wire the wrong view to a field. The two containers, the ProgressBar and
     * two of the text views are checked for presence only and are not kept.
     */
    public FileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull LinearLayout containerLeft, @NonNull ImageView ivLeft,
            @NonNull ImageView iconRight, @NonNull LinearLayout containerRight, @NonNull LottieAnimationView progress,
            @NonNull ProgressBar rightProgress, @NonNull ImageView stateIconView, @NonNull TextView sizeText, @NonNull TextView nameText,
            @NonNull TextView extraText) {
        this.rootView = rootView;
        this.leftIcon = ivLeft;
        this.rightIcon = iconRight;
        this.progressAnimation = progress;
        this.stateIcon = stateIconView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, and the view is added afterwards by hand.
        // This makes inflate return the layout's own root, which bind needs, rather than the
        // parent. When attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.eënbk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When a lookup returns null and the nested checks
        // fall through, it still holds the id of the first missing view for the error below.
        int id = R.id.eënbk;
        ConstraintLayout layout = rootView.findViewById(id);
        if (layout != null) {
            id = R.id.bakkëkmë;
            LinearLayout containerLeft = rootView.findViewById(id);
            if (containerLeft != null) {
                id = R.id.mkkkts;
                ImageView ivLeft = rootView.findViewById(id);
                if (ivLeft != null) {
                    id = R.id.emënrek;
                    ImageView iconRight = rootView.findViewById(id);
                    if (iconRight != null) {
                        id = R.id.hbëmkekë;
                        LinearLayout containerRight = rootView.findViewById(id);
                        if (containerRight != null) {
                            id = R.id.ëmëah;
                            LottieAnimationView progress = rootView.findViewById(id);
                            if (progress != null) {
                                id = R.id.hbantk;
                                ProgressBar rightProgress = rootView.findViewById(id);
                                if (rightProgress != null) {
                                    id = R.id.etabentë;
                                    ImageView stateIconView = rootView.findViewById(id);
                                    if (stateIconView != null) {
                                        id = R.id.mën;
                                        TextView sizeText = rootView.findViewById(id);
                                        if (sizeText != null) {
                                            id = R.id.kmëmsës;
                                            TextView nameText = rootView.findViewById(id);
                                            if (nameText != null) {
                                                id = R.id.ëëëën;
                                                TextView extraText = rootView.findViewById(id);
                                                if (extraText != null) {
                                                    // The cast requires the layout's root to be a
                                                    // ConstraintLayout; any other root type throws
                                                    // ClassCastException here.
                                                    return new FileItemBinding((ConstraintLayout) rootView, layout,
                                                            containerLeft, ivLeft, iconRight, containerRight, progress,
                                                            rightProgress, stateIconView, sizeText, nameText, extraText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the saved id into its full
        // resource name, which is appended to the string from StringDecryptor.decrypt to form the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                .concat(missingId));
    }
}
