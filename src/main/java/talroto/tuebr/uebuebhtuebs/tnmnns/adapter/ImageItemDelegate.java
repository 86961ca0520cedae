package talroto.tuebr.uebuebhtuebs.tnmnns.adapter;

import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;

import cysatix.eb.uebuebhtuebs.uebteuebses_2;
import cleaner.sdk.model.MediaItem;

import trade.cleanup.matrices.videocleaning.R;

public final class ImageItemDelegate extends SimpleAdapterDelegate<MediaItem> {
    public final int position;

    public ImageItemDelegate(int position) {
        super(R.layout.item_image);
        this.position = position;
    }

    @Override
    public void onBindViewHolder(CachedViewHolder<MediaItem> holder, MediaItem item) {
        RoundedImageView thumbnail = holder.findViewNonNull(R.id.thumbnail);
        ((uebteuebses_2) ((uebteuebses_2) cysatix.eb.uebuebhtuebs.tuebr.tneë(holder.getContext())
                .tnmnns(item.getPath())
                .të(R.drawable.image_placeholder))
                .bskm(R.drawable.image_placeholder))
                .nkëanak(thumbnail);

        // Only the item at the given position shows this view.
        View textNext = holder.findViewNonNull(R.id.more_overlay);
        int next = holder.getLayoutPosition() + 1;
        int visibility = next == position ? View.VISIBLE : View.GONE ;
        textNext.setVisibility(visibility);
    }
}
