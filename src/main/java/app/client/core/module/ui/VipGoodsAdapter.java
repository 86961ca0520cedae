/*
 * Binds each VipGoods into a list row whose styling depends on whether the row's adapter position
 * equals selectedPosition. setSelectedPosition stores the new index and redraws every row, and
 * convert then restyles each row against that shared index. useCompactCard decides which of two
 * card containers gets the background, and it adds a fixed colour set for the tag, name and
 * per-period text. Trial goods hide the tag and the per-period price. bindCard fills a second set
 * of view ids in the same way, centring a trial's price.
 */
package app.client.core.module.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.GoodsExtra;
import trade.cleanup.matrices.paidguide.api.VipGoods;

/**
 * VIP 商品列表适配器
 *
 * 根据商品信息绑定列表项，支持选中项动态样式切换
 */
public final class VipGoodsAdapter extends BaseQuickAdapter<VipGoods, BaseViewHolder> {
    // 标识是否使用紧凑样式卡片
    public boolean useCompactCard;

    // 当前选中的商品位置
    public int selectedPosition;

    // The other version of the item (layout tneë): whether its cards take the highlighted look.
    public boolean highlighted;

    /**
     * Kotlin 默认参数构造：mask 第 0 位被置位时使用默认位置 0
     */
    public VipGoodsAdapter(int defaultSelected, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: when bit 0 of mask is set, the caller omitted the
        // argument. For example, mask=1 with defaultSelected=5 selects 0, and mask=0 with 5
        // selects 5.
        this((mask & 1) != 0 ? 0 : defaultSelected);
    }

    /**
     * @param defaultSelected 默认选中的位置
     */
    public VipGoodsAdapter(int defaultSelected) {
        // Passing null as the data list lets BaseQuickAdapter start empty; items are supplied
        // later through the adapter's data methods.
        super(R.layout.ërtrnëbs, null);
        selectedPosition = defaultSelected;
    }

