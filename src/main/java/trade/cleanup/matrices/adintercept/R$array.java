/*
 * Holds one array resource identifier as a public int constant named after its own value.
 */
package trade.cleanup.matrices.adintercept;

public final class R$array {
    public static final int arrayRes2130903040 = 2130903040;
}
