/*
 * Immutable string wrapper used as a setting value and compared by its text.
 */
package app.core.common.config.setting;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue implements Value<String> {

    public final String text;

    public StringValue(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object other) {
        // Compares text null-safely through Intrinsics.areEqual; other Value types are never
        // equal.
        if (this != other) {
            if (other instanceof StringValue) {
                StringValue that = (StringValue) other;
                if (Intrinsics.areEqual(this.text, that.text)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Delegates to String.hashCode, so equal texts give equal hashes.
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        // Appends the text and a closing parenthesis to a prefix from StringDecryptor.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.text + ")";
    }
}
