package app.client.core.module.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cysatix.bskm.uebuebhtuebs.uebuebhtuebs.uebuebhtuebs.huebnuebmes_2;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.GoodsExtra;
import trade.cleanup.matrices.paidguide.api.VipGoods;

public final class VipGoodsAdapter extends huebnuebmes_2<VipGoods, BaseViewHolder> {
    public int selectedPosition;
    public boolean highlighted;

    @Override
    @SuppressLint({""})
    public void bskm(BaseViewHolder holder, VipGoods item) {
        View layoutView = holder.getView(R.id.kmëmsës);
        ConstraintLayout itemLayout = (ConstraintLayout) layoutView;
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
        String pricePrefix = StringDecryptor.decrypt(new byte[]{-27, 46}, new byte[]{});
        ((TextView) holder.getView(R.id.aerhhbat)).setText(Intrinsics.stringPlus(pricePrefix, item.getPrice()));
        GoodsExtra extra = item.getExtra();
        String everyPrice;
        if (null == extra || null == (everyPrice = (String) extra.getEveryPrice())) {
            everyPrice = "";
        }

        ((TextView) holder.getView(R.id.herë)).setText((CharSequence) everyPrice);
        TextView tagView = (TextView) holder.getView(R.id.maëëa);
        extra = item.getExtra();
        String tag;
        if (null == extra || null == (tag = (String) extra.getTag())) {
            tag = "";
        }

        tagView.setText((CharSequence) tag);
        ConstraintLayout.LayoutParams params = null;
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
            ViewGroup.LayoutParams layoutParams = ((TextView) holder.getView(R.id.aerhhbat)).getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                params = (ConstraintLayout.LayoutParams) layoutParams;
            }

            if (null != params) {
                params.topToBottom = R.id.mëhsmbbeë;
            }
        }

    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    public VipGoodsAdapter(int selectedPosition) {
        super(R.layout.tneë, null, 2, null);
        this.selectedPosition = selectedPosition;
    }

    public VipGoodsAdapter(int selectedPosition, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : selectedPosition);
    }

    public VipGoodsAdapter() {
        this(0, 1, (DefaultConstructorMarker) null);
    }
}
