/*
 * Binds the scroll_detail layout, whose root is a NestedScrollView, to typed fields for its
 * images, round buttons, plain button, linear and frame containers, two RecyclerViews and two
 * TextViews. The inflate overloads build the tree and pass its root to bind. bind resolves every
 * child by id in a fixed order and stops at the first one that is absent. Once constructed, the
 * binding only exposes the views it was given.
 */
package app.main.modules.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.paidmine.R;

public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View spacer;

    @NonNull
    public final QMUIRoundButton primaryButton;

    @NonNull
    public final Button hintText;

    @NonNull
    public final QMUIRoundButton secondaryButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Fields are filled by role rather than by parameter position: the second ImageView argument
     * is stored in menuButton, firstList becomes gridView and secondList becomes list.
     */
    public ScrollDetailBinding(@NonNull NestedScrollView rootView, @NonNull ImageView topImage,
                               @NonNull View lineView, @NonNull ImageView secondImage,
                               @NonNull QMUIRoundButton firstRoundButton, @NonNull Button button,
                               @NonNull QMUIRoundButton secondRoundButton, @NonNull LinearLayout linearLayout,
                               @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
                               @NonNull FrameLayout frameContainer, @NonNull TextView firstText,
                               @NonNull ImageView thirdImage, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.image = topImage;
        this.spacer = lineView;
        this.primaryButton = firstRoundButton;
        this.hintText = button;
        this.secondaryButton = secondRoundButton;
        this.container = linearLayout;
        this.gridView = firstList;
        this.list = secondList;
        this.menuButton = secondImage;
        this.frameContainer = frameContainer;
        this.titleText = firstText;
        this.descriptionText = secondText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        @Nullable
        View root = inflater.inflate(R.layout.scroll_detail, parent, false);
        if (attachToParent) {
            // Attaching happens here instead of inside inflate, so attachToParent true needs a
            // non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollDetailBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first id that is not found is reported.
        int id;
        // Every lookup writes id before calling findViewById, so when a break leaves this block,
        // id names exactly the view that failed and all later lookups are skipped.
        missingId: {
            // Lookups run in a fixed order; if several children are missing, only the earliest is
            // reported, e.g. with both the hënëmes and snb views absent the message names hënëmes.
            id = R.id.tër;
            ImageView topImage = rootView.findViewById(id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.hënëmes;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.hëtëke;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.kmëmsës;
            // findViewById is generic, so the cast to QMUIRoundButton happens at this assignment;
            // a view of another class under this id throws ClassCastException rather than yielding
            // null.
            QMUIRoundButton firstRoundButton = rootView.findViewById(id);
            if (firstRoundButton == null) {
                break missingId;
            }

            id = R.id.rhbhkmëet;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.ërhëa;
            QMUIRoundButton secondRoundButton = rootView.findViewById(id);
            if (secondRoundButton == null) {
                break missingId;
            }

            id = R.id.ër;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.ehhn;
            RecyclerView firstList = rootView.findViewById(id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.snb;
            RecyclerView secondList = rootView.findViewById(id);
            if (secondList == null) {
                break missingId;
            }

            id = R.id.naatëna;
            FrameLayout frameContainer = rootView.findViewById(id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.ahasaehe;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.rntame;
            ImageView thirdImage = rootView.findViewById(id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.tmketëëër;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView, and the arguments follow the constructor's
            // parameter order, which differs from the order the fields are assigned in.
            return new ScrollDetailBinding((NestedScrollView) rootView, topImage, lineView, secondImage,
                    firstRoundButton, button, secondRoundButton, linearLayout, firstList, secondList,
                    frameContainer, firstText, thirdImage, secondText);
        }
        // getResourceName converts the failed id into its full resource name, which is appended to
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}).concat(missingId));
    }
}
