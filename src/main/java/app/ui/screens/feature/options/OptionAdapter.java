/*
 * Shows a list of OptionItem titles as single-choice radio rows and reports each click through a
 * callback. selectedPosition holds the checked row, with -1 meaning none. onBindViewHolder checks
 * the radio only on that row and installs a click handler that moves the selection, rebinds the
 * old and new rows, then passes the clicked item to the listener. setSelectedPosition lets callers
 * preselect a row without invoking the listener.
 */
package app.ui.screens.feature.options;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import trade.battery.matrices.powersavingmode.R;

public final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
   public final Context context;
   public final List<OptionItem> items;
   public final Function1<OptionItem, Unit> listener;
   public int selectedPosition;
   public int previousPosition;

   public OptionAdapter(Context context, List<OptionItem> items, Function1<? super OptionItem, Unit> listener) {
      super();
      this.context = context;
      this.items = items;
      this.listener = (Function1<OptionItem, Unit>) listener;
      // Both positions start at -1, so no radio is checked until a click or setSelectedPosition.
      this.selectedPosition = -1;
      this.previousPosition = -1;
   }

   // Moves the selection to the clicked row, refreshes both rows and reports the chosen item.
   public static final void onItemClicked(OptionAdapter adapter, int position, View view) {
      // Example: with row 2 selected, a click on row 5 sets previous to 2 and selected to 5,
      // rebinds row 2 unchecked and row 5 checked, then invokes the listener with items.get(5).
      int previous = adapter.previousPosition = adapter.selectedPosition;
      adapter.selectedPosition = position;
      adapter.notifyItemChanged(previous);
      adapter.notifyItemChanged(adapter.selectedPosition);
      adapter.listener.invoke(adapter.items.get(position));
   }

   public final Context getContext() {
      return this.context;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public OptionAdapter.OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bakkëkmë, parent, false);
      return new OptionAdapter.OptionViewHolder(view);
   }

   @Override
   @SuppressLint({"RecyclerView"})
   public void onBindViewHolder(OptionAdapter.OptionViewHolder holder, final int position) {
      // The check state comes from selectedPosition alone, not from OptionItem.selected, so a
      // recycled holder always shows its current row's state.
      holder.getRadioButton().setChecked(this.selectedPosition == position);
      // The position is captured when the row is bound; each rebind replaces the listener with one
      // holding the new position.
      holder.getRadioButton().setOnClickListener(view -> onItemClicked(this, position, view));
      holder.getTitleView().setText(this.items.get(position).getTitle());
   }

   public final void setSelectedPosition(int position) {
      this.selectedPosition = position;
      this.notifyItemChanged(this.selectedPosition);
   }

   /**
    * Caches the title and radio views, looked up once per inflated row.
    */
   public static final class OptionViewHolder extends RecyclerView.ViewHolder {
      public final TextView titleView;
      public final RadioButton radioButton;

      public final TextView getTitleView() {
         return this.titleView;
      }

      public final RadioButton getRadioButton() {
         return this.radioButton;
      }

      public OptionViewHolder(View view) {
         super(view);
         this.titleView = (TextView)view.findViewById(R.id.ëëëën);
         this.radioButton = (RadioButton)view.findViewById(R.id.etabentë);
      }
   }
}
