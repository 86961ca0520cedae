/*
 * Drives a load cycle for a CommonRecyclerView: each message handled on the given looper is moved
 * to CommonRecyclerView.executor as a MessageTask. Message 2 asks the data source to fill a fresh
 * list and passes it to postItems. Message 1 delivers a loaded list: it notifies the data source,
 * applies the items to the view, and sends 2 again through the view's loadHandler.
 */
package core.base.list;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tbu.stickyrecyclerview.CommonRecyclerView;

import core.base.list.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

public class ListLoadHandler extends Handler {
  public final CommonRecyclerView recyclerView;
  public ListLoadHandler(CommonRecyclerView recyclerView, Looper looper) {
      super(looper);
      this.recyclerView = recyclerView;
  }

  @Override
  public void handleMessage(Message message) {
    CommonRecyclerView.executor.submit(new CommonRecyclerView.MessageTask(message) {
      @Override
      public void run() {
        // 1 carries a loaded list, 2 asks the data source for a new one
        int what = this.what;
        if (what != 1) {
          // Without a data source, load requests are dropped and nothing is loaded.
          if (what != 2 || ListLoadHandler.this.recyclerView.dataSource == null) {
            return;
          }
          ArrayList<TypedItem> list = new ArrayList<>();
          ListLoadHandler.this.recyclerView.dataSource.loadItems(list);
          CommonRecyclerView.postItems(ListLoadHandler.this.recyclerView, list);
          return;
        }
        // obj must be a List; any other type throws ClassCastException.
        List items = (List) this.obj;
        CommonRecyclerView.DataSource dataSource = ListLoadHandler.this.recyclerView.dataSource;
        if (dataSource != null) {
          dataSource.onItemsLoaded(items);
        }
        ListLoadHandler.this.recyclerView.applyItems(items);
        // Queues the next load request after each applied list; a null handler ends the cycle.
        Handler loadHandler = ListLoadHandler.this.recyclerView.loadHandler;
        if (loadHandler != null) {
          loadHandler.sendEmptyMessage(2);
        }
      }
    });
  }
}
