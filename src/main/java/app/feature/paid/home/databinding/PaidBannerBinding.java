package app.feature.paid.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidhome.R;

/**
 * The PaidBannerBinding class is a ViewBinding implementation for the app's
 * {@link trade.cleanup.matrices.paidhome.R.layout#paid_banner} layout file.
 */
public final class PaidBannerBinding implements ViewBinding {
    @NonNull
    public final QMUIRoundRelativeLayout root;

    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final TextView title;

    /**
     * Initializes a new instance of the PaidBannerBinding class.
     *
     * @param root   The root view of the layout.
     * @param image  The {@link RoundedImageView} instance rendered in the layout.
     * @param title  The {@link TextView} instance rendered in the layout.
     */
    public PaidBannerBinding(@NonNull QMUIRoundRelativeLayout root,
                             @NonNull RoundedImageView image,
                             @NonNull TextView title) {
        this.root = root;
        this.image = image;
        this.title = title;
    }

    /**
     * Gets the root view of the layout.
     *
     * @return  The root view of the layout.
     */
    @Override
    @NonNull
    public QMUIRoundRelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates the {@link PaidBannerBinding} for the app's paid_banner layout file.
     *
     * @param inflater  The LayoutInflater to use to inflate the layout.
     * @param root      The parent view to attach the inflated layout to.
     * @param attachToParent    Whether to attach the inflated layout to the
     *                          parent view.
     * @return The {@link PaidBannerBinding} instance.
     */
    @NonNull
    public static PaidBannerBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root,
                                            boolean attachToParent) {
        View v = inflater.inflate(R.layout.paid_banner, root, false);
        if (attachToParent) root.addView(v);
        return bind(v);
    }

    /**
     * Inflates the {@link PaidBannerBinding} for the app's paid_banner layout file.
     *
     * @param inflater  The LayoutInflater to use to inflate the layout.
     * @return  The {@link PaidBannerBinding} instance.
     */
    @NonNull
    public static PaidBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the views in the layout to the {@link PaidBannerBinding} instance.
     *
     * @param v The root view of the layout.
     * @return  The {@link PaidBannerBinding} instance.
     * @throws NullPointerException If any of the required views are null.
     */
    @NonNull
    public static PaidBannerBinding bind(@NonNull View v) {
        int id = R.id.image;
        var image = (RoundedImageView) v.findViewById(id);
        if (image != null) {
            id = R.id.title;
            var title = (TextView) v.findViewById(id);
            if (title != null) {
                return new PaidBannerBinding((QMUIRoundRelativeLayout) v, image, title);
            }
        }
        String missingName = v.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingName));
    }
}
