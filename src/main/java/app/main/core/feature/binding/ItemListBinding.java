package app.main.core.feature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import trade.cleanup.matrices.videocleaning.R;

/** View binding of the video cleaning overview page (layout video_overview). */
public final class ItemListBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final TextView titleText;
    @NonNull public final TextView countText;
    @NonNull public final TextView usedSizeText;
    @NonNull public final TextView detailText;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final LottieAnimationView animation;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final RecyclerView list;
    @NonNull public final TextView actionText;

    private ItemListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.video_overview_back);
        this.titleText = rootView.findViewById(R.id.video_overview_total);
        this.countText = rootView.findViewById(R.id.video_overview_count);
        this.usedSizeText = rootView.findViewById(R.id.video_overview_scanned);
        this.detailText = rootView.findViewById(R.id.video_overview_file);
        this.footerLayout = rootView.findViewById(R.id.video_overview_loading);
        this.animation = rootView.findViewById(R.id.video_overview_animation);
        this.contentLayout = rootView.findViewById(R.id.video_overview_content);
        this.list = rootView.findViewById(R.id.video_overview_list);
        this.actionText = rootView.findViewById(R.id.video_overview_action);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemListBinding((LinearLayout) root);
    }
}
