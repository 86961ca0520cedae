/*
 * Two checks on a NodeItem's info, covering its category, selection flag and path, and, in the
 * first check, its child list.
 */
package cleaner.app.main.ui.tree;

import android.text.TextUtils;

import java.util.Collection;

public final class NodeChecks {
    public static final boolean hasVisibleChildren(NodeItem node) {
        // Returns true only when the node has category 1023 or is selected, and also has a null or
        // empty child list. Every other node gives false.
        if (node.getInfo().getCategory() == 1023 || node.getInfo().isSelected()) {
            Collection<?> children = node.getChildNode();
            return children == null || children.isEmpty();
        }
        return false;
    }

    public static final boolean isNamedNode(NodeItem node) {
        // Requires category 1014 and a path that is neither null nor empty, since
        // TextUtils.isEmpty treats null as empty.
        return node.getInfo().getCategory() == 1014 && !TextUtils.isEmpty(node.getInfo().getPath());
    }
}
