/*
 * Binds the child rows (view type 1) of an expandable tree list, each backed by a NodeItem. A full
 * bind sets the title, the check layout, a start margin that grows with the node level, an app
 * icon, a date line and the visibility of the expand arrow. A bind with a matching payload
 * refreshes only the check layout. Clicking a row that has children asks the adapter to expand or
 * collapse it, and the indent width is read from resources once, on first use.
 */
package cleaner.app.main.ui.tree;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.splash.progress.StringDecryptor;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

import java.util.List;

import com.bumptech.glide.Glide;

import trade.cleanup.matrices.deepcleaning.R;

import defPackage.CheckItemLayout;

/**
 * 小项的Item Provider
 */
public final class ChildItemProvider extends BaseNodeProvider {

    /**
     * Holds a boxed Integer in pixels, computed by IndentWidthProvider on the first getValue and
     * cached after that.
     */
    public final Lazy indentWidth;

    {
        indentWidth = LazyKt.lazy(new IndentWidthProvider());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tree_child;
    }

    @Override
    public int getItemViewType() {
        // Differs from the root provider's type 0, so the node adapter can send child rows to this
        // provider.
        return 1;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        NodeItem nodeItem = (NodeItem) data;
        // 处理名字
        int gone_res = R.id.tv_title;
        // The title defaults to the formatted size; for app items it becomes the package name if
        // that is non-empty, else the app label if that is non-empty, else it stays the size.
        String title = nodeItem.getSizeText();

        if (nodeItem.getInfo().isApp()) {
            if (!TextUtils.isEmpty(nodeItem.getInfo().getAppPackage())) {
                String appPackage = nodeItem.getInfo().getAppPackage();
                if (appPackage == null) {
                    appPackage = "";
                }
                title = appPackage;
            } else if (!TextUtils.isEmpty(nodeItem.getInfo().getAppLabel())) {
                String appLabel = nodeItem.getInfo().getAppLabel();
                if (appLabel == null) {
                    appLabel = "";
                }
                title = appLabel;
            }
        }
        helper.setText(gone_res, title);
        // 处理选框
        bindCheckBox(helper, data);
        View ivCheck = helper.getView(R.id.layout_content);

        // The start margin is level times indent width; for example, level 2 with a 16-pixel
        // indent gives 32 pixels.
        applyIndent(ivCheck, nodeItem.getLevel());
        bindIcon(helper, nodeItem);

        // 处理时间
        bindDate(helper, nodeItem);

        View expand = helper.getView(R.id.iv_expand);
        List children = data.getChildNode();
        boolean noChildren;
        // A null or empty child list hides the arrow, so leaf rows show no expand control.
        if (children != null && !children.isEmpty()) {
            noChildren = false;
        } else {
            noChildren = true;
        }

        if (noChildren) {
            expand.setVisibility(View.GONE);
        } else {
            expand.setVisibility(View.VISIBLE);
        }
    }

    public final void bindIcon(BaseViewHolder helper, NodeItem node) {
        ImageView view = helper.getView(R.id.iv_icon);

        // The package string is given to Glide as the load source only when NodeChecks.isNamedNode
        // accepts the node; otherwise the icon is hidden.
        if (NodeChecks.isNamedNode(node)) {
            String url = node.getInfo().getAppPackage();
            Glide.with(getContext())
                    .load(url)
                    .into(view);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public final void bindDate(BaseViewHolder helper, NodeItem nodeItem) {
        int tv_date = R.id.tv_date;
        TextView date = helper.getView(tv_date);

        // The date is shown only when NodeChecks.hasVisibleChildren accepts the node; otherwise
        // the view is hidden.
        if (NodeChecks.hasVisibleChildren(nodeItem)) {
            date.setText(nodeItem.getDateText());
            date.setVisibility(View.VISIBLE);
        } else {
            date.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        // 处理选框
        if (payloads.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            bindCheckBox(helper, data);
        } else {
            convert(helper, data);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        List children = data.getChildNode();
        boolean noChildren;
        // Leaf rows ignore clicks; only a node with at least one child is toggled.
        if (children != null && !children.isEmpty()) {
            noChildren = false;
        } else {
            noChildren = true;
        }

        boolean skip;
        if (noChildren) {
            skip = true;
        } else {
            skip = false;
        }
        if (skip) {
            return;
        } else {
            BaseNodeAdapter adapter = getAdapter();

            if (adapter != null) {
                adapter.expandOrCollapse(position);
            }

            ImageView expand = helper.getView(R.id.iv_expand);
        }
    }

    public final int getIndentWidth() {
        return ((Number) this.indentWidth.getValue()).intValue();
    }

    public final void applyIndent(View view, int level) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Missing layout params throw NullPointerException, and the cast below also needs the
        // content view to sit in a LinearLayout, or it throws ClassCastException.
        if (layoutParams == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
            lp.setMarginStart(this.getIndentWidth() * level);
            view.setLayoutParams(lp);
        }
    }

    public final void bindCheckBox(BaseViewHolder helper, BaseNode data) {
        // 绑定校验框
        NodeItem nodeItem = (NodeItem) data;
        CheckItemLayout cil = (CheckItemLayout) helper.getView(R.id.check_item);
        // The first argument is false here and true in the root provider; the other two are the
        // item's checked and total sizes.
        cil.setTimeText(false, nodeItem.getInfo().getCheckedSize(), nodeItem.getInfo().getTotalSize());
        cil.setIsCheck(nodeItem.isChecked());
    }

    /**
     * Width of the indent of child items.
     */
    private final class IndentWidthProvider extends Lambda<Integer> implements Function0<Integer> {

        @Override
        public final Integer invoke() {
            Resources resources = ChildItemProvider.this.getContext().getResources();
            // getDimensionPixelSize converts the indent_width dimension to whole pixels for the
            // current screen density.
            return resources.getDimensionPixelSize(R.dimen.indent_width);
        }

        IndentWidthProvider() {
            // Arity 0 matches Function0, which takes no arguments.
            super(0);
        }
    }

}
