/*
 * A list entry that pairs a fixed label with a mutable int state, which the choice adapter reads
 * to pick an icon and changes on click.
 */
package app.cleaner.base.ui.feature.model;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceItem {
    public final String label;
    /**
     * The adapter treats -1 as "nothing chosen yet", 1 as checked and 0 as unchecked.
     */
    public int state;

    public ChoiceItem(String label, int state) {
        this.label = label;
        this.state = state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getState() {
        return this.state;
    }

    /**
     * Equality includes the current state, so setState changes whether two items are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof ChoiceItem)) {
                return false;
            } else {
                ChoiceItem item = (ChoiceItem) other;
                if (!Intrinsics.areEqual(this.label, item.label)) {
                    return false;
                } else {
                    return this.state == item.state;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Also uses state, so an item must not be mutated while it is held in a hash-based set or
        // map key.
        return this.label.hashCode() * 31 + this.state;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.label
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.state + ")";
    }
}
