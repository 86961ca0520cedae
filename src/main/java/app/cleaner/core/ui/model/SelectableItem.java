package app.cleaner.core.ui.model;

import media.data.model.MediaItem;

import app.cleaner.core.strings.StringDecoder;

import huebtuebke.ttuebba.huebnuebmes.eb_2;
import huebtuebke.ttuebba.huebnuebmes.mkkkts_2;

import java.io.Serializable;

public final class SelectableItem implements Serializable {
    public final MediaItem item;
    public boolean selected;

    public SelectableItem(MediaItem item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }

    public /* synthetic */ SelectableItem(MediaItem mediaItem, boolean z, int i, eb_2 defaultConstructorMarker) {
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
        return StringDecoder.decrypt(new byte[]{}, new byte[]{}) + this.item + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + this.selected + ")";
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
                if (mkkkts_2.ëëhtës(this.item, selectableItem.item)) {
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
