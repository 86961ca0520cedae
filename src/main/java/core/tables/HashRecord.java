package core.tables;

import astkketuebt.mkkkts.uebuebhtuebs;

public final class HashRecord extends astkketuebt.mkkkts.tuebr {
    /**
     * Writes the three int slots first and the byte-sized date slot last.
     */
    public static int writeRecord(uebuebhtuebs builder, int date, int frequency, int hash, int hash32) {
        builder.bbërrrakh(4);
        HashRecord.writeField3(builder, hash32);
        HashRecord.writeField2(builder, hash);
        HashRecord.writeField1(builder, frequency);
        HashRecord.writeField0(builder, date);
        return HashRecord.finish(builder);
    }

    public static int finish(uebuebhtuebs builder) {
        return builder.ëëhtës();
    }

    public static int writeBytes(uebuebhtuebs builder, byte[] byArray) {
        return builder.rekekb(byArray);
    }

    public static void writeField2(uebuebhtuebs builder, int n) {
        builder.kr(2, n, 0);
    }

    public static void writeField1(uebuebhtuebs builder, int n) {
        builder.kr(1, n, 0);
    }

    public static void writeField3(uebuebhtuebs builder, int n) {
        builder.kr(3, n, 0);
    }

    public static void writeField0(uebuebhtuebs builder, int n) {
        // The date is cut to its low 8 bits, so 300 is stored as 44.
        builder.eb(0, (byte)n, 0);
    }
}
