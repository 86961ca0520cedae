package cleaner.app.main.ui.tree;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;

import lib.recycler.base.node.adapter.TreeAdapter;
import lib.recycler.base.node.adapter.entity.tree.TreeNode;
import lib.recycler.base.node.adapter.provider.TreeItemProvider;

import trade.cleanup.matrices.deepcleaning.R;

import defPackage.CheckItemLayout;

/**
 * Item Provider for Root
 */
public final class RootItemProvider extends TreeItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.item_tree_root;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, TreeNode data) {
        RootNode node = (RootNode) data;
        helper.setText(R.id.tv_title, node.getSizeText());
        bindCheck(helper, data);
    }

    @Override
    public void convertWithPayloads(BaseViewHolder helper, TreeNode data, List<?> payloads) {
        // 处理选框
        if (payloads.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            RootNode node = (RootNode) data;
            bindCheck(helper, data);
        } else {
            convert(helper, data);
        }
    }

    @Override
    public void onItemClick(BaseViewHolder helper, View view, TreeNode data, int position) {
        TreeAdapter adapter = getAdapter();

        if (adapter != null) {
            TreeAdapter.toggleExpandWithDefaults(adapter, position, false, false, null, 14, null);
        }

        ImageView expand = helper.getView(R.id.iv_expand);
    }

    public final void bindCheck(BaseViewHolder helper, TreeNode data) {
        RootNode node = (RootNode) data;
        CheckItemLayout cil = (CheckItemLayout) helper.getView(R.id.check_item);
        cil.setTimeText(true, node.getInfo().getCheckedSize(), node.getInfo().getTotalSize());
        cil.setShowCheckIcon(false);
    }
}
