/*
 * Declares a single-method callback that takes an int and returns nothing.
 */
package cysatix.uebuebseuebt.uebuebhtuebs.callback;

public interface IntConsumer {
    void accept(int value);
}
