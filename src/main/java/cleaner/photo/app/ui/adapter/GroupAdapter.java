package cleaner.photo.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;

import talroto.tuebr.uebuebhtuebs.hueb.adapter.BindingViewHolder;

import app.ui.splash.progress.StringDecryptor;
import app.main.module.startup.base.BaseListAdapter;
import cleaner.core.app.ui.databinding.ListScreenBinding;
import app.main.module.startup.util.SizeFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import trade.cleanup.matrices.photocleaning.R;

public final class GroupAdapter extends BaseListAdapter<BeaconDevice, BindingViewHolder<ViewBinding>> {
    public Context context;

    public GroupAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(ListScreenBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void bindItemViewHolder(final BindingViewHolder<ViewBinding> holder, final int position) {
        int progress;
        int i;
        ListScreenBinding binding = (ListScreenBinding) holder.getBinding();
        final BeaconDevice item = getItem(position);
        List thumbnails = new ArrayList();
        long totalCount = 0;
        long totalSize = 0;
        Iterable items = item == null ? null : item.getItems();
        if (items == null) {
            items = new ArrayList();
        }
        Iterator it = ((Iterable) items).iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                break;
            }
            Object obj = it.next();
            MediaItem group = (MediaItem) obj;
            Iterable children = group.getChildren();
            if (children == null) {
                children = new ArrayList();
            }
            Iterator it2 = ((Iterable) children).iterator();
            while (true) {
                boolean itFlag2 = it2.hasNext();
                if (!itFlag2) {
                    break;
                }
                Object child = it2.next();
                MediaItem it3 = (MediaItem) child;
                totalCount = totalCount + 1;
                // Only the first five children are shown as thumbnails
                if (thumbnails.size() < 5) {
                    thumbnails.add(it3);
                }
            }
        }
        View container = binding.container;
        if (context.getPackageName().equals(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
            progress = R.drawable.group_background_alt;
        } else {
            progress = R.drawable.group_background;
        }
        container.setBackground(ContextCompat.getDrawable(context, progress));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        BaseListAdapter photoAdapter = new PhotoAdapter(context);
        photoAdapter.replaceItems(thumbnails);
        binding.recyclerView.setAdapter(photoAdapter);
        TextView textView = binding.footerText;
        int status = item == null ? 0 : item.getCategory();
        if (status == 1036) {
            progress = R.string.GLOBAL_SCREENCLEAN_DOSLAVZACISCENJA;
        } else if (status == 1037) {
            progress = R.string.GLOBAL_SCREENCLEAN_PRIPREMAZACISCENJE;
        } else {
            progress = R.string.GLOBAL_SCREENCLEAN_TRAZENJESLIKA;
        }
        textView.setText(context.getString(progress));
        binding.titleText.setText(context.getString(R.string.group_item_count, totalCount));
        Iterable iterable = item == null ? null : item.getItems();
        if (iterable == null) {
            iterable = new ArrayList();
        }
        Iterator it3 = ((Iterable) iterable).iterator();
        while (true) {
            boolean hasNext = it3.hasNext();
            if (!hasNext) {
                break;
            }
            Object obj = it3.next();
            MediaItem group = (MediaItem) obj;
            Iterable children2 = group.getChildren();
            if (children2 == null) {
                children2 = new ArrayList();
            }
            Iterator it4 = ((Iterable) children2).iterator();
            while (true) {
                hasNext = it4.hasNext();
                if (!hasNext) {
                    break;
                }
                Object obj2 = it4.next();
                MediaItem it5 = (MediaItem) obj2;
                totalSize = totalSize + it5.getSize();
            }
        }
        TextView textView2 = binding.sizeText;
        if (context.getPackageName().equals(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
            i = ContextCompat.getColor(context, R.color.size_text_alt);
        } else {
            i = ContextCompat.getColor(context, R.color.size_text);
        }
        textView2.setTextColor(i);
        binding.sizeText.setText(SizeFormatter.INSTANCE.format(totalSize));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it5) {
                onItemClick(GroupAdapter.this, holder, position, it5);
            }
        });
    }

    public static final void onItemClick(GroupAdapter adapter, BindingViewHolder holder, int position, View it) {
        OnItemClickListener2 mListener = adapter.getListener();
        if (mListener != null) {
            mListener.onItemClick(holder, position);
        }
    }
}
