package talroto.tuebr.uebuebhtuebs.hueb.media;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.core.base.feature.util.LocalizedStrings;
import app.feature.clean.wechat.util.SizeFormatter;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import talroto.tuebr.uebuebhtuebs.hueb.adapter.BaseBindingAdapter;
import talroto.tuebr.uebuebhtuebs.hueb.adapter.BindingViewHolder;
import talroto.tuebr.uebuebhtuebs.hueb.binding.LinearListBinding;

import java.util.ArrayList;

/** The WeChat scan's groups: title, file count, size and up to five thumbnails each. */
public final class AlbumListAdapter extends BaseBindingAdapter<BeaconDevice, BindingViewHolder<ViewBinding>> {
    public AlbumListAdapter(Context context) {
        super(context);
    }

    @Override
    public BindingViewHolder<ViewBinding> createHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(LinearListBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void bindHolder(BindingViewHolder<ViewBinding> holder, int position) {
        LinearListBinding binding = (LinearListBinding) holder.getBinding();
        BeaconDevice group = getItem(position);
        ArrayList<MediaItem> thumbnails = new ArrayList<>();
        for (MediaItem item : group.getItems()) {
            if (thumbnails.size() < 5) {
                thumbnails.add(item);
            }
        }
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        AvatarListAdapter thumbnailAdapter = new AvatarListAdapter(getContext());
        thumbnailAdapter.updateItems(thumbnails);
        binding.recyclerView.setAdapter(thumbnailAdapter);
        binding.firstText.setText(group.getTitle() != null ? group.getTitle()
                : LocalizedStrings.resolver.resolve(getContext(), group.getName()));
        binding.thirdText.setText(String.valueOf(group.getItems().size()));
        binding.fourthText.setText(SizeFormatter.INSTANCE.format(group.getSize()));
        binding.getRoot().setOnClickListener(view -> {
            if (getListener() != null) {
                getListener().onItemClick(holder, position);
            }
        });
    }
}
