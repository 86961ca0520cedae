/*
 * Holds 23 view id constants. javac inlines each into the classes that read it, so those classes
 * must be recompiled to see a new value. In hex every value begins with 0x7f09; for example,
 * 2131296857 is 0x7f090259.
 */
package trade.cleanup.matrices.base;

/**
 * R.id's shadow
 */
public final class R$id {
    public static final int id_7f090259 = 2131296857;
    public static final int id_7f090184 = 2131296644;
    public static final int id_7f090257 = 2131296855;
    public static final int id_7f0901e4 = 2131296740;
    public static final int id_7f0907c6 = 2131298246;
    public static final int id_7f090183 = 2131296643;
    public static final int id_7f09025c = 2131296860;
    /**
     * Together with 0x7f0909a2 two fields below, this 0x7f09099f (2131298719) is one of the two
     * highest ids in this class.
     */
    public static final int id_7f09099f = 2131298719;
    public static final int id_7f090173 = 2131296627;
    public static final int id_7f0909a2 = 2131298722;
    public static final int id_7f09068f = 2131297935;
    public static final int id_7f090837 = 2131298359;
    public static final int id_7f0905bd = 2131297725;
    public static final int id_7f090148 = 2131296584;
    public static final int id_7f0908bd = 2131298493;
    public static final int id_7f090857 = 2131298391;
    public static final int id_7f090111 = 2131296529;
    public static final int id_7f09061a = 2131297818;
    public static final int id_7f09073a = 2131298106;
    public static final int id_7f0901ee = 2131296750;
    public static final int id_7f0900ca = 2131296458;
    public static final int id_7f0906d6 = 2131298006;
    public static final int id_7f0905f2 = 2131297778;
}
