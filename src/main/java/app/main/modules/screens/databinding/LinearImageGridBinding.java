package app.main.modules.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidmine.R;

public final class LinearImageGridBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TextView titleText;

    public LinearImageGridBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstLinearLayout,
                          @NonNull ImageView firstImage, @NonNull ImageView secondImage,
                          @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
                          @NonNull LinearLayout secondLinearLayout, @NonNull RelativeLayout firstRelativeLayout,
                          @NonNull RelativeLayout secondRelativeLayout, @NonNull RelativeLayout thirdRelativeLayout,
                          @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.backButton = firstImage;
        this.content = thirdRelativeLayout;
        this.titleText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        @Nullable
        View root = inflater.inflate(R.layout.permission_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearImageGridBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first id that is not found is reported.
        int id;
        missingId: {
            id = R.id.ënrëab;
            LinearLayout firstLinearLayout = rootView.findViewById(id);
            if (firstLinearLayout == null) {
                break missingId;
            }

            id = R.id.hmsstërm;
            ImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.mhsarn;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.aekktës;
            ImageView thirdImage = rootView.findViewById(id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.ërnhë;
            ImageView fourthImage = rootView.findViewById(id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.ënkm;
            LinearLayout secondLinearLayout = rootView.findViewById(id);
            if (secondLinearLayout == null) {
                break missingId;
            }

            id = R.id.ntët;
            RelativeLayout firstRelativeLayout = rootView.findViewById(id);
            if (firstRelativeLayout == null) {
                break missingId;
            }

            id = R.id.nnrësbrnh;
            RelativeLayout secondRelativeLayout = rootView.findViewById(id);
            if (secondRelativeLayout == null) {
                break missingId;
            }

            id = R.id.hs;
            RelativeLayout thirdRelativeLayout = rootView.findViewById(id);
            if (thirdRelativeLayout == null) {
                break missingId;
            }

            id = R.id.më;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.temnne;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.ëtnëk;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            return new LinearImageGridBinding((LinearLayout) rootView, firstLinearLayout, firstImage, secondImage,
                    thirdImage, fourthImage, secondLinearLayout, firstRelativeLayout, secondRelativeLayout,
                    thirdRelativeLayout, firstText, secondText, thirdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
