/*
 * Holds one entry of the app lists, a package name, display label and icon, with equality, hashing
 * and text form built from all three fields.
 */
package app.core.main.feature.tools;

import android.graphics.drawable.Drawable;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class AppItem {
    /**
     * Not final, yet part of equals and hashCode; reassigning it while the item sits in a
     * hash-based collection changes its hash.
     */
    public Drawable icon;
    public final String label;
    public final String packageName;

    public AppItem(String packageName, String label, Drawable icon) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with multiplier 31; a null field throws here, while equals
        // tolerates nulls.
        return (((this.packageName.hashCode() * 31) + this.label.hashCode()) * 31) + this.icon.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppItem)) {
            return false;
        }
        AppItem appItem = (AppItem) other;
        if (!Intrinsics.areEqual(this.packageName, appItem.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, appItem.label)) {
            return false;
        }
        // Drawable does not override equals, so two items differ unless they share the same icon
        // instance.
        if (!Intrinsics.areEqual(this.icon, appItem.icon)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.packageName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.label + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.icon + ")";
    }
}
