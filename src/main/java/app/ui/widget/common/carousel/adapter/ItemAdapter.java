/*
 * Binds a list of TaskItem objects to ImageRowBinding rows. Rows are created by inflating the
 * binding with the base adapter's inflater. Each bind fills the row's label with the item's title
 * and fills both images with the same icon.
 */
package app.ui.widget.common.carousel.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import common.tasks.TaskItem;

import common.ui.base.support.adapter.BaseBindingAdapter;
import common.ui.base.support.adapter.BaseViewHolder;
import app.core.core.main.databinding.ImageRowBinding;

public final class ItemAdapter extends BaseBindingAdapter<TaskItem, BaseViewHolder<ViewBinding>> {

    public final Context context;

    public ItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindItem(BaseViewHolder<ViewBinding> holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder. If the item is
        // null, the row keeps whatever it last showed.
        ImageRowBinding binding     = (ImageRowBinding) holder.getBinding();
        TaskItem item = getItem(position);
        if (item != null) {
            binding.label.setText(item.getTitle());
            binding.primaryImage.setImageDrawable(item.getIcon(this.context));
            binding.secondaryImage.setImageDrawable(item.getIcon(this.context));
        }
    }

    @Override
    public BaseViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToParent because RecyclerView attaches the row itself.
        ImageRowBinding  root   = ImageRowBinding.inflate(this.getInflater(), parent, false);
        return new BaseViewHolder<>(root);
    }

}
