package app.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.main.R;

/**
 * The one-text layout, in either of its versions: hbëmkekë (a ConstraintLayout with the text {@code sen})
 * or ëkëna (a RelativeLayout with the text {@code hs}, named {@link #type}); {@link #textView} is the text in both.
 */
public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView type;

    public SingleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
        this.type = textView;
    }

    public SingleTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView type) {
        this.rootView = rootView;
        this.textView = type;
        this.type = type;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.hbëmkekë, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        int id = R.id.sen;
        TextView textView = rootView.findViewById(id);
        if (textView == null) {
            // Each lookup records its id so a missing view can be named in the exception.
            missingId: {
                id = R.id.hs;
                TextView type = rootView.findViewById(id);
                if (type == null) {
                    break missingId;
                }

                return new SingleTextBinding((RelativeLayout) rootView, type);
            }
            throw new NullPointerException(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
        }
        return new SingleTextBinding((ConstraintLayout) rootView, textView);
    }
}
