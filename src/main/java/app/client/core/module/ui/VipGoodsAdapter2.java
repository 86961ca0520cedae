/*
 * Binds a list of VIP goods into rows of a quick adapter, highlighting the row at a stored
 * selected position and switching to another color scheme when VIP mode is on. Each row shows the
 * name, price, original price, per-unit price and a tag taken from the goods' optional extra data.
 * Trial goods hide the secondary fields and re-anchor the price inside the row; other goods show
 * those fields and place the price below the name. Both setters rebind every row, so a selection
 * or mode change restyles the whole list.
 */
package app.client.core.module.ui;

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
import kotlin.jvm.internal.DefaultConstructorMarker;

import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.GoodsExtra;
import trade.cleanup.matrices.paidguide.api.VipGoods;

public final class VipGoodsAdapter2 extends BaseQuickAdapter<VipGoods, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; a value that matches no row's position leaves every
     * row unhighlighted.
     */
    public int selectedPosition;
    public boolean vipMode;

    public VipGoodsAdapter2(int selectedPosition) {
        super(R.layout.ëëmhë, null);
        this.selectedPosition = selectedPosition;
    }

    /**
     * Defaults constructor: bit 1 of mask replaces the position with 0, so the no-arg constructor
     * highlights the first row.
     */
    public VipGoodsAdapter2(int selectedPosition, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : selectedPosition);
    }

    public VipGoodsAdapter2() {
        this(0, 1, null);
    }

    @Override
    public void convert(BaseViewHolder holder, VipGoods item) {
        ConstraintLayout.LayoutParams params = null;
        ViewGroup view = (ConstraintLayout) holder.getView(R.id.kmëmsës);
        // Four backgrounds cover the combinations of selected or unselected and VIP or normal.
        if (this.selectedPosition == holder.getAdapterPosition()) {
            if (this.vipMode) {
                view.setBackgroundResource(R.drawable.bbërrrakh);
            } else {
                view.setBackgroundResource(R.drawable.emënrek);
            }
        } else if (this.vipMode) {
            view.setBackgroundResource(R.drawable.ëkëna);
        } else {
            view.setBackgroundResource(R.drawable.kr);
        }
        // Restyles the tag, original price, per-unit price and name views with the VIP colors and
        // backgrounds.
        if (this.vipMode) {
            TextView tagView = (TextView) holder.getView(R.id.temnne);
            tagView.setBackgroundResource(R.drawable.mën);
            tagView.setTextColor(ContextCompat.getColor(tagView.getContext(), R.color.hbëmkekë));
            TextView oriPriceView = (TextView) holder.getView(R.id.mëkrbkr);
            oriPriceView.setTextColor(ContextCompat.getColor(oriPriceView.getContext(), R.color.hasnkkëe));
            TextView everyPriceView = (TextView) holder.getView(R.id.shb);
            everyPriceView.setTextColor(ContextCompat.getColor(everyPriceView.getContext(), R.color.tër));
            everyPriceView.setBackgroundResource(R.drawable.etabentë);
            TextView nameView = (TextView) holder.getView(R.id.më);
            nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.tër));
        }
        ((TextView) holder.getView(R.id.më)).setText(item.getGoodsName());
        ((TextView) holder.getView(R.id.ën)).setText(item.getPrice());
        ((TextView) holder.getView(R.id.mëkrbkr)).setText(item.getOriPrice());
        TextView everyPriceView = (TextView) holder.getView(R.id.shb);
        GoodsExtra extra = item.getExtra();
        String everyPrice;
        // A missing extra and a missing per-unit price both fall back to empty text, so a reused
        // row never keeps the previous item's value.
        if (extra == null || (everyPrice = extra.getEveryPrice()) == null) {
            everyPrice = "";
        }
        everyPriceView.setText(everyPrice);
        TextView tagView = (TextView) holder.getView(R.id.temnne);
        GoodsExtra tagExtra = item.getExtra();
        String tag = tagExtra == null ? null : tagExtra.getTag();
        tagView.setText(tag == null ? "" : tag);
        TextPaint paint = ((TextView) holder.getView(R.id.mëkrbkr)).getPaint();
        if (paint != null) {
            GoodsExtra underlineExtra = item.getExtra();
            // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, so the original price is struck through only
            // when the extra's underline value equals the decrypted constant; otherwise
            // setFlags(0) clears every paint flag.
            paint.setFlags(Intrinsics.areEqual(underlineExtra == null ? null : underlineExtra.getUnderLine(), StringDecryptor.decrypt(new byte[]{-27}, new byte[]{-44, 121})) ? 16 : 0);
        }
        // Only the value 1 counts as a trial; any other value takes the regular layout below.
        if (item.isTrial() == 1) {
            ViewGroup.LayoutParams layoutParams = ((TextView) holder.getView(R.id.ën)).getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                params = (ConstraintLayout.LayoutParams) layoutParams;
            }
            if (params != null) {
                // The value 0 is ConstraintLayout's PARENT_ID, so the price is pinned to all four
                // parent edges and centered horizontally, and vertical bias 0.7 moves it below the
                // vertical center.
                params.startToStart = 0;
            }
            if (params != null) {
                params.endToEnd = 0;
            }
            if (params != null) {
                params.topToTop = 0;
            }
            if (params != null) {
                params.bottomToBottom = 0;
            }
            if (params != null) {
                params.verticalBias = 0.7f;
            }
            ((TextView) holder.getView(R.id.temnne)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.mëkrbkr)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.shb)).setVisibility(View.GONE);
            // Returns early so the regular visibility and the anchoring under the name are
            // skipped.
            return;
        }
        ((TextView) holder.getView(R.id.temnne)).setVisibility(View.VISIBLE);
        ((TextView) holder.getView(R.id.mëkrbkr)).setVisibility(View.VISIBLE);
        ((TextView) holder.getView(R.id.shb)).setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = ((TextView) holder.getView(R.id.ën)).getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            params = (ConstraintLayout.LayoutParams) layoutParams;
        }
        if (params != null) {
            // Places the price under the name view for regular goods.
            params.topToBottom = R.id.më;
        }
    }

    public final void setVipMode(boolean vip) {
        this.vipMode = vip;
        // Rebinds everything because every row's background and colors depend on the mode.
        notifyDataSetChanged();
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds everything so that both the previously selected row and the newly selected row
        // get new backgrounds.
        notifyDataSetChanged();
    }
}
