/*
 * A banner carousel adapter that binds items through a pluggable binder and reports clicks by real
 * item index instead of adapter position. With looping on, positions are mapped back to real
 * indices on the assumption that the list holds two extra copies at each end. Each view holder is
 * created by the binder, or is a plain ImageView when the binder gives nothing. The view type, the
 * bind call and the click callback all go through the same position mapping.
 */
package app.client.main.ui.widget.banner.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.splash.progress.StringDecryptor;
import common.core.base.widget.view.banner.Logger;
import app.core.base.common.widget.banner.binder.BannerBinder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LoopingAdapter extends RecyclerView.Adapter<LoopingAdapter.ItemHolder> {

	/**
	 * Keeps the item view so that binding can hand it to the binder.
	 */
	public static final class ItemHolder extends RecyclerView.ViewHolder {
		public ItemHolder(@NonNull View v) {
			super(v);
			this.view = v;
		}
		@NonNull
		public final View getView() {
			return this.view;
		}
		@NonNull
		public final View view;
	}

	@NonNull
	public List<Object> items   = new ArrayList<>();
	/**
	 * Looping is on by default, so position mapping applies until it is turned off.
	 */
	public boolean      looping = true;

	public final void setLooping(boolean looping) {
		this.looping = looping;
	}

	public final void setBinder(@Nullable BannerBinder<View> binder) {
		this.binder = binder;
	}

	/**
	 * Copies the elements into the adapter's own list rather than keeping the caller's list.
	 * Nothing notifies the RecyclerView here, so the caller must do that afterwards.
	 */
	public final void setItems(@NonNull List<? extends Object> list) {
		this.items.clear();
		this.items.addAll(list);
	}

	public final void setClickListener(@Nullable OnItemClickListener2 onItemClickListener2) {
		this.clickListener = onItemClickListener2;
	}

	@NonNull
	public LoopingAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		Logger.trace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		View binderView;
		// If there is no binder, or the binder returns null, the holder falls back to an empty
		// ImageView, so a holder is never built around null.
		if (this.binder == null) { binderView = null; } else { binderView = this.binder.createView(parent, viewType); }
		if (binderView == null) { binderView = new ImageView(parent.getContext()); }
		LoopingAdapter.ItemHolder itemHolder = new LoopingAdapter.ItemHolder(binderView);
		// Items fill the banner page, whatever size the binder's view asked for.
		binderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The listener is attached once per holder. The position is looked up only when the item
		// is clicked, so a recycled holder reports the item it shows now.
		binderView.setOnClickListener(v -> LoopingAdapter.handleItemClick(this, itemHolder, v));
		return itemHolder;
	}
	public int getItemCount() {
		return this.items.size();
	}
	public void onBindViewHolder(@NonNull LoopingAdapter.ItemHolder holder, int position) {
		Logger.trace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + position + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.items.get(position));
		Object item = this.items.get(position);
		// The item is taken by raw position, but the binder gets the real index. With no binder
		// set, the view stays unbound.
		if (this.binder != null) { this.binder.bindView((View) holder.getView(), item, this.getRealPosition(position)); }
	}
	public void onBindViewHolder(@NonNull LoopingAdapter.ItemHolder holder, int position, @NonNull List<Object> payloads) {
		// Binds with payloads are ignored; only a full bind reaches the binder
		if (payloads.isEmpty()) {
			super.onBindViewHolder(holder, position, payloads);
		}
	}
	public int getItemViewType(int position) {
		Integer itemViewType;
		// The binder decides the type from the real index. A null answer falls back to
		// RecyclerView's default type.
		if (this.binder == null) { itemViewType = null; } else { itemViewType = this.binder.getItemViewType(getRealPosition(position)); }
		return itemViewType == null ? super.getItemViewType(position) : (int) itemViewType;
	}

	// Maps an adapter position to the real item index when looping
	public final int getRealPosition(int position) {
		// Without looping, the list holds only real items and positions pass through unchanged.
		if (!this.looping) {
			return position;
		} else if (this.getItemCount() == 1) {
			return 0;
		} else {
			// The first real item sits at position 2, and the list size minus 4 is the real count.
			// With 3 items padded to 7, position 2 maps to 0, position 5 maps to 3 % 3 = 0, and
			// position 6 maps to 1.
			int pos = (position - 2) % (this.getItemCount() - 4);
			// Java's % keeps the sign of the dividend. Position 0 gives -2, and adding 3 gives 1,
			// the second-to-last real item.
			if (pos < 0) {
				pos += this.getItemCount() - 4;
			}
			return pos;
		}
	}

	@Nullable
	public OnItemClickListener2                          clickListener;
	@Nullable
	public BannerBinder<View> binder;

	public static final void handleItemClick(LoopingAdapter adp, LoopingAdapter.ItemHolder itemHolder, View it) {
		// The binding position is read at click time, so the reported index follows the current
		// data.
		int realPos = adp.getRealPosition(itemHolder.getBindingAdapterPosition());
		OnItemClickListener2 clickListener = adp.clickListener;
		// With no listener set, clicks are ignored.
		if (clickListener != null) {
			clickListener.onItemClick(realPos);
		}

	}

	// Creates an item callback that is not kept anywhere
	static {
		new DiffUtil.ItemCallback<String>() {
			public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
				return Intrinsics.areEqual(oldItem.getClass(), newItem.getClass());
			}
			public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
				return Intrinsics.areEqual(oldItem, newItem);
			}
		};
	}
}
