/*
 * Collects the child views of one inflated layout into typed final fields so callers reach them
 * without repeated lookups. Both inflate methods build the view tree and pass its root to bind.
 * bind looks up every expected child id in a fixed order and either builds the binding from all of
 * them or throws an exception naming the first id it did not find. Once built, the binding only
 * holds references to views that stay owned by the tree under rootView.
 */
package app.cleaner.core.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import defPackage.CustomFontTextView;
import defPackage.NumberFormatTextView;
import defPackage.PanelView;
import defPackage.SizedView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.adintercept.R;

/**
 * Implements ViewBinding so generic code can reach the inflated root through getRoot without
 * knowing this class.
 */
public final class ServiceToggleBinding implements ViewBinding {
    /**
     * Root of the bound tree, cast from the view given to bind; bind throws ClassCastException if
     * the layout root is not a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * A ConstraintLayout Group, so visibility set on it applies to every view it references rather
     * than to one child; the same holds for permissionLayout.
     */
    @NonNull
    public final Group primaryGroup;

    @NonNull
    public final Group permissionLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView startImage;

    @NonNull
    public final ImageView endImage;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout hintLayout;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PanelView panelView;

    @NonNull
    public final NumberFormatTextView customView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View divider;

    /**
     * Receives every view that bind found, in lookup order, and stores the ones exposed as fields;
     * it checks nothing itself, so a caller other than bind must pass views from one tree.
     */
    public ServiceToggleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Group primaryGroup, @NonNull Group permissionLayout, @NonNull LottieAnimationView animationView, @NonNull ImageView startImage, @NonNull ImageView middleImageView, @NonNull ImageView endImage, @NonNull LinearLayout bottomLayout, @NonNull LinearLayout hintLayout, @NonNull LinearLayout emptyView, @NonNull RecyclerView recyclerView, @NonNull SizedView sizedView, @NonNull PanelView panelView, @NonNull LinearLayout containerLayout, @NonNull TextView labelTextView, @NonNull NumberFormatTextView customView, @NonNull CustomFontTextView fontTextView, @NonNull TextView captionTextView, @NonNull TextView footerText, @NonNull TextView messageTextView, @NonNull View divider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryGroup = primaryGroup;
        this.permissionLayout = permissionLayout;
        this.animationView = animationView;
        this.startImage = startImage;
        this.endImage = endImage;
        this.bottomLayout = bottomLayout;
        this.hintLayout = hintLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.panelView = panelView;
        this.customView = customView;
        this.footerText = footerText;
        this.divider = divider;
    }

    /**
     * Returns the view a caller attaches or shows; the covariant return type spares callers a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so layout params on the layout's root are not
     * resolved against any container.
     */
    @NonNull
    public static ServiceToggleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false so it returns the layout root itself rather than the
        // parent, which bind needs; any attaching is done by hand below.
        View root = inflater.inflate(R.layout.tër, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a failed lookup leaves the view already added to the
        // parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the expected ids, not only one that came from inflate.
     */
    @NonNull
    public static ServiceToggleBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails it still holds the missing id for
        // the code after the block to report.
        int id;
        // Each found view guards the next lookup; the innermost branch returns, and any null drops
        // out to the break. Example: if network_check and check_again are found but tneë is not,
        // id ends as R.id.tneë and that name goes into the exception.
        missingId: {
            id = R.id.network_check;
            // Each cast assumes the layout's view class, so a view with this id but another class
            // throws ClassCastException here instead of the NullPointerException below.
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText != null) {
                id = R.id.check_again;
                TextView subtitleText = (TextView) rootView.findViewById(id);
                if (subtitleText != null) {
                    id = R.id.tneë;
                    Group primaryGroup = (Group) rootView.findViewById(id);
                    if (primaryGroup != null) {
                        id = R.id.hë;
                        Group permissionLayout = (Group) rootView.findViewById(id);
                        if (permissionLayout != null) {
                            id = R.id.hëtëke;
                            LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
                            if (animationView != null) {
                                id = R.id.back;
                                ImageView startImage = (ImageView) rootView.findViewById(id);
                                if (startImage != null) {
                                    id = R.id.ktëah;
                                    ImageView middleImageView = (ImageView) rootView.findViewById(id);
                                    if (middleImageView != null) {
                                        id = R.id.guide;
                                        ImageView endImage = (ImageView) rootView.findViewById(id);
                                        if (endImage != null) {
                                            id = R.id.permission_tab;
                                            LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
                                            if (bottomLayout != null) {
                                                id = R.id.switch_row;
                                                LinearLayout hintLayout = (LinearLayout) rootView.findViewById(id);
                                                if (hintLayout != null) {
                                                    id = R.id.rhbhkmëet;
                                                    LinearLayout emptyView = (LinearLayout) rootView.findViewById(id);
                                                    if (emptyView != null) {
                                                        id = R.id.ntët;
                                                        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                                                        if (recyclerView != null) {
                                                            id = R.id.ërs;
                                                            // Required like every other lookup: if the layout
                                                            // lacks this id, the whole bind fails even though no
                                                            // field keeps the view.
                                                            SizedView sizedView = (SizedView) rootView.findViewById(id);
                                                            if (sizedView != null) {
                                                                id = R.id.aerhhbat;
                                                                PanelView panelView = (PanelView) rootView.findViewById(id);
                                                                if (panelView != null) {
                                                                    id = R.id.maëëa;
                                                                    LinearLayout containerLayout = (LinearLayout) rootView.findViewById(id);
                                                                    if (containerLayout != null) {
                                                                        id = R.id.mëkrbkr;
                                                                        TextView labelTextView = (TextView) rootView.findViewById(id);
                                                                        if (labelTextView != null) {
                                                                            id = R.id.ënëëh;
                                                                            NumberFormatTextView customView = (NumberFormatTextView) rootView.findViewById(id);
                                                                            if (customView != null) {
                                                                                id = R.id.sëbëbëraë;
                                                                                CustomFontTextView fontTextView = (CustomFontTextView) rootView.findViewById(id);
                                                                                if (fontTextView != null) {
                                                                                    id = R.id.ahasaehe;
                                                                                    TextView captionTextView = (TextView) rootView.findViewById(id);
                                                                                    if (captionTextView != null) {
                                                                                        id = R.id.heëë;
                                                                                        TextView footerText = (TextView) rootView.findViewById(id);
                                                                                        if (footerText != null) {
                                                                                            id = R.id.ënk;
                                                                                            TextView messageTextView = (TextView) rootView.findViewById(id);
                                                                                            if (messageTextView != null) {
                                                                                                id = R.id.ëekëb;
                                                                                                // Taken as a plain View, so any view class with this
                                                                                                // id passes; only its presence is checked.
                                                                                                View divider = rootView.findViewById(id);
                                                                                                if (divider != null) {
                                                                                                    // The root is cast only after every child is found,
                                                                                                    // so a wrong root type shows up only once all
                                                                                                    // lookups have succeeded.
                                                                                                    return new ServiceToggleBinding((ConstraintLayout) rootView, titleText, subtitleText, primaryGroup, permissionLayout, animationView, startImage, middleImageView, endImage, bottomLayout, hintLayout, emptyView, recyclerView, sizedView, panelView, containerLayout, labelTextView, customView, fontTextView, captionTextView, footerText, messageTextView, divider);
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
            // Reached only when some check failed, because the complete path returns.
            break missingId;
        }
        // getResourceName turns the numeric id into its package-qualified name for the message; it
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an unchecked exception whose message is the string from
        // StringDecryptor.decrypt followed by the resource name, never a null binding.
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
