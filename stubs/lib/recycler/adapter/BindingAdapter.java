// Stand-in for the list-adapter library's data-binding adapter (not served): the adapter type and
// its view holder, the only members the app names.
package lib.recycler.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingAdapter extends RecyclerView.Adapter<BindingAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
