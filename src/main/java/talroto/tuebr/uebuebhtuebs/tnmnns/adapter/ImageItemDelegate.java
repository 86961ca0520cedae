/*
 * Binds a media item into an image cell. Glide loads the item's path into the rounded thumbnail
 * and uses one placeholder drawable both while loading and on error. An overlay is shown on only
 * one cell, chosen by the constructor's position.
 */
package talroto.tuebr.uebuebhtuebs.tnmnns.adapter;

import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import cleaner.sdk.model.MediaItem;

import trade.cleanup.matrices.videocleaning.R;

public final class ImageItemDelegate extends SimpleAdapterDelegate<MediaItem> {
    /**
     * One-based index of the cell that shows the overlay. It is compared with the layout position
     * plus one.
     */
    public final int position;

    public ImageItemDelegate(int position) {
        super(R.layout.item_image);
        this.position = position;
    }

    @Override
    public void onBindViewHolder(CachedViewHolder<MediaItem> holder, MediaItem item) {
        RoundedImageView thumbnail = holder.findViewNonNull(R.id.thumbnail);
        Glide.with(holder.getContext())
                .load(item.getPath())
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(thumbnail);

        // Only the item at the given position shows this view.
        View textNext = holder.findViewNonNull(R.id.more_overlay);
        // Example: with position 4, the holder at layout position 3 gives next = 4 and shows the
        // overlay. Every other cell uses GONE, so the hidden overlay takes no space.
        int next = holder.getLayoutPosition() + 1;
        int visibility = next == position ? View.VISIBLE : View.GONE ;
        textNext.setVisibility(visibility);
    }
}
