/*
 * Declares a single method that returns a long item id.
 */
package cysatix.uebuebseuebt.uebuebhtuebs.callback;

public interface ItemIdProvider {
    long getItemId();
}
