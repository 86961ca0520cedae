package app.core.main.ui.picker.selection;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import common.image.loader.ImageLoader;
import common.image.loader.ImageRequestBuilder;
import common.image.loader.transform.CombinedTransformation;
import common.image.loader.transform.resource.bitmap.CenterCropTransformation;
import common.image.loader.transform.resource.bitmap.CircleCropTransformation;
import common.media.model.MediaItem;

import app.core.base.ui.list.SimpleLayoutAdapter;
import app.core.main.ui.base.ValueHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import trade.cleanup.matrices.main.R;

public abstract class SelectableItemAdapter extends SimpleLayoutAdapter<MediaItem> {
    public final ArrayList<MediaItem> selected;

    public SelectableItemAdapter(ArrayList<MediaItem> selected) {
        super(R.layout.lannovel);
        this.selected = selected;
    }

    public abstract void onSelectionChanged(boolean isSelected);

    public final int dpToPx(@NonNull Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onViewHolderCreated(@NonNull ValueHolder<MediaItem> holder) {
        super.onViewHolderCreated(holder);

        final CheckBox fileSelect = (CheckBox) holder.requireView(R.id.ëëmhë);
        fileSelect.setOnClickListener(v -> {
            MediaItem file = (MediaItem) holder.getValue();
            if (file != null) {
                if (fileSelect.isChecked()) {
                    selected.add(file);
                    onSelectionChanged(true);
                } else {
                    Iterator<MediaItem> iterator = selected.iterator();
                    while (iterator.hasNext()) {
                        MediaItem iteratorFile = iterator.next();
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
    public void bindViewHolder(@NonNull ValueHolder<MediaItem> holder, MediaItem item) {
        final ImageView image = (ImageView) holder.requireView(R.id.ëkëna);
        final CheckBox fileSelect = (CheckBox) holder.requireView(R.id.ëëmhë);

        ImageRequestBuilder requestBuilder = (ImageRequestBuilder) ImageLoader.with(holder.getContext())
                .load(item.getPath())
                .transform(new CombinedTransformation<>(new CenterCropTransformation(),
                        new CircleCropTransformation(dpToPx(holder.getContext(), 4))));

        requestBuilder.into(image);

        fileSelect.setChecked(selected.contains(item));
    }
}
