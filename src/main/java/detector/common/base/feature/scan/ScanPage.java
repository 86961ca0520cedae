package detector.common.base.feature.scan;

import java.util.List;

import sdk.lan.core.net.scan.Record;

/**
 * One LAN scan's result page: the devices that told nothing of themselves ({@link #getItemList()}) and the
 * ones that named their maker ({@link #getAds()}), shown as up to two groups.
 */
public class ScanPage {
    private final int id;
    private final List<Record> itemList;
    private final List<Record> ads;
    private final boolean hasMore;
    private final int total;
    private final int count;
    private final int offset;

    /** {@code lastIndex}: where the last device that named its maker stood in the scan's list (not shown). */
    public ScanPage(int id, int lastIndex, List<Record> itemList, List<Record> ads, boolean hasMore, int total, int count, int offset) {
        this.id = id;
        this.itemList = itemList;
        this.ads = ads;
        this.hasMore = hasMore;
        this.total = total;
        this.count = count;
        this.offset = offset;
    }

    /** The number of devices found. */
    public int getId() {
        return id;
    }

    /** The number of groups shown. */
    public int getTotal() {
        return total;
    }

    public List<Record> getItemList() {
        return itemList;
    }

    public List<Record> getAds() {
        return ads;
    }

    /** Whether the first group (devices that told nothing) is there. */
    public boolean getHasMore() {
        return hasMore;
    }

    public int getCount() {
        return count;
    }

    public int getOffset() {
        return offset;
    }
}
