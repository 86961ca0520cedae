/*
 * Pairs a Key with an optional AdKeyPair as an immutable value, with equality, hashing and text
 * built from both fields; either constructor delegates to the primary one, which sets the two
 * final fields.
 */
package ads.listener;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeyValuePair {
    /**
     * Must be non-null, because hashCode calls its hashCode directly.
     */
    public final Key key;
    public final AdKeyPair value;

    public KeyValuePair(Key key, AdKeyPair adKeyPair) {
        // The result is discarded; the call is made only for its side effects.
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        this.key = key;
        this.value = adKeyPair;
    }

    public final AdKeyPair getValue() {
        return this.value;
    }

    public final Key getKey() {
        return this.key;
    }

    // Defaults-constructor: bit 2 of the mask leaves the value null.
    public KeyValuePair(Key key, AdKeyPair adKeyPair, int mask, DefaultConstructorMarker marker) {
        // With mask 2 the value is null even if one is passed; with mask 0 it is kept, and other
        // bits are ignored.
        this(key, (mask & 2) != 0 ? null : adKeyPair);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair other = (KeyValuePair)object;
        // Identity check, so equal but distinct Key instances make the pairs unequal.
        if (this.key != other.key) {
            return false;
        }
        // Two null values count as equal.
        return Intrinsics.areEqual(this.value, other.value);
    }

    @Override
    public int hashCode() {
        int keyHash = this.key.hashCode();
        int base = keyHash * 31;
        AdKeyPair adKeyPair = this.value;
        // For keyHash 5 and a null value the result is 155.
        int result = base + (adKeyPair == null ? 0 : adKeyPair.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.key + StringDecryptor.decrypt(new byte[]{},
                new byte[]{}) + this.value + ")";
    }
}
