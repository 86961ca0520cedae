package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

/** The back end's answer to a reported order: its tag, flag, time and detail. */
public final class TaggedRecord {
    public final String tag;
    public final boolean flag;
    public final long time;
    public final String detail;

    public TaggedRecord(String tag, boolean flag, long time, String detail) {
        this.tag = tag;
        this.flag = flag;
        this.time = time;
        this.detail = detail;
    }
}
