package cleaner.app.main.ui.tree;

import app.context.core.PlatformSetup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lib.recycler.base.node.adapter.entity.tree.ExpandableTreeNode;
import lib.recycler.base.node.adapter.entity.tree.TreeNode;
import lib.scan.model.BeaconDevice;

/**
 * 最上层Root节点
 */
public final class RootNode extends ExpandableTreeNode {
    public List<TreeNode> children;
    public BeaconDevice info;
    public String sizeText;

    @Override
    public List<TreeNode> getChildNodes() {
        return this.children;
    }

    public final void setExpanded(boolean expanded) {
    }

    public final BeaconDevice getInfo() {
        return this.info;
    }

    public final String getSizeText() {
        return this.sizeText;
    }

    public final void addChildren(ArrayList<NodeItem> children) {
        Iterator<NodeItem> iterator = children.iterator();

        while (iterator.hasNext()) {
            NodeItem node = iterator.next();
            this.addChild(node);
        }
    }

    public final void addChild(TreeNode item) {
        this.children.add(item);
        for (TreeNode child : this.children) {
            if (child instanceof NodeItem && !((NodeItem) child).isChecked()) {
                break;
            }
        }
    }

    public RootNode(BeaconDevice info) {
        this.info = info;
        this.sizeText = "";
        this.children = new ArrayList();
        this.setExpandedState(false);
        this.sizeText = LocalizedStrings.instance.resolve(PlatformSetup.getContext(), this.info.getSize());
        if (this.info.getCheckedSize() > 0) {
            long checkedSize = this.info.getCheckedSize();
            long totalSize = this.info.getTotalSize();
            int comparison = checkedSize < totalSize ? -1 : checkedSize == totalSize ? 0 : 1;
        }
    }
}
