/*
 * Holds a text label paired with a mutable checked flag, with value equality over both fields, so
 * two items match when label and flag agree.
 */
package app.client.core.module.ui;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableItem {
    public boolean checked;
    public final String label;

    public SelectableItem(String label, boolean checked) {
        this.label = label;
        this.checked = checked;
    }

    /**
     * Defaults constructor: bit 1 of mask swaps the label for an empty string and bit 2 forces
     * checked to false; for example, mask 3 from the no-arg constructor gives an empty, unchecked
     * item.
     */
    public SelectableItem(String label, boolean checked, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : label, (mask & 2) != 0 ? false : checked);
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final boolean getChecked() {
        return this.checked;
    }

    public final String getLabel() {
        return this.label;
    }

    public SelectableItem() {
        this(null, false, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectableItem)) {
            return false;
        }
        SelectableItem selectableItem = (SelectableItem) other;
        if (!Intrinsics.areEqual(this.label, selectableItem.label)) {
            return false;
        }
        return this.checked == selectableItem.checked;
    }

    @Override
    public int hashCode() {
        // Combines the label hash with 1 or 0 for the flag, matching equals, which compares the
        // same two fields.
        return (this.label.hashCode() * 31) + (this.checked ? 1 : 0);
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.label + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.checked + ")";
    }
}
