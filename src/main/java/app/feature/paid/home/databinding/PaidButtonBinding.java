package app.feature.paid.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidhome.R;

/**
 * The PaidButtonBinding class is a ViewBinding implementation for the app's
 * {@link trade.cleanup.matrices.paidhome.R.layout#paid_button} layout file.
 */
public final class PaidButtonBinding implements ViewBinding {
    @NonNull
    public final QMUIRoundRelativeLayout root;

    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final QMUIRoundButton button;
    @NonNull
    public final TextView label;

    /**
     * Initializes a new instance of the PaidButtonBinding class.
     *
     * @param root   The root view of the layout.
     * @param image  The {@link RoundedImageView} instance rendered in the layout.
     * @param button  The {@link QMUIRoundButton} instance rendered in the layout.
     * @param label  The {@link TextView} instance rendered in the layout.
     */
    public PaidButtonBinding(@NonNull QMUIRoundRelativeLayout root,
                             @NonNull RoundedImageView image,
                             @NonNull QMUIRoundButton button,
                             @NonNull TextView label) {
        this.root = root;
        this.image = image;
        this.button = button;
        this.label = label;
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
     * Inflates the {@link PaidButtonBinding} for the app's paid_button layout file.
     *
     * @param inflater  The LayoutInflater to use to inflate the layout.
     * @param root      The parent view to attach the inflated layout to.
     * @param attachToParent    Whether to attach the inflated layout to the
     *                          parent view.
     * @return The {@link PaidButtonBinding} instance.
     */
    @NonNull
    public static PaidButtonBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root,
                                            boolean attachToParent) {
        View v = inflater.inflate(R.layout.paid_button, root, false);
        if (attachToParent) root.addView(v);
        return bind(v);
    }

    /**
     * Inflates the {@link PaidButtonBinding} for the app's paid_button layout file.
     *
     * @param inflater  The LayoutInflater to use to inflate the layout.
     * @return  The {@link PaidButtonBinding} instance.
     */
    @NonNull
    public static PaidButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the views in the layout to the {@link PaidButtonBinding} instance.
     *
     * @param v The root view of the layout.
     * @return  The {@link PaidButtonBinding} instance.
     * @throws NullPointerException If any of the required views are null.
     */
    @NonNull
    public static PaidButtonBinding bind(@NonNull View v) {
        int id = R.id.image;
        var image = (RoundedImageView) v.findViewById(id);
        if (image != null) {
            id = R.id.button;
            var button = (QMUIRoundButton) v.findViewById(id);
            if (button != null) {
                id = R.id.title;
                var label = (TextView) v.findViewById(id);
                if (label != null) {
                    return new PaidButtonBinding((QMUIRoundRelativeLayout) v, image, button, label);
                }
            }
        }
        String missingName = v.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingName));
    }
}
