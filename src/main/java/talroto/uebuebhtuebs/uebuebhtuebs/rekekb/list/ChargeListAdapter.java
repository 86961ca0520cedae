/*
 * Shows charge sessions as rows of a LinearItemBinding layout. Each row gets the formatted end
 * time, the formatted session length, and a title built from the start and end levels ending in a
 * percent sign. The divider is removed under the last row only.
 */
package talroto.uebuebhtuebs.uebuebhtuebs.rekekb.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import battery.state.ChargeSession;

import app.ui.splash.progress.StringDecryptor;
import talroto.uebuebhtuebs.uebuebhtuebs.rekekb.adapter.BaseListAdapter;
import talroto.uebuebhtuebs.uebuebhtuebs.rekekb.adapter.BindingHolder;
import app.feature.battery.module.databinding.LinearItemBinding;
import common.feature.battery.util.time.DateUtils;

/**
 * 它是一个[Adapter]，用于构造用于充电日志的列表。
 */
public final class ChargeListAdapter extends BaseListAdapter<ChargeSession, BindingHolder<ViewBinding>> {

    /**
     * @param ctx - 上下文
     */
    public ChargeListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public BindingHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(LinearItemBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void bindItemViewHolder(BindingHolder<ViewBinding> holder, int position) {
        LinearItemBinding binding = (LinearItemBinding) holder.getBinding();
        ChargeSession item = getItem(position);
        binding.trailingText.setText(DateUtils.formatDate(item == null ? null : item.getEndTime()));
        // Duration is end time minus start time: start 1000 and end 61000 pass 60000 to
        // formatDuration, and a missing item gives 0 − 0 = 0.
        binding.subtitleText.setText(DateUtils.formatDuration(Long.valueOf((item == null ? 0L : item.getEndTime()) - (item == null ? 0L : item.getStartTime()))));
        StringBuilder append = new StringBuilder().append((char) 20174);
        Object startLevel = item == null ? null : item.getStartLevel();
        // The title is a leading character, the start level, a decrypted separator, then the end
        // level and '%'. With no item, StringBuilder prints both levels as "null".
        StringBuilder append2 = append.append(startLevel).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Object endLevel = item == null ? null : item.getEndLevel();
        binding.titleText.setText(append2.append(endLevel).append('%').toString());
        // Only the last index hides the divider (8 is View.GONE). Every other row sets it back to
        // visible (0) because a reused holder would otherwise keep the hidden state.
        if (position == getItems().size() - 1) {
            binding.divider.setVisibility(8);
        } else {
            binding.divider.setVisibility(0);
        }
    }

}
