/*
 * Mutable bit set held in a long, where flags are combined with OR and tested as masks.
 */
package app.net;

public class BitFlags {
    public static final BitFlags DEFAULT = createDefault();
    public long flags;

    public BitFlags(long flags) {
        this.flags = flags;
    }

    public static BitFlags empty() {
        return new BitFlags(0);
    }

    public static BitFlags createDefault() {
        return empty();
    }

    /**
     * True only when every bit of mask i is set, so a mask of 0 always passes.
     */
    public boolean hasFlag(int i) {
        return (this.flags & ((long) i)) == ((long) i);
    }

    public BitFlags addFlag(int i) {
        this.flags |= (long) i;
        return this;
    }
}
