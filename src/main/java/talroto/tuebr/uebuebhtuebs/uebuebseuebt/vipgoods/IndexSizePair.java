package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

/** The membership the back end reports for the account: its status (1 is active) and its end time. */
public final class IndexSizePair {
    private final int index;
    private final long size;

    public IndexSizePair(int index, long size) {
        this.index = index;
        this.size = size;
    }

    public final int getIndex() {
        return index;
    }

    public final long getSize() {
        return size;
    }
}
