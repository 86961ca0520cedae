/*
 * Fills a holder from one item; BaseListAdapter calls it during binding.
 */
package core.base.list;

public interface ItemBinder {
  void bind(Object obj);
}
