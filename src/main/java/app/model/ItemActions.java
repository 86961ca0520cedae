/*
 * Callbacks for an item's primary and secondary actions.
 */
package app.model;

public interface ItemActions {
  void onPrimaryAction();
  void onSecondaryAction();
}
