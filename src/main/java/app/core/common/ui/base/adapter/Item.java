/*
 * Gives a list entry a view type that ItemAdapter uses to pick its view holder.
 */
package app.core.common.ui.base.adapter;

public interface Item {
    int getViewType();
}
