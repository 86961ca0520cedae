/*
 * One row of the protection level list: a label that ProtectionListAdapter displays and parses as
 * an integer, and a selected flag that controls the row's badge.
 */
package talroto.uebuebhtuebs.uebuebhtuebs.rekekb.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 保护级别选择列表中的一项
 */
public final class UsageRecord {

    public String label;
    public boolean selected;

    public UsageRecord(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    // 位掩码中置位的参数取默认值
    public UsageRecord(String label, boolean selected, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : label, (defaultsMask & 2) != 0 ? false : selected);
    }

    public UsageRecord() {
        // Mask 3 sets both bit 1 and bit 2, so both arguments are replaced by defaults and the
        // null label passed here is discarded.
        this(null, false, 3, null);
    }

    public final boolean isSelected() {
        return selected;
    }

    public final String getLabel() {
        return this.label;
    }
}
