package app.main.modules.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.core.feature.util.StringDecoder;

import trade.cleanup.matrices.paidmine.R$id;
import trade.cleanup.matrices.paidmine.R$layout;

public final class Callback3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public Callback3(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
                     @NonNull LinearLayout linearLayout, @NonNull TextView firstText, @NonNull TextView secondText,
                     @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Callback3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Callback3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                    boolean attachToParent) {
        @Nullable
        View root = inflater.inflate(R$layout.eb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Callback3 bind(@NonNull View rootView) {
        // Looks up each child view; the first id that is not found is reported.
        int id;
        missingId: {
            id = R$id.sëëëeën;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R$id.bmbhks;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R$id.ënranhn;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R$id.nak;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = R$id.masbëh;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            return new Callback3((ConstraintLayout) rootView, image, linearLayout, firstText, secondText, thirdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decrypt(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
