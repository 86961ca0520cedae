/*
 * Feeds a RecyclerView from a list of TypedItem entries and uses each entry's own type as its view
 * type. onCreateViewHolder inflates a description row for type 2 and a title row for any other
 * type. onBindViewHolder then passes the entry at that position to the holder's bind. A null list
 * or an out-of-range position is tolerated: the count becomes zero, the view type falls back to
 * the default, and binding is skipped.
 */
package app.result.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.av.R;

import app.result.holder.DescViewHolder;
import app.result.holder.TitleViewHolder;

import core.base.list.ItemViewHolder;
import core.base.list.ItemBinder;
import core.base.list.model.TypedItem;

import java.util.List;

public class ResultCardAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<TypedItem> items;
    public ResultCardAdapter(Context context, List<TypedItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        List<TypedItem> items = this.items;
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        List<TypedItem> items = this.items;
        // The bounds check keeps get from throwing when RecyclerView asks about a position after
        // the list has shrunk.
        if ((items != null) && (position >= 0) && (position < items.size())) {
            TypedItem item = this.items.get(position);
            if (item != null) {
                return item.getType();
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both holder types this adapter creates extend ItemViewHolder, so this cast holds.
        ItemBinder binder = (ItemViewHolder) holder;
        List<TypedItem> items = this.items;
        if ((items != null) && (position >= 0) && (position < items.size())) {
            binder.bind(this.items.get(position));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 2 gets a title row, including the default 0 returned for a null
        // entry.
        if (viewType != 2) {
            return new TitleViewHolder(android.view.View.inflate(context, R.layout.ërtrnëbs, null));
        }
        return new DescViewHolder(android.view.View.inflate(context, R.layout.ëëmhë, null));
    }

}
