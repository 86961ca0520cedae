/*
 * Base row holder that the result adapter fills by calling bind with each card item.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCardHolder extends RecyclerView.ViewHolder {

  public BaseCardHolder(View itemView) {
    super(itemView);
  }

  public abstract void bind(CardItem item);
}
