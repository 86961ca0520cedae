/*
 * A list view for cleanup scan results that shows a tree of groups and their items in a
 * RecyclerView, keeps check states and selected sizes in step, and drives a single action button.
 * setData builds the tree from a list of devices and hands it to the adapter. A tap on an item's
 * check box goes through toggleItem, which pushes the new state down with setChildrenChecked and
 * up with updateItemSizes. updateTotal then sums the groups, relabels the button and reports to
 * the two callbacks. The button reaches the onCleanup callback only once something is selected.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FileSizeFormat;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;

import cleaner.app.main.ui.tree.NodeItem;
import cleaner.app.main.ui.tree.RootNode;
import cleaner.app.main.ui.tree.FileItemBase;
import cleaner.app.main.ui.tree.FileTreeBuilder;
import app.ui.splash.progress.StringDecryptor;

import scandata.ScanDataNodeAdapter;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import trade.cleanup.matrices.deepcleaning.R;

public final class CleanupListView extends LinearLayout {

    /**
     * Owns the displayed node list; updateTotal and onItemClick both read its data, so every
     * check-state change must be followed by an adapter refresh.
     */
    public final ScanDataNodeAdapter adapter = new ScanDataNodeAdapter();
    public RecyclerView recyclerView;
    public Button actionButton;

    /**
     * Invoked by runCleanup; when it is null a confirmed cleanup does nothing.
     */
    public Function0<Unit> onCleanup;
    /**
     * Label shown while nothing is selected; onButtonClick compares the button text against it to
     * decide whether cleanup may start.
     */
    public final String defaultButtonText;

    public Function1<? super Long, Unit> onAllCheckData;
    public Function1<? super String, Unit> onGetScanData;
    public FileItemBase scanType;
    /**
     * Last formatted selection label; it is not reset when the selection empties, so onGetScanData
     * then receives the previous value.
     */
    public String totalText;

    public CleanupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultButtonText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        totalText = "";
        // Inflating with this view as root attaches the layout inside it, and bindViews must run
        // after this so its findViewById calls can find the children.
        var view = View.inflate(context, R.layout.view_cleanup_list, this);
        bindViews(view);
    }

    public static final void onButtonClick(CleanupListView listView, View view) {
        Button button = listView.actionButton;
        if (button != null) {
            // updateTotal shows the default text only when nothing is selected, so a tap on that
            // label is ignored.
            if (!Intrinsics.areEqual(button.getText(), listView.defaultButtonText)) {
                listView.confirmCleanup();
            }
        } else {
            Intrinsics.throwNpe(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
    }

    public static final void onItemClick(CleanupListView listView, BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.check_item) {
            // The position indexes the adapter's current data list, so it must come from the same
            // adapter instance.
            listView.toggleItem((BaseNode) listView.adapter.getData().get(position));
        }
    }

    public final void toggleItem(BaseNode treeNode) {
        NodeItem nodeItem;
        // Group rows are not toggled here; their selected flag is derived from their items in
        // updateItemSizes.
        if (treeNode instanceof RootNode) {
            return;
        }

        if (!(treeNode instanceof NodeItem)) {
            return;
        }

        nodeItem = (NodeItem) treeNode;
        // Flip first, then set the selected size from the new state: checked selects the whole
        // total size, unchecked selects zero.
        nodeItem.setChecked(!nodeItem.isChecked());

        if (nodeItem.isChecked()) {
            nodeItem.getInfo().setSelectedSize(nodeItem.getInfo().getTotalSize());
        } else {
            nodeItem.getInfo().setSelectedSize(0L);
        }

        Collection<? extends BaseNode> collectionChild = treeNode.getChildNode();
        boolean notEmpty = false;
        if (collectionChild != null && !collectionChild.isEmpty()) {
            notEmpty = true;
        }

        if (notEmpty) {
            // Pushes the same state to every NodeItem below, so checking a folder checks its whole
            // subtree.
            setChildrenChecked(nodeItem.isChecked(), treeNode.getChildNode());
        }

        // Starts at the parent because this node's own size was already set above; the walk
        // continues up through NodeItem parents and ends at the first RootNode or at a node of
        // another type.
        updateItemSizes(nodeItem.getParent());

        // Refreshes every row with a payload rather than only this one, since both ancestors and
        // descendants may have changed.
        adapter.notifyItemRangeChanged(0, adapter.getData().size(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        updateTotal();
    }

    // Recomputes sizes and check state of the given node, then walks up to its parents.
    public final void updateItemSizes(BaseNode treeNode) {
        // Starts true so a node with no children, or only non-NodeItem children, counts as fully
        // selected; the first unchecked NodeItem child clears it and stops the scan.
        boolean isAllSelect = true;
        boolean notEmpty;
        if (treeNode instanceof NodeItem) {
            if (treeNode.getChildNode() != null) {
                List<BaseNode> children = treeNode.getChildNode();
                Intrinsics.checkNotNull(children);
                Iterator<BaseNode> it = children.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    BaseNode item = it.next();
                    if ((item instanceof NodeItem) && !((NodeItem) item).isChecked()) {
                        isAllSelect = false;
                        break;
                    }
                }
            }

            NodeItem nodeFile = (NodeItem) treeNode;
            // Sums the sizes of all media items in the info's children, checked or not; for
            // example items of 100 and 250 give a selected size of 350.
            long newSize = 0L;
            Iterable<MediaItem> iter = nodeFile.getInfo().getChildren();
            if (iter != null) {
                for (MediaItem item : iter) {
                    newSize += item.getSize();
                }
            }

            nodeFile.getInfo().setSelectedSize(newSize);
            nodeFile.setChecked(isAllSelect);
            // Recurses to the parent so each ancestor is recomputed after its child changed.
            updateItemSizes(nodeFile.getParent());
        } else if (treeNode instanceof RootNode) {
            RootNode nodeFolder = (RootNode) treeNode;

            // The group's total is rebuilt from its media items on every call, so it stays in step
            // with removals in the item list.
            long oldSize = 0L;
            Iterable<MediaItem> iter = nodeFolder.getInfo().getItems();
            if (iter != null) {
                for (MediaItem item : iter) {
                    oldSize += item.getSize();
                }
            }
            nodeFolder.getInfo().setTotalSize(oldSize);

            // True when the child list is null or every NodeItem child is checked; it becomes
            // false on the first unchecked NodeItem child.
            notEmpty = true;
            if (treeNode.getChildNode() != null) {
                List<BaseNode> children = treeNode.getChildNode();
                Intrinsics.checkNotNull(children);
                notEmpty = false;
                Iterator<BaseNode> it = children.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        notEmpty = true;
                        break;
                    }
                    BaseNode item = it.next();
                    if ((item instanceof NodeItem) && !((NodeItem) item).isChecked()) {
                        break;
                    }
                }
            }

            nodeFolder.getInfo().selected = notEmpty; // the group's own flag: setSelected would also tick or clear its files
        }
    }

    public final Function1<Long, Unit> getOnAllCheckData() {
        // Unchecked cast from the wildcard type; callers get the same function object that was
        // stored.
        return (Function1<Long, Unit>) onAllCheckData;
    }

    public final Function1<String, Unit> getOnGetScanData() {
        return (Function1<String, Unit>) onGetScanData;
    }

    public final void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        actionButton = view.findViewById(R.id.cleanup_button);
        // Child clicks come from views registered by the adapter; onItemClick filters them down to
        // the check box.
        adapter.setOnItemChildClickListener((adapter, child, idx) -> onItemClick(this, adapter, child, idx));

        if (recyclerView != null) {
            // The layout manager is set before the adapter so the first layout pass has one to
            // use.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            Intrinsics.throwNpe(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }

        Button b = actionButton;
        if (b != null) {
            // Starts with the default label so the first click is ignored until something is
            // selected.
            b.setText(defaultButtonText);
            b.setOnClickListener(clicked -> onButtonClick(this, clicked));
        } else {
            Intrinsics.throwNpe(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
    }

    public final void updateTotal() {
        long totalSelected = 0L;
        boolean containsChecked = false;

        // Only group rows add to the total; for groups with checked sizes 300 and 200 the total is
        // 500.
        for (BaseNode item : adapter.getData()) {
            if (item instanceof RootNode) {
                RootNode root = (RootNode) item;
                totalSelected += root.getInfo().getCheckedSize();
                if (root.getInfo().isSelected()) {
                    containsChecked = true;
                }
            }
        }

        // Falls back to the default label only when no group is flagged selected and the summed
        // size is zero.
        if (!containsChecked && totalSelected <= 0L) {
            Button b = actionButton;
            if (b != null) {
                b.setText(defaultButtonText);
            } else {
                Intrinsics.throwNpe(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
        } else {
            String prefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // Formats the byte count with two decimal places for the label.
            String size = FileSizeFormat.format(totalSelected, 2);
            totalText = prefix + size + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            Button b = actionButton;
            if (b != null) {
                b.setText(totalText);
            } else {
                Intrinsics.throwNpe(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
        }

        // Listeners get the raw byte total, even when it is zero.
        if (onAllCheckData != null) {
            onAllCheckData.invoke(totalSelected);
        }

        if (onGetScanData != null) {
            onGetScanData.invoke(totalText);
        }
    }

    public final void setData(ArrayList<BeaconDevice> data) {
        // Null and empty input both clear the list, and updateTotal still runs so the button and
        // listeners are reset.
        boolean isDataEmpty = data == null || data.isEmpty();

        if (isDataEmpty) {
            adapter.setList(CollectionsKt.emptyList());
            updateTotal();
        } else {
            // Building from a copy leaves the caller's list untouched by the tree builder.
            ArrayList<BeaconDevice> list = new ArrayList<>(data);
            List<BaseNode> nodes = FileTreeBuilder.INSTANCE.buildNodes(list);
            // Drop root nodes whose path matches one of the excluded paths.
            ListIterator<BaseNode> it = nodes.listIterator();
            while (it.hasNext()) {
                // Every top-level node from buildNodes must be a RootNode, or this cast throws
                // ClassCastException.
                RootNode root = (RootNode) it.next();
                if (Intrinsics.areEqual(root.getInfo().getId(),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    it.remove();
                }
                if (Intrinsics.areEqual(root.getInfo().getId(),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    it.remove();
                }
            }

            this.adapter.setList(nodes);
            // Recomputes the label and notifies listeners for the new tree.
            updateTotal();
        }
    }

    public final void setOnAllCheckData(Function1<? super Long, Unit> callback) {
        onAllCheckData = callback;
    }

    public final void setOnCleanup(Function0<Unit> callback) {
        onCleanup = callback;
    }

    public final void setOnGetScanData(Function1<? super String, Unit> callback) {
        onGetScanData = callback;
    }

    public final void setScanType(FileItemBase scanType) {
        this.scanType = scanType;
    }

    /**
     * Runs the cleanup callback only when one has been set.
     */
    public final void runCleanup() {
        if (onCleanup != null) {
            onCleanup.invoke();
        }
    }

    /**
     * Called by onButtonClick once a selection exists.
     */
    public final void confirmCleanup() {
        runCleanup();
    }

    public final void setChildrenChecked(boolean isChecked, List<BaseNode> childNodes) {
        // Depth-first; children that are not NodeItem are skipped along with everything below
        // them.
        for (BaseNode child : childNodes) {
            if (child instanceof NodeItem) {
                NodeItem item = (NodeItem) child;
                item.setChecked(isChecked);

                if (isChecked) {
                    // Matches toggleItem: checked selects the full total size and unchecked
                    // selects zero, at every level.
                    item.getInfo().setSelectedSize(item.getInfo().getTotalSize());
                } else {
                    item.getInfo().setSelectedSize(0L);
                }

                boolean hasChildren = false;
                Collection<? extends BaseNode> grandChildren = child.getChildNode();
                if (grandChildren != null && !grandChildren.isEmpty()) {
                    hasChildren = true;
                }

                if (hasChildren) {
                    List<BaseNode> subChildren = child.getChildNode();
                    Intrinsics.checkNotNull(subChildren);
                    setChildrenChecked(isChecked, subChildren);
                }
            }
        }
    }
}
