/*
 * Wraps a MediaItem with a mutable selected flag so a list can track selection apart from the
 * item. Equality and hashing both use the item and the flag, so the same item counts as a
 * different entry once its flag changes.
 */
package app.cleaner.core.ui.model;

import cleaner.sdk.model.MediaItem;

import app.ui.splash.progress.StringDecryptor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


import java.io.Serializable;

public final class SelectableItem implements Serializable {
    public final MediaItem item;
    public boolean selected;

    public SelectableItem(MediaItem item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }

    /**
     * Default-argument constructor: when bit 2 of the mask is set, the passed flag is ignored and
     * the item starts unselected.
     */
    public /* synthetic */ SelectableItem(MediaItem mediaItem, boolean selected, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(mediaItem, (defaultsMask & 2) != 0 ? false : selected);
    }

    public final MediaItem getItem() {
        return this.item;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.item + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.selected + ")";
    }

    /**
     * Calling setSelected changes this hash, so an instance kept in a hash-based set or map can no
     * longer be found after it is toggled.
     */
    public int hashCode() {
        int hashCode = this.item.hashCode();
        int i = this.selected ? 1 : 0;
        return (hashCode * 31) + i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            boolean equal = false;
            if (obj instanceof SelectableItem) {
                SelectableItem selectableItem = (SelectableItem) obj;
                if (Intrinsics.areEqual(this.item, selectableItem.item)) {
                    if (this.selected == selectableItem.selected) {
                        equal = true;
                    }
                }
                return equal;
            }
            return false;
        }
        return true;
    }
}
