package base.core.common.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.downloadcleaning.R;

/** View binding of the file detail page (layout file_info). */
public final class SimpleItemBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView iconImage;
    @NonNull public final ImageView thumbnailImage;
    @NonNull public final TextView dateText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView timeText;
    @NonNull public final CheckBox selectCheckBox;
    @NonNull public final TextView openButton;

    private SimpleItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.iconImage = rootView.findViewById(R.id.file_info_close);
        this.thumbnailImage = rootView.findViewById(R.id.file_info_thumbnail);
        this.dateText = rootView.findViewById(R.id.file_info_name);
        this.subtitleText = rootView.findViewById(R.id.file_info_size);
        this.priceText = rootView.findViewById(R.id.file_info_path);
        this.timeText = rootView.findViewById(R.id.file_info_time);
        this.selectCheckBox = rootView.findViewById(R.id.file_info_check);
        this.openButton = rootView.findViewById(R.id.file_info_delete);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.file_info, null, false);
        return new SimpleItemBinding((LinearLayout) root);
    }
}
