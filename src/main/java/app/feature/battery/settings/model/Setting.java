/*
 * Holds a named setting with a type, a position and a mutable enabled flag; equals and hashCode
 * cover all four fields.
 */
package app.feature.battery.settings.model;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Setting {
    public final String name;
    public final int type;
    public final int position;
    /**
     * This is the only mutable field. Because equals and hashCode include it, calling setEnabled
     * on a Setting held in a HashSet or used as a HashMap key leaves it filed under its old hash.
     */
    public boolean enabled;

    public Setting(String name, int type, int position, boolean enabled) {
        this.name = name;
        this.type = type;
        this.position = position;
        this.enabled = enabled;
    }

    // Default-argument constructor: bit 8 of the mask makes "enabled" default to false.
    public Setting(String name, int type, int position, boolean enabled, int mask, DefaultConstructorMarker marker) {
        this(name, type, position, ((mask & 8) != 0) ? false : enabled);
    }

    public final int getType() {
        return this.type;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Setting)) return false;
        Setting that = (Setting) other;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.type != that.type) return false;
        if (this.position != that.position) return false;
        // Two settings with the same name, type and position still differ if only one of them is
        // enabled.
        return this.enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        // name must be non-null to hash, although equals accepts null names.
        int result = this.name.hashCode();
        result = result * 31 + this.type;
        result = result * 31 + this.position;
        result = result * 31;
        // For example, name hash h, type 2, position 3 and enabled give ((h*31+2)*31+3)*31+1; a
        // disabled setting ends in +0 instead.
        return result + (this.enabled ? 1 : 0);
    }

    @Override
    public String toString() {
        // Joins decrypted label text with the four field values and closes with ")".
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.name + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.type + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.position + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.enabled + ")";
    }
}
