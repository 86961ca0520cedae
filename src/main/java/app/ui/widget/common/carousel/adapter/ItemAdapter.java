package app.ui.widget.common.carousel.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import domain.model.DisplayItem;

import common.ui.base.support.adapter.BaseBindingAdapter;
import app.ui.widget.common.adapter.BindingViewHolder;
import app.core.core.main.databinding.ImageRowBinding;

public final class ItemAdapter extends BaseBindingAdapter<DisplayItem, BindingViewHolder<ViewBinding>> {

    public final Context context;

    public ItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindItem(BindingViewHolder<ViewBinding> holder, int position) {
        ImageRowBinding binding     = (ImageRowBinding) holder.getBinding();
        DisplayItem item = getItem(position);
        if (item != null) {
            binding.title.setText(item.getTitle());
            binding.leftImage.setImageDrawable(item.getIcon(this.context));
            binding.rightImage.setImageDrawable(item.getIcon(this.context));
        }
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        ImageRowBinding  root   = ImageRowBinding.inflate(this.getInflater(), parent, false);
        return new BindingViewHolder<>(root);
    }

}
