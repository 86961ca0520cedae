/*
 * Turns a list of devices into adapter nodes. Each device becomes a RootNode in the returned list,
 * and each of its items is flattened into NodeItems that are added as that root's children. Only
 * the roots appear in the returned list itself.
 */
package cleaner.app.main.ui.tree;

import com.chad.library.adapter.base.entity.node.BaseNode;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FileTreeBuilder {
    public static final FileTreeBuilder INSTANCE = new FileTreeBuilder();

    public final List<BaseNode> buildNodes(List<? extends BeaconDevice> list) {
        List<BaseNode> nodes = new ArrayList<>();

        for (BeaconDevice device : list) {
            RootNode root = new RootNode(device);
            // Devices of category 1022 start expanded; the others are left as RootNode creates
            // them.
            if (device.getCategory() == 1022) {
                root.setExpanded(true);
            }
            nodes.add(root);

            ArrayList<MediaItem> children = device.getItems();
            // A null or empty item list leaves the root with no children.
            if (children != null && !children.isEmpty()) {
                for (MediaItem item : children) {
                    // Each top-level item is flattened at level 1, with the device's root as its
                    // parent.
                    ArrayList<NodeItem> flatList = flatten(item, 1, root);
                    root.addChildren(flatList);
                }
            }
        }

        return nodes;
    }

    public final ArrayList<NodeItem> flatten(
            MediaItem item,
            int level,
            BaseNode parent
    ) {
        ArrayList<NodeItem> list = new ArrayList<>();
        // A node is created for every item, but only leaves are returned. An inner node serves
        // only as the parent of its children's nodes. The level is passed down unchanged, so every
        // leaf under a top-level item gets level 1. For example, A with children B (a leaf) and C
        // (whose child is leaf D) yields [B, D]: B's parent is A's node and D's parent is C's
        // node.
        NodeItem node = new NodeItem(item, level, parent);

        Collection<MediaItem> children = item.getChildren();
        if (children != null && !children.isEmpty()) {
            List<MediaItem> grand = item.getChildren();
            for (MediaItem c : grand) {
                list.addAll(flatten(c, level, node));
            }
        } else {
            // Only leaf items end up in the flat list.
            list.add(node);
        }
        return list;
    }
}
