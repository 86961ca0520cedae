package trade.battery.matrices.paidhome;

/**
 * 布局资源 ID 常量。
 */
public final class R$layout {

    public static final int layoutRes2131493137 = 2131493137;
}
