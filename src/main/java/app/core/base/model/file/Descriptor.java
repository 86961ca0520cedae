/*
 * An immutable value holding a code, name, MIME type and type integer. Equality and hashing use
 * all four fields, and toString joins decrypted labels with the field values.
 */
package app.core.base.model.file;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class Descriptor {
    public final int code;

    public final String mimeType;

    public final String name;

    public final int type;

    /**
     * Arguments are taken as code, name, mimeType, type, which differs from the field declaration
     * order, so callers must pass name before mimeType.
     */
    public Descriptor(int code, String name, String mimeType, int type) {
        this.code = code;
        this.name = name;
        this.mimeType = mimeType;
        this.type = type;
    }


    public final int getType() {
        return this.type;
    }


    public final String getName() {
        return this.name;
    }


    public final int getCode() {
        return this.code;
    }


    public final String getMimeType() {
        return this.mimeType;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof Descriptor)) return false;
        Descriptor descriptor = (Descriptor) other;
        // Fields are compared cheapest first. Intrinsics.areEqual treats two nulls as equal, so
        // equals itself accepts null names or MIME types.
        if (this.code != descriptor.code) return false;
        if (!Intrinsics.areEqual(this.name, descriptor.name)) return false;
        if (!Intrinsics.areEqual(this.mimeType, descriptor.mimeType)) return false;
        return this.type == descriptor.type;
    }


    @Override
    public int hashCode() {
        // Calls hashCode on name and mimeType directly, so both must be non-null. For example,
        // code 1 and type 2 give ((31 + name.hashCode()) * 31 + mimeType.hashCode()) * 31 + 2, and
        // int overflow wraps silently.
        return (((31 * this.code + this.name.hashCode()) * 31 + this.mimeType.hashCode()) * 31) + this.type;
    }

    @Override
    public String toString() {
        // Prints a decrypted label before each value in the order code, name, mimeType, type, then
        // ends with a closing parenthesis.
        return StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ) + this.code + StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ) + this.name + StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ) + this.mimeType + StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ) + this.type + ')';
    }
}