    /**
     * 更新选中状态并刷新视图
     */
    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is rebound, not just the new one, so the previously selected row also drops
        // its highlighted styling.
        notifyDataSetChanged();
    }

    /**
     * 绑定列表项数据，控制样式和文本
     */
    @Override
    public void convert(BaseViewHolder holder, VipGoods item) {
        ConstraintLayout compactCardLayout = holder.getView(R.id.kmëmsës);
        ConstraintLayout cardLayout = holder.getView(R.id.rhbhkmëet);
        TextView tvEveryPrice = holder.getView(R.id.shb);
        TextView tvCurrency = holder.getView(R.id.sen);
        TextView tvPrice = holder.getView(R.id.ën);

        // The row is highlighted only when its live adapter position equals the stored index. A
        // holder with no position reports -1 and matches only when selectedPosition is -1.
        if (selectedPosition == holder.getAdapterPosition()) {
            // Only the container for the active style gets a background; the other container keeps
            // whatever it had.
            if (useCompactCard) {
                compactCardLayout.setBackgroundResource(R.drawable.bbërrrakh);
            } else {
                cardLayout.setBackgroundResource(R.drawable.ëëmhë);
            }
            tvEveryPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.hbëmkekë));
            tvEveryPrice.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ka));
            tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.bskm));
            tvCurrency.setTextColor(ContextCompat.getColor(getContext(), R.color.bskm));

        } else {
            if (useCompactCard) {
                compactCardLayout.setBackgroundResource(R.drawable.ëkëna);
            } else {
                cardLayout.setBackgroundResource(R.drawable.ërtrnëbs);
            }
            tvEveryPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.astkketët));
            tvEveryPrice.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ënrëab));
            tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.ëëseët));
            tvCurrency.setTextColor(ContextCompat.getColor(getContext(), R.color.ëëseët));
        }

        // This block runs after the selection styling, so in compact mode it overrides the
        // per-period text colour and background for selected and unselected rows alike.
        if (useCompactCard) {
            TextView tvTag = holder.getView(R.id.temnne);
            tvTag.setBackgroundResource(R.drawable.mën);
            tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.hbëmkekë));

            TextView tvSecondary = holder.getView(R.id.mëkrbkr);
            tvSecondary.setTextColor(ContextCompat.getColor(tvSecondary.getContext(), R.color.hasnkkëe));

            TextView tvEveryPrice2 = holder.getView(R.id.shb);
            tvEveryPrice2.setTextColor(ContextCompat.getColor(tvEveryPrice2.getContext(), R.color.tër));
            tvEveryPrice2.setBackgroundResource(R.drawable.etabentë);
            TextView tvGoodsName2 = holder.getView(R.id.më);
            tvGoodsName2.setTextColor(ContextCompat.getColor(tvGoodsName2.getContext(), R.color.tër));
        }

        TextView tvGoodsName = holder.getView(R.id.më);
        tvGoodsName.setText(item.getGoodsName());

        tvPrice.setText(item.getPrice());
        GoodsExtra goodsExtra = item.getExtra();
        // A missing extra sets null text, which leaves the per-period view empty.
        tvEveryPrice.setText(goodsExtra != null ? goodsExtra.getEveryPrice() : null);


        TextView tvTag = holder.getView(R.id.temnne);
        GoodsExtra goodsExtra2 = item.getExtra();
        tvTag.setText(goodsExtra2 != null ? goodsExtra2.getTag() : null);
        // 试用商品不显示文案
        if (item.isTrial() == 1) {
            // The tag is GONE and removed from the layout, while the per-period price is INVISIBLE
            // and keeps its space.
            holder.getView(R.id.temnne).setVisibility(View.GONE);
            tvEveryPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.temnne).setVisibility(View.VISIBLE);
            tvEveryPrice.setVisibility(View.VISIBLE);
            // Only ConstraintLayout params carry constraints; other param types are left
            // untouched.
            ViewGroup.LayoutParams layoutParams = tvPrice.getLayoutParams();
            ConstraintLayout.LayoutParams layoutParams2 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (layoutParams2 != null) {
                // A non-trial price is anchored below the goods-name view.
                layoutParams2.topToBottom = R.id.më;
            }
        }
    }

    /**
     * Binds the other version of the item (layout tneë): name, price, per-period price and tag, a trial's
     * price centred. The screens build the adapter on ërtrnëbs, bound by convert; none builds it on tneë.
     */
    public void bindCard(BaseViewHolder holder, VipGoods item) {
        // This method reads the container as a ConstraintLayout, so the layout it binds must use
        // that type under this id.
        View layoutView = holder.getView(R.id.kmëmsës);
        ConstraintLayout itemLayout = (ConstraintLayout) layoutView;
        // The background here follows the selection alone: ëëseët when the row is selected and
        // ttëba otherwise.
        if (this.selectedPosition == holder.getAdapterPosition()) {
            if (this.highlighted) {
                itemLayout.setBackgroundResource(R.drawable.ëëseët);
            } else {
                itemLayout.setBackgroundResource(R.drawable.ëëseët);
            }
        } else if (this.highlighted) {
            itemLayout.setBackgroundResource(R.drawable.ttëba);
        } else {
            itemLayout.setBackgroundResource(R.drawable.ttëba);
        }

        ((TextView) holder.getView(R.id.mëhsmbbeë)).setText(item.getGoodsName());
        // The price shows the prefix from StringDecryptor joined in front of it by
        // Intrinsics.stringPlus.
        String pricePrefix = StringDecryptor.decrypt(new byte[]{-27, 46}, new byte[]{});
        ((TextView) holder.getView(R.id.aerhhbat)).setText(Intrinsics.stringPlus(pricePrefix, item.getPrice()));
        GoodsExtra extra = item.getExtra();
        String everyPrice;
        // A null extra or a null per-period value both become "", so the view is cleared rather
        // than left with a recycled row's text.
        if (null == extra || null == (everyPrice = (String) extra.getEveryPrice())) {
            everyPrice = "";
        }

        ((TextView) holder.getView(R.id.herë)).setText((CharSequence) everyPrice);
        TextView tagView = (TextView) holder.getView(R.id.maëëa);
        extra = item.getExtra();
        String tag;
        // The tag follows the same fallback: a null extra or a null tag gives "".
        if (null == extra || null == (tag = (String) extra.getTag())) {
            tag = "";
        }

        tagView.setText((CharSequence) tag);
        ConstraintLayout.LayoutParams params = null;
        // For a trial, the price is pinned to all four parent edges (0 is the parent id). With a
        // vertical bias of 0.7 it sits 70% of the way down the free vertical space.
        if (item.isTrial() == 1) {
            ViewGroup.LayoutParams layoutParams = ((TextView) holder.getView(R.id.aerhhbat)).getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                params = (ConstraintLayout.LayoutParams) layoutParams;
            }

            if (null != params) {
                params.startToStart = 0;
            }

            if (null != params) {
                params.endToEnd = 0;
            }

            if (null != params) {
                params.topToTop = 0;
            }

            if (null != params) {
                params.bottomToBottom = 0;
            }

            if (null != params) {
                params.verticalBias = 0.7F;
            }

            ((TextView) holder.getView(R.id.maëëa)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.herë)).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.maëëa)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.herë)).setVisibility(View.VISIBLE);
            // A non-trial item shows the tag and the per-period price again, and its price is
            // placed below the name view.
            ViewGroup.LayoutParams layoutParams = ((TextView) holder.getView(R.id.aerhhbat)).getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                params = (ConstraintLayout.LayoutParams) layoutParams;
            }

            if (null != params) {
                params.topToBottom = R.id.mëhsmbbeë;
            }
        }

    }

    /** 无参构造，委托给带默认值的构造 */
    public VipGoodsAdapter() {
        // Equivalent to selecting position 0.
        this(0);
    }

}
