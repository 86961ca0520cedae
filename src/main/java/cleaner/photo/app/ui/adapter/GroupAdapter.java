/*
 * Binds each BeaconDevice as one card in a list. It walks the device's items and each item's
 * children to count every child, collects up to five of them as thumbnails for a nested
 * five-column grid run by a PhotoAdapter, and sums all child sizes for the size label. The footer
 * text is chosen from the device's category. The background and the size color each switch between
 * two resources depending on a package-name comparison. Clicks on the card go through the static
 * onItemClick helper to the listener held by BaseListAdapter, if one is set.
 */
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
    /**
     * Context from the constructor, used for every drawable, string and color lookup while
     * binding.
     */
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
        // resId is reused: first for the background drawable, later for the footer string.
        int resId;
        int sizeColor;
        ListScreenBinding binding = (ListScreenBinding) holder.getBinding();
        final BeaconDevice item = getItem(position);
        // Raw list of MediaItem children, later handed to PhotoAdapter.replaceItems as the grid's
        // contents.
        List thumbnails = new ArrayList();
        long totalCount = 0;
        long totalSize = 0;
        // A null device or a null item list is treated as empty, so the card still binds with a
        // count of 0, a size of 0 and the default footer text.
        Iterable items = item == null ? null : item.getItems();
        if (items == null) {
            items = new ArrayList();
        }
        // The first pass counts every child of every group in iteration order; e.g. groups with 3
        // and 4 children give totalCount 7, and the thumbnails are the three from the first group
        // plus the first two from the second.
        Iterator groupIterator = items.iterator();
        while (true) {
            boolean hasNext = groupIterator.hasNext();
            if (!hasNext) {
                break;
            }
            MediaItem group = (MediaItem) groupIterator.next();
            Iterable children = group.getChildren();
            // Null children are also treated as empty, so such a group adds nothing to the count.
            if (children == null) {
                children = new ArrayList();
            }
            Iterator childIterator = children.iterator();
            while (true) {
                boolean itFlag2 = childIterator.hasNext();
                if (!itFlag2) {
                    break;
                }
                MediaItem photo = (MediaItem) childIterator.next();
                totalCount = totalCount + 1;
                // Only the first five children are shown as thumbnails
                if (thumbnails.size() < 5) {
                    thumbnails.add(photo);
                }
            }
        }
        View container = binding.container;
        // When the package name equals the value returned by StringDecryptor.decrypt, the
        // alternate background is used; the same test later picks the size color.
        if (context.getPackageName().equals(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
            resId = R.drawable.group_background_alt;
        } else {
            resId = R.drawable.group_background;
        }
        container.setBackground(ContextCompat.getDrawable(context, resId));
        // Five columns match the five-thumbnail cap, so the previews fit in a single row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // A new PhotoAdapter and layout manager are created on every bind, so a recycled card
        // never keeps thumbnails from the device it showed before.
        BaseListAdapter photoAdapter = new PhotoAdapter(context);
        photoAdapter.replaceItems(thumbnails);
        binding.recyclerView.setAdapter(photoAdapter);
        TextView textView = binding.footerText;
        // A null device maps to category 0, which falls to the default footer string; only 1036
        // and 1037 select other strings.
        int status = item == null ? 0 : item.getCategory();
        if (status == 1036) {
            resId = R.string.GLOBAL_SCREENCLEAN_DOSLAVZACISCENJA;
        } else if (status == 1037) {
            resId = R.string.GLOBAL_SCREENCLEAN_PRIPREMAZACISCENJE;
        } else {
            resId = R.string.GLOBAL_SCREENCLEAN_TRAZENJESLIKA;
        }
        textView.setText(context.getString(resId));
        // The number passed to the format string is the child total from the first pass, as a
        // long.
        binding.titleText.setText(context.getString(R.string.group_item_count, totalCount));
        // The second pass walks the same structure to sum getSize of every child, including those
        // beyond the first five; e.g. children of 100 and 250 bytes give totalSize 350 before
        // SizeFormatter formats it.
        Iterable iterable = item == null ? null : item.getItems();
        if (iterable == null) {
            iterable = new ArrayList();
        }
        Iterator sizeGroupIterator = iterable.iterator();
        while (true) {
            boolean hasNext = sizeGroupIterator.hasNext();
            if (!hasNext) {
                break;
            }
            MediaItem group = (MediaItem) sizeGroupIterator.next();
            Iterable children2 = group.getChildren();
            if (children2 == null) {
                children2 = new ArrayList();
            }
            Iterator childIterator = children2.iterator();
            while (true) {
                hasNext = childIterator.hasNext();
                if (!hasNext) {
                    break;
                }
                MediaItem photo = (MediaItem) childIterator.next();
                totalSize = totalSize + photo.getSize();
            }
        }
        TextView textView2 = binding.sizeText;
        if (context.getPackageName().equals(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
            sizeColor = ContextCompat.getColor(context, R.color.size_text_alt);
        } else {
            sizeColor = ContextCompat.getColor(context, R.color.size_text);
        }
        textView2.setTextColor(sizeColor);
        binding.sizeText.setText(SizeFormatter.INSTANCE.format(totalSize));
        // position is captured at bind time, so the listener reports the position the card had
        // when it was last bound.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                onItemClick(GroupAdapter.this, holder, position, view);
            }
        });
    }

    /**
     * Static bridge used by the card's click listener; it does nothing when no listener is set on
     * the adapter.
     */
    public static final void onItemClick(GroupAdapter adapter, BindingViewHolder holder, int position, View view) {
        OnItemClickListener2 mListener = adapter.getListener();
        if (mListener != null) {
            mListener.onItemClick(holder, position);
        }
    }
}
