/*
 * Wraps one boolean, fixed at construction, so it can be passed as an object.
 */
package app.cleaner.base.ui.feature.state;

public final class BooleanHolder {
    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }
}
