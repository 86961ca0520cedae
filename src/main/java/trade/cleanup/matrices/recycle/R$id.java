/*
 * Integer view identifiers for eight views, used with findViewById and similar Android resource
 * lookups. Each constant names one view of a layout.
 */
package trade.cleanup.matrices.recycle;

public final class R$id {
    public static final int recycleRestore = 2131296366;
    public static final int recycleList = 2131296969;
    public static final int recycleDelete = 2131296365;
    public static final int recycleSelectAll = 2131296364;
    public static final int recycleCheck = 2131296363;
    public static final int recycleBack = 2131296362;
    public static final int recycleEmpty = 2131296996;
    public static final int recycleTitleBar = 2131296361;
}
