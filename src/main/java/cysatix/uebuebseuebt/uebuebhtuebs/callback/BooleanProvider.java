/*
 * Declares a single no-argument callback that yields a boolean on demand.
 */
package cysatix.uebuebseuebt.uebuebhtuebs.callback;

public interface BooleanProvider {
    boolean get();
}
