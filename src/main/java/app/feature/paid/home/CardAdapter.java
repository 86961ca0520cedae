package app.feature.paid.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.model.file.Descriptor;
import app.feature.paid.home.databinding.PaidItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * The CardAdapter class represents the custom adapter for the RecyclerView
 */
public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
    /** Items shown by the adapter; positions wrap around this list. */
    public final ArrayList<Descriptor> items = new ArrayList<>();
    /** Click callback used to notify the hosting fragment. */
    public Function1<? super Descriptor, Unit> onItemClick;

    /** Register a callback invoked when an item view is clicked. */
    public final void setOnItemClick(final Function1<? super app.core.base.model.file.Descriptor, Unit> listener) {
        onItemClick = listener;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var binding = PaidItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new CardViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // Cycle through the list of items
        app.core.base.model.file.Descriptor descriptor = items.get(position % items.size());
        // Bind the data to the ViewHolder
        holder.bind(descriptor);
        // Trigger callbacks
        holder.getBinding().getRoot().setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.invoke(descriptor);
        });
    }


    /** Endless list that wraps around the items; nothing to show while empty. */
    @Override
    public int getItemCount() {
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Holds references to the views inside each item.
     */
    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final PaidItemBinding binding;

        /** Keep the generated binding so the ViewHolder can easily reference
         * the views laid out in the item layout. */
        public CardViewHolder(View v, PaidItemBinding binding) {
            super(v);
            this.binding = binding;
        }

        /** Expose the generated binding for external configuration. */
        public final PaidItemBinding getBinding() {
            return binding;
        }

        /** Bind a {@link app.core.base.model.file.Descriptor} object to the views */
        public final void bind(Descriptor descriptor) {
            binding.icon.setImageResource(descriptor.getCode());
            binding.subtitle.setText(descriptor.getName());
            binding.titleText.setText(descriptor.getMimeType());
        }
    }

    /** Expose the underlying item list so callers can update or inspect it. */
    public final ArrayList<app.core.base.model.file.Descriptor> getItems() {
        return items;
    }
}
