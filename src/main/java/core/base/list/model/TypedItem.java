/*
 * Item contract whose getType value BaseListAdapter uses as the view type.
 */
package core.base.list.model;

public interface TypedItem {
  int getType();
}
