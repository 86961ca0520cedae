package ui.dialog.shared.common.bottom;

import android.view.View;

/** The inflated content of a BottomDialog. */
public class DialogViewHolder {
    public final View itemView;

    public DialogViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
