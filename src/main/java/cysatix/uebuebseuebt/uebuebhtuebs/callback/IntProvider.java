/*
 * Declares a no-argument callback returning an int, the same shape as IntSupplier.
 */
package cysatix.uebuebseuebt.uebuebhtuebs.callback;

public interface IntProvider {
    int get();
}
