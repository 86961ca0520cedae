/*
 * Top-level tree node wrapping a BeaconDevice, with a list of child nodes and a title text holding
 * the device's formatted size. Children are appended in order through addChild or addChildren, and
 * the node starts collapsed.
 */
package cleaner.app.main.ui.tree;

import app.core.base.feature.util.ByteSizeFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import cleaner.sdk.model.BeaconDevice;

/**
 * 最上层Root节点
 */
public final class RootNode extends BaseExpandNode {
    /**
     * Returned as is by getChildNode, so the adapter sees children added through addChild.
     */
    public List<BaseNode> children;
    public BeaconDevice info;
    public String sizeText;

    @Override
    public List<BaseNode> getChildNode() {
        return this.children;
    }

    public final BeaconDevice getInfo() {
        return this.info;
    }

    public final String getSizeText() {
        return this.sizeText;
    }

    public final void addChildren(ArrayList<NodeItem> children) {
        // Children are appended in iteration order, and duplicates are not filtered out.
        Iterator<NodeItem> iterator = children.iterator();

        while (iterator.hasNext()) {
            NodeItem node = iterator.next();
            this.addChild(node);
        }
    }

    public final void addChild(BaseNode item) {
        this.children.add(item);
        for (BaseNode child : this.children) {
            if (child instanceof NodeItem && !((NodeItem) child).isChecked()) {
                break;
            }
        }
    }

    public RootNode(BeaconDevice info) {
        this.info = info;
        this.sizeText = "";
        this.children = new ArrayList();
        this.setExpanded(false);
        // Replaces the empty default set above; a null info throws NullPointerException here.
        this.sizeText = ByteSizeFormatter.INSTANCE.formatSize(this.info.getSize());
        if (this.info.getCheckedSize() > 0) {
            long checkedSize = this.info.getCheckedSize();
            long totalSize = this.info.getSize();
            int comparison = checkedSize < totalSize ? -1 : checkedSize == totalSize ? 0 : 1;
        }
    }
}
