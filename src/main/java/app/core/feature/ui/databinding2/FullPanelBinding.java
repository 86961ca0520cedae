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

public final class FullPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView leadingImageView;

    @NonNull
    public final ImageView trailingImageView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PanelView panelView;

    @NonNull
    public final NumberFormatTextView numberTextView;

    @NonNull
    public final TextView detailTextView;

    @NonNull
    public final View plainView;

    public FullPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull LottieAnimationView animationView, @NonNull ImageView leadingImageView, @NonNull ImageView middleImageView, @NonNull ImageView trailingImageView, @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout, @NonNull RecyclerView recyclerView, @NonNull SizedView sizedView, @NonNull PanelView panelView, @NonNull LinearLayout containerLayout, @NonNull TextView labelTextView, @NonNull NumberFormatTextView numberTextView, @NonNull CustomFontTextView fontTextView, @NonNull TextView captionTextView, @NonNull TextView detailTextView, @NonNull TextView messageTextView, @NonNull View plainView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.animationView = animationView;
        this.leadingImageView = leadingImageView;
        this.trailingImageView = trailingImageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.recyclerView = recyclerView;
        this.panelView = panelView;
        this.numberTextView = numberTextView;
        this.detailTextView = detailTextView;
        this.plainView = plainView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tër, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ënrëab;
            TextView firstTextView = (TextView) rootView.findViewById(id);
            if (firstTextView != null) {
                id = R.id.ka;
                TextView secondTextView = (TextView) rootView.findViewById(id);
                if (secondTextView != null) {
                    id = R.id.tneë;
                    Group firstGroup = (Group) rootView.findViewById(id);
                    if (firstGroup != null) {
                        id = R.id.hë;
                        Group secondGroup = (Group) rootView.findViewById(id);
                        if (secondGroup != null) {
                            id = R.id.hëtëke;
                            LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
                            if (animationView != null) {
                                id = R.id.ëkëna;
                                ImageView leadingImageView = (ImageView) rootView.findViewById(id);
                                if (leadingImageView != null) {
                                    id = R.id.ktëah;
                                    ImageView middleImageView = (ImageView) rootView.findViewById(id);
                                    if (middleImageView != null) {
                                        id = R.id.hmsstërm;
                                        ImageView trailingImageView = (ImageView) rootView.findViewById(id);
                                        if (trailingImageView != null) {
                                            id = R.id.ërnhë;
                                            LinearLayout firstLayout = (LinearLayout) rootView.findViewById(id);
                                            if (firstLayout != null) {
                                                id = R.id.kmëmsës;
                                                LinearLayout secondLayout = (LinearLayout) rootView.findViewById(id);
                                                if (secondLayout != null) {
                                                    id = R.id.rhbhkmëet;
                                                    LinearLayout thirdLayout = (LinearLayout) rootView.findViewById(id);
                                                    if (thirdLayout != null) {
                                                        id = R.id.ntët;
                                                        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                                                        if (recyclerView != null) {
                                                            id = R.id.ërs;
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
                                                                            NumberFormatTextView numberTextView = (NumberFormatTextView) rootView.findViewById(id);
                                                                            if (numberTextView != null) {
                                                                                id = R.id.sëbëbëraë;
                                                                                CustomFontTextView fontTextView = (CustomFontTextView) rootView.findViewById(id);
                                                                                if (fontTextView != null) {
                                                                                    id = R.id.ahasaehe;
                                                                                    TextView captionTextView = (TextView) rootView.findViewById(id);
                                                                                    if (captionTextView != null) {
                                                                                        id = R.id.heëë;
                                                                                        TextView detailTextView = (TextView) rootView.findViewById(id);
                                                                                        if (detailTextView != null) {
                                                                                            id = R.id.ënk;
                                                                                            TextView messageTextView = (TextView) rootView.findViewById(id);
                                                                                            if (messageTextView != null) {
                                                                                                id = R.id.ëekëb;
                                                                                                View plainView = rootView.findViewById(id);
                                                                                                if (plainView != null) {
                                                                                                    return new FullPanelBinding((ConstraintLayout) rootView, firstTextView, secondTextView, firstGroup, secondGroup, animationView, leadingImageView, middleImageView, trailingImageView, firstLayout, secondLayout, thirdLayout, recyclerView, sizedView, panelView, containerLayout, labelTextView, numberTextView, fontTextView, captionTextView, detailTextView, messageTextView, plainView);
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
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
