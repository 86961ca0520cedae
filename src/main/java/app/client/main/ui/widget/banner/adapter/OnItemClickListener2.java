/*
 * A callback that receives the real index of a clicked banner item.
 */
package app.client.main.ui.widget.banner.adapter;

public interface OnItemClickListener2 {

	void onItemClick(int p);

}
