/*
 * Declares a no-argument callback returning an int, the same shape as IntProvider.
 */
package cysatix.uebuebseuebt.uebuebhtuebs.callback;

public interface IntSupplier {
    int get();
}
