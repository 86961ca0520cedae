package core.tables;

import astkketuebt.mkkkts.uebuebhtuebs;

public final class PairEncoder extends astkketuebt.mkkkts.tuebr {
    /**
     * Writes n2 into slot 1 before n into slot 0, inside a two-slot record.
     */
    public static int writePair(uebuebhtuebs builder, int n, int n2) {
        builder.bbërrrakh(2);
        PairEncoder.writeField1(builder, n2);
        PairEncoder.writeField0(builder, n);
        return PairEncoder.finish(builder);
    }

    public static int finish(uebuebhtuebs builder) {
        return builder.ëëhtës();
    }

    public static void writeField0(uebuebhtuebs builder, int n) {
        builder.kr(0, n, 0);
    }

    public static void writeField1(uebuebhtuebs builder, int n) {
        builder.kr(1, n, 0);
    }
}
