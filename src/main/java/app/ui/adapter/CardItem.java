/*
 * List entry whose type number picks the row layout and holder.
 */
package app.ui.adapter;

public interface CardItem {

  int getType();
}
