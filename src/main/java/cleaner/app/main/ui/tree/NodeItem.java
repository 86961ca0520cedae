/*
 * Tree node for one MediaItem below a root, holding its level, parent, formatted size and date
 * text, a child list and a checked flag. The constructor derives both texts and the initial
 * checked state from the item. setChecked writes the state through to the item's selected flag, so
 * the node and the item stay in step.
 */
package cleaner.app.main.ui.tree;

import cleaner.sdk.SdkManager;
import app.core.base.feature.util.ByteSizeFormatter;
import app.core.base.feature.util.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import cleaner.sdk.model.MediaItem;

public final class NodeItem extends BaseExpandNode {
    /**
     * Created empty in the constructor and returned as is by getChildNode, so callers add to this
     * list directly.
     */
    public List<BaseNode> children;
    public BaseNode parent;
    public boolean checked;
    public MediaItem info;
    public int level;
    public String sizeText;
    public String dateText;

    public final BaseNode getParent() {
        return this.parent;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        // The item is updated first, so a null info throws before the flag changes.
        info.setSelected(checked);
        this.checked = checked;
    }

    public final String getDateText() {
        return this.dateText;
    }

    public final int getLevel() {
        return this.level;
    }

    public final MediaItem getInfo() {
        return this.info;
    }

    public final String getSizeText() {
        return this.sizeText;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return this.children;
    }

    public NodeItem(MediaItem info, int level, BaseNode parent) {
        super();
        this.info = info;
        this.level = level;
        this.parent = parent;
        this.sizeText = "";
        this.dateText = "";
        this.children = new ArrayList();
        this.setExpanded(false);

        // 设置大小和日期
        this.sizeText = ByteSizeFormatter.INSTANCE.formatSize(this.info.getSize());
        String date = this.info.getDate();
        // A null date is resolved as an empty string.
        this.dateText = LocalizedStrings.resolver.resolve(SdkManager.getContext(), date != null ? date : "");

        boolean checked = false;
        // Initial state: if nothing is checked, the item's default is used; if everything is
        // checked (checked size equals total size), it is true; a partial selection such as 3 of
        // 10 gives false.
        if (this.info.getCheckedSize() == 0) {
            checked = this.info.isDefaultChecked();
        } else if (this.info.getCheckedSize() == this.info.getTotalSize()) {
            checked = true;
        }
        this.setChecked(checked);
    }
}
