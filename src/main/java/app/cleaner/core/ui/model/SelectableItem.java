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

    public /* synthetic */ SelectableItem(MediaItem mediaItem, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(mediaItem, (i & 2) != 0 ? false : z);
    }

    public final MediaItem getItem() {
        return this.item;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.item + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.selected + ")";
    }

    public int hashCode() {
        int hashCode = this.item.hashCode();
        int i = this.selected ? 1 : 0;
        return (hashCode * 31) + i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            boolean z = false;
            if (obj instanceof SelectableItem) {
                SelectableItem selectableItem = (SelectableItem) obj;
                if (Intrinsics.areEqual(this.item, selectableItem.item)) {
                    boolean z2 = this.selected;
                    boolean z3 = selectableItem.selected;
                    if (z2 == z3) {
                        z = true;
                    }
                }
                return z;
            }
            return false;
        }
        return true;
    }
}
