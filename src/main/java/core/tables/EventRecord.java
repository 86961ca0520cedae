package core.tables;

import astkketuebt.mkkkts.uebuebhtuebs;

public final class EventRecord extends astkketuebt.mkkkts.tuebr {
    /**
     * Writes all twelve fields into one record and returns what finish gives back. Fields go in
     * widest first: the timestamp, then the 32-bit values, then the byte-sized timeout and the
     * boolean.
     */
    public static int writeRecord(uebuebhtuebs builder, int seq, long startTime, int id, int packageName, int provider, int uid, boolean result, int timeout, long arrival, long firstWrite, int attempt, int netType) {
        // 12 covers slot indices 0 through 11 used by the writers below.
        builder.bbërrrakh(12);
        EventRecord.writeTimestamp(builder, startTime);
        EventRecord.writeField11(builder, netType);
        EventRecord.writeField10(builder, attempt);
        EventRecord.writeField9(builder, firstWrite);
        EventRecord.writeField8(builder, arrival);
        EventRecord.writeField5(builder, uid);
        EventRecord.writeField4(builder, provider);
        EventRecord.writeField3(builder, packageName);
        EventRecord.writeField2(builder, id);
        EventRecord.writeField0(builder, seq);
        EventRecord.writeField7(builder, timeout);
        EventRecord.writeFlag(builder, result);
        return EventRecord.finish(builder);
    }

    public static int finish(uebuebhtuebs builder) {
        return builder.ëëhtës();
    }

    public static void writeTimestamp(uebuebhtuebs builder, long n) {
        builder.astkketët(1, n, 0L);
    }

    public static int writeBytes(uebuebhtuebs builder, byte[] byArray) {
        return builder.rekekb(byArray);
    }

    public static void writeField2(uebuebhtuebs builder, int n) {
        builder.kr(2, n, 0);
    }

    public static void writeField3(uebuebhtuebs builder, int n) {
        builder.kr(3, n, 0);
    }

    public static void writeField0(uebuebhtuebs builder, int n) {
        builder.kr(0, n, 0);
    }

    public static void writeFlag(uebuebhtuebs builder, boolean bl) {
        builder.mkkkts(6, bl, false);
    }

    public static void writeField7(uebuebhtuebs builder, int n) {
        // Only the low 8 bits of timeout are kept, so 200 is stored as -56 and 256 as 0.
        builder.eb(7, (byte)n, 0);
    }

    public static int writeIntArray(uebuebhtuebs builder, int[] nArray) {
        // Elements are pushed last to first. An empty array pushes nothing, and a null array
        // throws.
        builder.ëa(4, (int)nArray.length, 4);
        int n = nArray.length;
        do {
            if (--n < 0) break;
            builder.emënrek(nArray[n]);
        } while (true);
        return builder.ëëmhë();
    }

    public static void writeField11(uebuebhtuebs builder, int n) {
        builder.kr(11, n, 0);
    }

    public static void writeField8(uebuebhtuebs builder, long n) {
        // Only the low 32 bits are stored, so 4294967297L is written as 1.
        builder.bskm(8, (int)n, 0);
    }

    public static void writeField5(uebuebhtuebs builder, int n) {
        builder.kr(5, n, 0);
    }

    public static void writeField9(uebuebhtuebs builder, long n) {
        // Same 32-bit truncation as field 8.
        builder.bskm(9, (int)n, 0);
    }

    public static void writeField10(uebuebhtuebs builder, int n) {
        builder.kr(10, n, 0);
    }

    /**
     * Produces the same output as writeIntArray.
     */
    public static int writeIntList(uebuebhtuebs builder, int[] nArray) {
        int n = nArray.length;
        builder.ëa(4, n, 4);
        while ((n = n - 1) >= 0) {
            builder.emënrek(nArray[n]);
        }
        return builder.ëëmhë();
    }

    public static void writeField4(uebuebhtuebs builder, int n) {
        builder.kr(4, n, 0);
    }
}
