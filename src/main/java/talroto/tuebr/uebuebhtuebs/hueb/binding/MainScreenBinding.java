/*
 * View binding for a ConstraintLayout screen with a button, a check box, an image, two
 * RelativeLayouts, a RecyclerView and a text view. The inflate overloads build R.layout.rekekb and
 * pass the root to bind. bind finds each child by id in a fixed order and throws
 * NullPointerException naming the first id not found. The short overload suits use without a
 * parent view.
 */
package talroto.tuebr.uebuebhtuebs.hueb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.wechatcleaning.R;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    /**
     * Parameters follow bind's lookup order. Both layouts sit between imageView and recyclerView
     * in the argument list.
     */
    public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull CheckBox checkBox, @NonNull ImageView imageView, @NonNull RelativeLayout firstLayout,
            @NonNull RelativeLayout secondLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a parent until
        // it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout's own root for bind. The following addView
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.rekekb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // Looks up each child view in order; the first missing one is reported by resource name.
        int id;
        // Seven lookups run in order. The first null one breaks out with id still set, and only a
        // full pass reaches the return.
        missingId: {
            id = R.id.ëëhtës;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.tër;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.ëteëses;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ëëseët;
            RelativeLayout firstLayout = rootView.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.ërtrnëbs;
            RelativeLayout secondLayout = rootView.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.kr;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.hbantk;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new MainScreenBinding((ConstraintLayout) rootView, button, checkBox, imageView, firstLayout,
                    secondLayout, recyclerView, textView);
        }
        // The failing id is turned into its package:type/name string for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                .concat(missingId));
    }
}
