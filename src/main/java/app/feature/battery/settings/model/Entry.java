/*
 * Holds an immutable key/value pair that DetailDialog shows as one row; equality and hashing cover
 * both fields.
 */
package app.feature.battery.settings.model;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class Entry {
    public final String key;
    public final String value;

    public Entry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Entry)) return false;
        Entry that = (Entry) other;
        if (!Intrinsics.areEqual(this.key, that.key)) return false;
        return Intrinsics.areEqual(this.value, that.value);
    }

    @Override
    public int hashCode() {
        // equals tolerates null fields through areEqual, but this line calls hashCode directly, so
        // both key and value must be non-null to hash.
        int result = this.key.hashCode();
        return result * 31 + this.value.hashCode();
    }

    @Override
    public String toString() {
        // Joins StringDecryptor.decrypt output with key and value and closes with ")".
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.key + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.value + ")";
    }
}
