/*
 * Mutable record of an int type and a long tick count, read and written through plain accessors.
 */
package app.core.common.config.state;

public final class StateRecord {

    public int type;
    public long ticks;

    public StateRecord() {
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(final int value) {
        this.type = value;
    }

    public final void setTicks(final long value) {
        this.ticks = value;
    }

    public final long getTicks() {
        return this.ticks;
    }

    /**
     * Leaves type at its default of 0.
     */
    public StateRecord(final long ticks) {
        this.ticks = ticks;
    }
}
