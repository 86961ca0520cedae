/*
 * Holds one app's name, icon, package name, version, timestamp and permission list, fixed at
 * construction. Two instances are equal when every field matches, and hashCode and toString are
 * built from the same six fields.
 */
package app.cleaner.base.ui.feature.model;

import android.graphics.drawable.Drawable;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppInfo {
    public final String name;
    public final Drawable icon;
    public final String packageName;
    public final String version;
    public final long timestamp;
    /**
     * The list is stored as passed, so later changes to the caller's list show up in equals and
     * hashCode.
     */
    public final List<String> permissions;

    public AppInfo(String name, Drawable icon, String packageName, String version, long timestamp, List<String> permissions) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
        this.version = version;
        this.timestamp = timestamp;
        this.permissions = permissions;
    }

    public final String getVersion() {
        return this.version;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final List<String> getPermissions() {
        return this.permissions;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof AppInfo)) {
                return false;
            } else {
                AppInfo info = (AppInfo) other;
                // Intrinsics.areEqual treats two nulls as equal. Otherwise it uses the field's own
                // equals, so the icon comparison depends on the Drawable's equals.
                if (!Intrinsics.areEqual(this.name, info.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.icon, info.icon)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.packageName, info.packageName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.version, info.version)) {
                    return false;
                } else if (this.timestamp != info.timestamp) {
                    return false;
                } else if (!Intrinsics.areEqual(this.permissions, info.permissions)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the six field hashes with the usual multiply-by-31 scheme. It calls hashCode on
        // each reference field directly, so every one of them must be non-null here, even though
        // equals accepts nulls.
        return ((((this.name.hashCode() * 31 + this.icon.hashCode()) * 31 + this.packageName.hashCode()) * 31 + this.version.hashCode())
                * 31 + Long.hashCode(this.timestamp)) * 31 + this.permissions.hashCode();
    }

    @Override
    public String toString() {
        // Each field follows a labelled prefix, and the result ends with ")".
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.name
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.icon
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.packageName
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.version
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.timestamp
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.permissions + ")";
    }
}
