/*
 * Marks objects that expose a single no-argument refresh operation.
 */
package cleaner.provider;

public interface Refreshable {

  void refresh();
}
