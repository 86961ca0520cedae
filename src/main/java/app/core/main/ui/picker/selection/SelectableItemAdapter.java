/*
 * Shows MediaItem thumbnails with check boxes and keeps a selection list that the caller also
 * holds. Checking a box appends the item and reports true to onSelectionChanged. Unchecking
 * removes every equal entry and reports false only once nothing is selected. Each bind restores
 * the box from the list.
 */
package app.core.main.ui.picker.selection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import cleaner.sdk.model.MediaItem;

import talroto.tuebr.uebuebhtuebs.tnmnns.adapter.CachedViewHolder;
import talroto.tuebr.uebuebhtuebs.tnmnns.adapter.SimpleAdapterDelegate;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import trade.cleanup.matrices.main.R;

public abstract class SelectableItemAdapter extends SimpleAdapterDelegate<MediaItem> {
    /**
     * The same list object that was given to the constructor, so the caller sees each selection
     * change.
     */
    public final ArrayList<MediaItem> selected;

    public SelectableItemAdapter(ArrayList<MediaItem> selected) {
        super(R.layout.lannovel);
        this.selected = selected;
    }

    public abstract void onSelectionChanged(boolean isSelected);

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
     * + 0.5 = 5.0, so 5 px.
     */
    public final int dpToPx(@NonNull Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onViewHolderCreated(@NonNull CachedViewHolder<MediaItem> holder) {
        super.onViewHolderCreated(holder);

        final CheckBox fileSelect = (CheckBox) holder.findViewNonNull(R.id.ëëmhë);
        fileSelect.setOnClickListener(v -> {
            // Reads the holder's item at click time, so this listener, set once per holder,
            // follows whatever item is bound later.
            MediaItem file = (MediaItem) holder.item;
            if (file != null) {
                if (fileSelect.isChecked()) {
                    selected.add(file);
                    onSelectionChanged(true);
                } else {
                    Iterator<MediaItem> iterator = selected.iterator();
                    while (iterator.hasNext()) {
                        MediaItem iteratorFile = iterator.next();
                        // Every equal entry is removed, not only the first one.
                        if (Intrinsics.areEqual(iteratorFile, file)) {
                            iterator.remove();
                        }
                    }

                    if (selected == null || selected.isEmpty()) {
                        onSelectionChanged(false);
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull CachedViewHolder<MediaItem> holder, MediaItem item) {
        final ImageView image = (ImageView) holder.findViewNonNull(R.id.ëkëna);
        final CheckBox fileSelect = (CheckBox) holder.findViewNonNull(R.id.ëëmhë);

        RequestBuilder<Drawable> requestBuilder = Glide.with(holder.getContext())
                .load(item.getPath())
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(dpToPx(holder.getContext(), 4))));

        requestBuilder.into(image);

        // Set on every bind because holders are reused, and setChecked does not fire the click
        // listener above.
        fileSelect.setChecked(selected.contains(item));
    }
}
