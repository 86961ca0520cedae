package trade.battery.matrices.paidhome;

/**
 * 字符串资源 ID 常量。
 */
public final class R$string {

    public static final int stringRes2131821323 = 2131821323;
}
