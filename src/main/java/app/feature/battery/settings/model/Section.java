/*
 * Holds a titled group of Entry rows with an int type, and DetailDialog reads its title and items.
 * Equality covers the type, the title and the whole list.
 */
package app.feature.battery.settings.model;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Section {
    public final int type;
    public final String title;
    /**
     * getItems returns this same list, so changes made through it change equals and hashCode.
     */
    public final ArrayList<Entry> items;

    public Section(int type, String title, ArrayList<Entry> items) {
        this.type = type;
        this.title = title;
        this.items = items;
    }

    public final int getType() {
        return this.type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ArrayList<Entry> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Section)) return false;
        Section that = (Section) other;
        if (this.type != that.type) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        // ArrayList equality compares element by element with Entry.equals, so two sections match
        // only when they have the same entries in the same order.
        return Intrinsics.areEqual(this.items, that.items);
    }

    @Override
    public int hashCode() {
        int result = this.type;
        // For example, type 2 gives (2*31 + title hash)*31 + list hash; the title must be non-null
        // here.
        result = result * 31 + this.title.hashCode();
        return result * 31 + this.items.hashCode();
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.type + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.title + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.items + ")";
    }
}
