package app.feature.paid.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidhome.R;

/**
 * The PaidItemBinding class is a ViewBinding implementation for the app's
 * {@link trade.cleanup.matrices.paidhome.R.layout#paid_item} layout file.
 */
public final class PaidItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitle;

    /**
     * Initializes a new instance of the PaidItemBinding class.
     *
     * @param root   The root view of the layout.
     * @param icon  The {@link android.widget.ImageView} instance rendered in the layout.
     * @param titleText  The {@link TextView} instance rendered in the layout.
     * @param subtitle   The {@link TextView} instance rendered in the layout.
     */
    public PaidItemBinding(@NonNull LinearLayout root,
                           @NonNull ImageView icon,
                           @NonNull TextView titleText,
                           @NonNull TextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitle = subtitle;
    }

    /**
     * Gets the root view of the layout.
     *
     * @return  The root view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the {@link PaidItemBinding} for the app's paid_item layout file.
     *
     * @param inflater  The LayoutInflater to use to inflate the layout.
     * @param root      The parent view to attach the inflated layout to.
     * @param attachToParent    Whether to attach the inflated layout to the
     *                          parent view.
     * @return The {@link PaidItemBinding} instance.
     */
    @NonNull
    public static PaidItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToParent) {
        View v = inflater.inflate(R.layout.paid_item, root, false);
        if (attachToParent) root.addView(v);
        return bind(v);
    }

    /**
     * Binds the views in the layout to the {@link PaidItemBinding} instance.
     *
     * @param v The root view of the layout.
     * @return  The {@link PaidItemBinding} instance.
     * @throws NullPointerException If any of the required views are null.
     */
    @NonNull
    public static PaidItemBinding bind(@NonNull View v) {
        int id = R.id.icon;
        var icon = (ImageView) v.findViewById(id);
        if (icon != null) {
            id = R.id.title_text;
            var titleText = (TextView) v.findViewById(id);
            if (titleText != null) {
                id = R.id.subtitle;
                var subtitle = (TextView) v.findViewById(id);
                if (subtitle != null) {
                    return new PaidItemBinding((LinearLayout) v, icon, titleText, subtitle);
                }
            }
        }
        String missingName = v.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingName));
    }
}
