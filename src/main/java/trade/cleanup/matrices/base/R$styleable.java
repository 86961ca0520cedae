/*
 * Pairs three arrays of attribute ids with int constants giving each element's position, so
 * attrs_X_Y is the index of id Y inside array X. Each array holds consecutive ids in ascending
 * order, so an index equals the id minus the array's first id; for example, 0x7f0400e2 -
 * 0x7f0400db = 7. The index fields are compile-time constants that javac inlines into readers,
 * while the arrays are objects read through the field at run time.
 */
package trade.cleanup.matrices.base;

/**
 * R.styleable's shadow
 * <p>
 * Index fields are named after their attribute array and the attribute id at that index.
 */
public final class R$styleable {

    public static final int attrs_7f04020b_7f04020f = 4;
    public static final int attrs_7f04020b_7f040212 = 7;
    public static final int attrs_7f04020b_7f040210 = 5;
    public static final int attrs_7f0400db_7f0400e2 = 7;
    public static final int attrs_7f04020b_7f04020e = 3;
    public static final int attrs_7f0400db_7f0400db = 0;
    public static final int attrs_7f0400e7_7f0400ea = 3;
    public static final int attrs_7f0400e7_7f0400e7 = 0;
    public static final int attrs_7f0400db_7f0400e6 = 11;
    public static final int attrs_7f04020b_7f04020d = 2;
    public static final int attrs_7f0400db_7f0400df = 4;
    public static final int attrs_7f0400db_7f0400e3 = 8;
    public static final int attrs_7f0400db_7f0400dc = 1;
    public static final int attrs_7f04020b_7f04020c = 1;
    public static final int attrs_7f0400db_7f0400e5 = 10;
    public static final int attrs_7f0400db_7f0400e4 = 9;
    public static final int attrs_7f04020b_7f04020b = 0;
    public static final int attrs_7f0400e7_7f0400e9 = 2;
    public static final int attrs_7f0400e7_7f0400e8 = 1;
    public static final int attrs_7f0400db_7f0400de = 3;
    public static final int attrs_7f0400db_7f0400e1 = 6;

    /**
     * Every element of the three arrays has exactly one index field, 24 in all, and each index is
     * below its array's length.
     */
    public static final int attrs_7f04020b_7f040211 = 6;
    public static final int attrs_7f0400db_7f0400e0 = 5;
    public static final int attrs_7f0400db_7f0400dd = 2;

    /**
     * Eight ids from 2130969099 (0x7f04020b) up to 2130969106 (0x7f040212), so
     * attrs_7f04020b_7f040212 is 7.
     */
    public static final int[] attrs_7f04020b = {
            2130969099,
            2130969100,
            2130969101,
            2130969102,
            2130969103,
            2130969104,
            2130969105,
            2130969106
    };

    /**
     * Twelve ids from 0x7f0400db to 0x7f0400e6, so the last index, attrs_7f0400db_7f0400e6, is 11.
     */
    public static final int[] attrs_7f0400db = {
            2130968795,
            2130968796,
            2130968797,
            2130968798,
            2130968799,
            2130968800,
            2130968801,
            2130968802,
            2130968803,
            2130968804,
            2130968805,
            2130968806
    };

    /**
     * Four ids, 0x7f0400e7 to 0x7f0400ea, starting just past the last id of attrs_7f0400db.
     */
    public static final int[] attrs_7f0400e7 = {
            2130968807,
            2130968808,
            2130968809,
            2130968810
    };
}
