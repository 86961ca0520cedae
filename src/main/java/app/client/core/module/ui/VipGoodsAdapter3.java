/*
 * Binds VipGoods entries into list rows, highlighting the row whose adapter position equals
 * selectedPosition. compactMode chooses between two styling schemes: drawable backgrounds with
 * colour resources, or the view's selected state with parsed colour strings. Each bind fills the
 * name, the price, a prefixed original price and the per-period price, sets or clears
 * strikethrough on the original price, and re-anchors the price view depending on whether the item
 * is a trial. Both fields are read on every bind, so changing them takes effect only when rows are
 * bound again, which setSelectedPosition triggers for selection.
 */
package app.client.core.module.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.GoodsExtra;
import trade.cleanup.matrices.paidguide.api.VipGoods;

public final class VipGoodsAdapter3 extends BaseQuickAdapter<VipGoods, BaseViewHolder> {
    /**
     * Compared with getAdapterPosition. A value matching no row leaves every row unselected.
     */
    public int selectedPosition = 0;
    /**
     * Read on every bind, so setting it affects only rows bound afterwards.
     */
    public boolean compactMode = false;

    public VipGoodsAdapter3() {
        this(0);
    }

    public VipGoodsAdapter3(int selectedIndex) {
        // default-argument constructor of the base: the data list is left to its default
        super(R.layout.item_vip_goods, null);
        this.selectedPosition = selectedIndex;
    }

    @Override
    public void convert(BaseViewHolder helper, VipGoods item) {
        ViewGroup itemLayout = (ConstraintLayout) helper.getView(R.id.cl_item);
        // Rows are recycled, so both the selected and the unselected branch set the styling
        // explicitly instead of relying on the previous bind.
        if (this.selectedPosition == helper.getAdapterPosition()) {
            if (this.compactMode) {
                itemLayout.setBackgroundResource(R.drawable.bg_goods_selected);
            } else {
                // Toggles the row's selected state so that state-based drawables on the row can
                // react, instead of swapping in a fixed background.
                itemLayout.setSelected(true);
                ((TextView) helper.getView(R.id.tv_price)).setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[0], new byte[0])));
                ((TextView) helper.getView(R.id.tv_every_price)).setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[0], new byte[0])));
                ((TextView) helper.getView(R.id.tv_price_symbol)).setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[0], new byte[0])));
            }
        } else if (this.compactMode) {
            itemLayout.setBackgroundResource(R.drawable.bg_goods_normal);
        } else {
            itemLayout.setSelected(false);
            ((TextView) helper.getView(R.id.tv_price)).setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[0], new byte[0])));
            ((TextView) helper.getView(R.id.tv_every_price)).setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[0], new byte[0])));
            ((TextView) helper.getView(R.id.tv_price_symbol)).setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[0], new byte[0])));
        }
        // The compact colours are reapplied on every bind because a recycled view keeps whatever
        // the last bind set.
        if (this.compactMode) {
            TextView tvTag = (TextView) helper.getView(R.id.tv_tag);
            tvTag.setBackgroundResource(R.drawable.bg_goods_tag);
            tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.goods_tag_text));
            TextView tvOriPrice = (TextView) helper.getView(R.id.tv_ori_price);
            tvOriPrice.setTextColor(ContextCompat.getColor(tvOriPrice.getContext(), R.color.goods_ori_price_text));
            TextView tvEveryPrice = (TextView) helper.getView(R.id.tv_every_price);
            tvEveryPrice.setTextColor(ContextCompat.getColor(tvEveryPrice.getContext(), R.color.goods_text));
            tvEveryPrice.setBackgroundResource(R.drawable.bg_every_price);
            TextView tvTitle = (TextView) helper.getView(R.id.tv_goods_name);
            tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), R.color.goods_text));
        }
        ((TextView) helper.getView(R.id.tv_goods_name)).setText(item.getGoodsName());
        ((TextView) helper.getView(R.id.tv_price)).setText(item.getPrice());
        ((TextView) helper.getView(R.id.tv_ori_price)).setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[0], new byte[0]), item.getOriPrice()));
        // A missing extra or a missing per-period price both fall back to empty text, so a
        // recycled row does not keep the previous item's value.
        TextView everyPriceView = (TextView) helper.getView(R.id.tv_every_price);
        GoodsExtra extra = item.getExtra();
        String everyPrice = null;
        if (extra != null) {
            everyPrice = extra.getEveryPrice();
        }
        if (everyPrice == null) {
            everyPrice = "";
        }
        everyPriceView.setText(everyPrice);
        // setFlags replaces the whole flag set, so the text ends with either strikethrough alone
        // or no flags at all.
        TextPaint paint = ((TextView) helper.getView(R.id.tv_ori_price)).getPaint();
        if (paint != null) {
            GoodsExtra underLineExtra = item.getExtra();
            String underLine = underLineExtra == null ? null : underLineExtra.getUnderLine();
            // 16 strikes the original price through
            paint.setFlags(Intrinsics.areEqual(underLine, StringDecryptor.decrypt(new byte[0], new byte[0])) ? 16 : 0);
        }
        // Trial items have the price pinned to the parent on all four sides, since 0 is the parent
        // id in ConstraintLayout. A vertical bias of 0.7 places it below centre, the original
        // price is hidden, and the tag ends up visible.
        if (item.isTrial() == 1) {
            ViewGroup.LayoutParams layoutParams = ((TextView) helper.getView(R.id.tv_price)).getLayoutParams();
            // If the params are not ConstraintLayout params, every null-checked step below is
            // skipped and only the visibility changes apply.
            ConstraintLayout.LayoutParams priceParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (priceParams != null) {
                priceParams.startToStart = 0;
            }
            if (priceParams != null) {
                priceParams.endToEnd = 0;
            }
            if (priceParams != null) {
                priceParams.topToTop = 0;
            }
            if (priceParams != null) {
                priceParams.bottomToBottom = 0;
            }
            if (priceParams != null) {
                priceParams.verticalBias = 0.7f;
            }
            ((TextView) helper.getView(R.id.tv_tag)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_ori_price)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_tag)).setVisibility(View.VISIBLE);
            // Leaving here keeps the non-trial anchoring below from touching trial rows.
            return;
        }
        ((TextView) helper.getView(R.id.tv_tag)).setVisibility(View.VISIBLE);
        ((TextView) helper.getView(R.id.tv_ori_price)).setVisibility(View.VISIBLE);
        ((TextView) helper.getView(R.id.tv_tag)).setVisibility(View.GONE);
        // For non-trial rows the visibility calls above leave the tag gone and the original price
        // visible, and here the price is anchored below the goods name.
        ViewGroup.LayoutParams layoutParams = ((TextView) helper.getView(R.id.tv_price)).getLayoutParams();
        ConstraintLayout.LayoutParams priceParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        if (priceParams == null) {
            return;
        }
        priceParams.topToBottom = R.id.tv_goods_name;
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the previously selected row and the newly
     * selected one are restyled.
     */
    public final void setSelectedPosition(int selected) {
        this.selectedPosition = selected;
        notifyDataSetChanged();
    }
}
