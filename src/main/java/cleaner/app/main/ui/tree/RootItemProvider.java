/*
 * Binds the top-level rows (view type 0) of the tree list, each backed by a RootNode. A full bind
 * shows the root's formatted size as the title and sets up the check layout with its check icon
 * hidden. A bind with a matching payload redoes only the check layout. Every click toggles
 * expansion through the adapter, without the leaf test the child provider makes.
 */
package cleaner.app.main.ui.tree;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

import trade.cleanup.matrices.deepcleaning.R;

import defPackage.CheckItemLayout;

/**
 * Item Provider for Root
 */
public final class RootItemProvider extends BaseNodeProvider {
    @Override
    public int getLayoutId() {
        return R.layout.item_tree_root;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        RootNode node = (RootNode) data;
        helper.setText(R.id.tv_title, node.getSizeText());
        bindCheck(helper, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        // 处理选框
        if (payloads.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            RootNode node = (RootNode) data;
            bindCheck(helper, data);
        } else {
            convert(helper, data);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        BaseNodeAdapter adapter = getAdapter();

        if (adapter != null) {
            // Unlike child rows, roots are passed to expandOrCollapse whether or not they have
            // children.
            adapter.expandOrCollapse(position);
        }

        ImageView expand = helper.getView(R.id.iv_expand);
    }

    public final void bindCheck(BaseViewHolder helper, BaseNode data) {
        RootNode node = (RootNode) data;
        CheckItemLayout cil = (CheckItemLayout) helper.getView(R.id.check_item);
        // true selects the root mode; the total passed here comes from getSize, and the check icon
        // is then hidden.
        cil.setTimeText(true, node.getInfo().getCheckedSize(), node.getInfo().getSize());
        cil.setShowCheckIcon(false);
    }
}
