/*
 * Shows scan results as a two-level tree through BaseNodeAdapter, which registers a root and a
 * child item provider. getItemType picks the row type from the node's class.
 */
package scandata;

import android.util.Log;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import cleaner.app.main.ui.tree.ChildItemProvider;
import cleaner.app.main.ui.tree.NodeItem;
import cleaner.app.main.ui.tree.RootItemProvider;
import cleaner.app.main.ui.tree.RootNode;

import java.util.List;

import trade.cleanup.matrices.deepcleaning.R;

public final class ScanDataNodeAdapter extends BaseNodeAdapter {

    public ScanDataNodeAdapter() {
        super();
        addNodeProvider(new RootItemProvider());
        addNodeProvider(new ChildItemProvider());
        // Taps on the check_item view inside a row reach the child-click listener instead of the
        // item-click listener.
        addChildClickViewIds(R.id.check_item);
    }

    @Override
    public int getItemType(List<? extends BaseNode> data,
            int position) {
        BaseNode item = data.get(position);
        if (item instanceof RootNode) {
            return 0;
        } else if (item instanceof NodeItem) {
            return 1;
        } else {
            // Nodes of any other class are logged and get -1, a type that neither branch above
            // produces.
            Log.d("ScanDataNodeRvAdapter", "getItemType  -1");
            return -1;
        }
    }
}
