/*
 * Binds each AppInfo into one card: icon, package name, version and a relative time, then a nested
 * vertical list of permission labels drawn by LabelAdapter. The card's top margin depends on its
 * layout position, so it is set again on every bind. CtAuth.mContext supplies the context for time
 * formatting, dp conversion and the nested layout manager.
 */
package app.core.feature.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.chinatelecom.account.api.CtAuth;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.core.common.support.util.DensityUtils;
import app.core.common.support.util.TimeFormatter;
import app.ui.splash.progress.StringDecryptor;
import app.cleaner.base.ui.feature.model.AppInfo;

import kotlin.collections.CollectionsKt;

import java.util.List;

import trade.cleanup.matrices.adintercept.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CardAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {
    public CardAdapter(final int layoutResId, final List<AppInfo> list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(final BaseViewHolder baseViewHolder, final AppInfo appInfo) {
        ((ImageView)baseViewHolder.getView(R.id.iv_icon)).setImageDrawable(appInfo.getIcon());
        baseViewHolder.setText(R.id.tv_name, appInfo.getPackageName());
        baseViewHolder.setText(R.id.tv_version, appInfo.getVersion());
        // TimeFormatter turns the stored timestamp into text relative to the current time.
        baseViewHolder.setText(R.id.tv_time, TimeFormatter.formatRelativeTime(CtAuth.mContext, appInfo.getTimestamp()));
        final ConstraintLayout constraintLayout = (ConstraintLayout)baseViewHolder.getView(R.id.cl_container);
        final ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        if (layoutParams == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // The cast needs a parent whose layout params support margins; any other params type
        // throws ClassCastException here.
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
        // Only the first card gets a top margin.
        if (baseViewHolder.getLayoutPosition() == 0) {
            marginLayoutParams.topMargin = DensityUtils.INSTANCE.dpToPx(CtAuth.mContext, 12.0f);
        }
        else {
            // Holders are recycled, so the margin is reset to zero here; otherwise a view first
            // bound at position 0 would keep its 12dp margin when reused lower in the list.
            marginLayoutParams.topMargin = 0;
        }
        // Setting the params again asks for a new layout, so the margin change takes effect.
        constraintLayout.setLayoutParams(marginLayoutParams);
        final RecyclerView recyclerView = (RecyclerView)baseViewHolder.getView(R.id.rv_labels);
        recyclerView.setLayoutManager(new LinearLayoutManager(CtAuth.mContext));
        // Each bind builds a new LabelAdapter over a mutable copy of the permissions, so the
        // nested list always matches the current item.
        recyclerView.setAdapter(new LabelAdapter(R.layout.item_label, CollectionsKt.toMutableList(appInfo.getPermissions())));
    }
}
