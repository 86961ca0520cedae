/*
 * Shows a list of card items in a RecyclerView, choosing a row layout and holder for each item by
 * the number its getType returns. The constructor copies the given items into the adapter's own
 * list, so later changes to the caller's list do not reach the adapter. getItemViewType passes
 * each item's type on to onCreateViewHolder, which inflates the matching layout. onBindViewHolder
 * then hands the item to that holder's bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.av.R;

import app.result.card.VirusResultViewHolder;
import app.antivirus.countlist.CountViewHolder;
import av.result.list.ResultViewHolder;
import app.ui.result.VirusCardHolder;
import app.antivirus.resultlist.AppResultViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Context context;
  public final LayoutInflater inflater;
  public final List<CardItem> items = new ArrayList<>();

  public ResultAdapter(Context context, List<CardItem> items) {
    this.context = context;
    this.items.addAll(items);
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getType();
  }

  /**
   * Every holder must extend BaseCardHolder, since this cast is unchecked; each holder then checks
   * the item's class itself.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((BaseCardHolder) holder).bind(items.get(position));
  }

  @Override
  public @NonNull
  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    BaseCardHolder holder = null;
    if (inflater != null) {
      // Type numbers 0, 1, 2, 3 and 5 each map to one layout and holder; type 2 is the number
      // ResultCard reports.
      switch (viewType) {
        case 0:
          View counts = inflater.inflate(R.layout.item_count, parent, false);
          holder = new CountViewHolder(context, counts);
          break;
        case 2:
          View virusCardLayout = inflater.inflate(R.layout.item_virus_card, parent, false);
          holder = new VirusCardHolder(context, virusCardLayout);
          break;
        case 1:
          View appResultLayout = inflater.inflate(R.layout.item_app_result, parent, false);
          holder = new AppResultViewHolder(context, appResultLayout);
          break;
        case 3:
          View virusResultLayout = inflater.inflate(R.layout.item_virus_result, parent, false);
          holder = new VirusResultViewHolder(virusResultLayout);
          break;
        case 5:
          View resultLayout = inflater.inflate(R.layout.item_result, parent, false);
          holder = new ResultViewHolder(context, resultLayout);
          break;
      }
    }
    return holder;
  }
}
