/*
 * Mutable scan counts per category, kept in public int fields that start at zero.
 */
package app.download.db;

public class ScanCounters {
    public int applicationCount;
    public int cacheCount;
    public int systemCount;
    public int totalCount;
    public int otherCount;
}
