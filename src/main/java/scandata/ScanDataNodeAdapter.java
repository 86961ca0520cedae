package scandata;

import android.util.Log;

import cysatix.bskm.uebuebhtuebs.uebuebhtuebs.uebuebhtuebs.tuebr;

import cleaner.app.main.ui.tree.ChildItemProvider;
import cleaner.app.main.ui.tree.NodeItem;
import cleaner.app.main.ui.tree.RootItemProvider;
import cleaner.app.main.ui.tree.RootNode;

import java.util.List;

import trade.cleanup.matrices.deepcleaning.R;

public final class ScanDataNodeAdapter extends tuebr {

    public ScanDataNodeAdapter() {
        super(null, 1, null);
        snb(new RootItemProvider());
        snb(new ChildItemProvider());
        hënëmes(R.id.idRes31);
    }

    @Override
    public int mrrëas(List<? extends cysatix.bskm.uebuebhtuebs.uebuebhtuebs.uebuebhtuebs.bakkuebkmueb.tuebr.tuebr> data,
            int position) {
        cysatix.bskm.uebuebhtuebs.uebuebhtuebs.uebuebhtuebs.bakkuebkmueb.tuebr.tuebr item = data.get(position);
        if (item instanceof RootNode) {
            return 0;
        } else if (item instanceof NodeItem) {
            return 1;
        } else {
            Log.d("ScanDataNodeRvAdapter", "getItemType  -1");
            return -1;
        }
    }
}
