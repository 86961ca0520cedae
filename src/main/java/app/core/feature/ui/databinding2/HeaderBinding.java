/*
 * Binds one inflated layout with a ConstraintLayout root holding a title, an image and a
 * SwipeControlPager. inflate builds the tree and passes it to bind, which checks each expected id
 * in turn and throws naming the first id it does not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import defPackage.SizedView;
import defPackage.SwipeControlPager;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.adintercept.R;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    /**
     * Same object as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final ConstraintLayout frameLayout;

    @NonNull
    public final ImageView view;

    @NonNull
    public final SwipeControlPager pager;

    public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull ConstraintLayout frameLayout, @NonNull ImageView view, @NonNull SizedView sizedView, @NonNull LinearLayout labelTextView, @NonNull TextView messageTextView, @NonNull SwipeControlPager pager) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.frameLayout = frameLayout;
        this.view = view;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root, not the parent, reaches bind;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.ëëhtës, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the current lookup, so the failure path names the first missing view.
            id = R.id.astkketët;
            TextView titleView = (TextView) rootView.findViewById(id);
            if (titleView != null) {
                // The root is cast before the remaining lookups, so a root that is not a
                // ConstraintLayout throws ClassCastException even if later ids are missing.
                ConstraintLayout contentView = (ConstraintLayout) rootView;
                id = R.id.ëkëna;
                ImageView view = (ImageView) rootView.findViewById(id);
                if (view != null) {
                    // ërs, maëëa and ënk are looked up by other bindings as well; each is still
                    // required here, and a missing one fails this bind.
                    id = R.id.ërs;
                    SizedView sizedView = (SizedView) rootView.findViewById(id);
                    if (sizedView != null) {
                        id = R.id.maëëa;
                        LinearLayout labelTextView = (LinearLayout) rootView.findViewById(id);
                        if (labelTextView != null) {
                            id = R.id.ënk;
                            TextView messageTextView = (TextView) rootView.findViewById(id);
                            if (messageTextView != null) {
                                id = R.id.mëëës;
                                SwipeControlPager pager = (SwipeControlPager) rootView.findViewById(id);
                                if (pager != null) {
                                    return new HeaderBinding(contentView, titleView, contentView, view, sizedView, labelTextView, messageTextView, pager);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null.
            break missingId;
        }
        // The resource name of the failing id becomes part of the unchecked exception's message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
