/*
 * Lists selectable protection levels as UsageRecord rows and highlights one checked row. During
 * binding, the first row whose label equals the text of selectedValue becomes checked, so
 * setSelectedValue must be called before the rows are first bound. Tapping a row with a non-empty
 * label makes it checked and passes the label, parsed as an integer, plus the record's selected
 * flag to onSelected. All rows are then redrawn. Rows with a null or empty label get no text,
 * styling or click handler.
 */
package talroto.uebuebhtuebs.uebuebhtuebs.rekekb.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.viewkit.ui.ext.ViewClicks;

import talroto.uebuebhtuebs.uebuebhtuebs.rekekb.adapter.BaseListAdapter;
import talroto.uebuebhtuebs.uebuebhtuebs.rekekb.adapter.BindingHolder;
import app.feature.battery.module.databinding.ConstraintBinding;
import talroto.uebuebhtuebs.uebuebhtuebs.rekekb.model.UsageRecord;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import trade.battery.matrices.batteryprotection.R;

/**
 * 它构建了保护级别选择列表。
 */
public final class ProtectionListAdapter
        extends BaseListAdapter<UsageRecord, BindingHolder<ViewBinding>> {

    /**
     * Compared with each row's label as a decimal string, so 30 matches "30". The comparison is
     * case-sensitive because ignoreCase is false.
     */
    public int selectedValue;

    public Context adapterContext;

    /**
     * 选择一个项目时回调，参数为项目数值及其标记。
     */
    public Function2<? super Integer, ? super Boolean, Unit> onSelected;

    /**
     * 当前选中项的位置，-1 表示尚未确定。
     */
    public int checkedPosition;

    /**
     * @param adapterContext - 上下文
     * @param onSelected - 选择一个项目的行为
     */
    public ProtectionListAdapter(Context adapterContext,
                                 Function2<? super Integer, ? super Boolean, Unit> onSelected) {
        super(adapterContext);
        this.adapterContext = adapterContext;
        this.onSelected = onSelected;
        // Starting at -1 lets the first bind pass pick the checked row from selectedValue. Once a
        // row is checked, later changes to selectedValue no longer move it.
        checkedPosition = -1;
    }

    /**
     * 设置当前选中的值。
     *
     * @param value 当前选中项的数值
     */
    public final void setSelectedValue(int value) {
        selectedValue = value;
    }

    @Override
    public BindingHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(ConstraintBinding.inflate(getInflater(), parent, false));
    }


    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void bindItemViewHolder(final BindingHolder<ViewBinding> holder, final int position) {
        // The checked styling below only turns the icon on and recolours the text and never
        // reverts them, so a reused holder would carry that styling to another row; marking the
        // holder non-recyclable avoids this.
        holder.setIsRecyclable(false);
        UsageRecord item = getItem(position);
        if (item != null) {
            CharSequence charSequence;
            final UsageRecord item2 = item;
            if (item == null) {
                charSequence = null;
            } else {
                charSequence = item2.getLabel();
            }
            if (charSequence == null || charSequence.length() == 0) {
            } else {
                final ConstraintBinding binding = (ConstraintBinding) holder.getBinding();

                // Only the first match wins. With labels "10", "20", "20" and selectedValue 20,
                // position 1 becomes checked and position 2 does not.
                if (checkedPosition == -1 && StringsKt.equals(item == null ? null : item.getLabel(), String.valueOf(selectedValue), false)) {
                    checkedPosition = position;
                }
                binding.messageText.setText(item == null ? null : item.getLabel());
                // The selected flag controls the badge: it is shown with the plain background when
                // true, otherwise hidden with 4 (View.INVISIBLE), which keeps its space in the
                // layout.
                if (item == null ? false : item.isSelected()) {
                    binding.footerView.setVisibility(0);
                    binding.footerView.setBackgroundResource(R.drawable.bg_item_badge);
                } else {
                    binding.footerView.setVisibility(4);
                }
                // For the checked row, the badge background switches to the checked drawable if
                // the record is selected, the text takes the checked colour and the icon appears.
                if (position == checkedPosition) {
                    setFooterBackground(binding, item == null ? false : item.isSelected());
                    binding.messageText.setTextColor(ContextCompat.getColor(adapterContext, R.color.item_text_checked));
                    binding.iconView.setVisibility(0);
                }
                binding.getRoot().getOnFocusChangeListener();
                ViewClicks.onThrottledClick(binding.getRoot(), 0L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        onClick(view);
                        return Unit.INSTANCE;
                    }

                    public void onClick(View v) {
                        CharSequence charSequence2;
                        // The listener captures this row's item and position, so a tap reports the
                        // row that was bound, not one looked up later.
                        UsageRecord usageRecord = item;
                        if (usageRecord == null) {
                            charSequence2 = null;
                        } else {
                            charSequence2 = usageRecord.getLabel();
                        }
                        if (charSequence2 != null && charSequence2.length() != 0) {
                            setCheckedPosition(ProtectionListAdapter.this, position);
                            Function2<Integer, Boolean, Unit> onselected = getOnSelected();
                            UsageRecord usageRecord2 = item;
                            String label;
                            // The label must be a decimal integer string. "25" reports 25, while a
                            // label such as "abc" makes Integer.parseInt throw
                            // NumberFormatException.
                            Integer valueOf = (usageRecord2 == null || (label = usageRecord2.getLabel()) == null) ? 0 : Integer.parseInt(label);
                            UsageRecord usageRecord3 = item;
                            onselected.invoke(valueOf, usageRecord3 == null ? false : usageRecord3.isSelected());
                            // Redraws every row so the newly checked position picks up the checked
                            // styling on its next bind.
                            ProtectionListAdapter.this.notifyDataSetChanged();
                        }
                    }
                }, 1, null);
            }
        }
    }

    public static final void setCheckedPosition(ProtectionListAdapter protectionListAdapter, int position) {
        protectionListAdapter.checkedPosition = position;
    }

    public final Function2<Integer, Boolean, Unit> getOnSelected() {
        // Narrows the stored callback's wildcard parameter types so it can be invoked with an
        // Integer and a Boolean.
        return (Function2<Integer, Boolean, Unit>) this.onSelected;
    }

    public final void setFooterBackground(ConstraintBinding binding, boolean isSelected) {
        // A checked row uses the checked badge drawable when selected and the plain one otherwise.
        if (isSelected) {
            binding.footerView.setBackgroundResource(R.drawable.bg_item_badge_checked);
        } else {
            binding.footerView.setBackgroundResource(R.drawable.bg_item_badge);
        }
    }
}
