/*
 * Shows or hides the holder's view as the action listener reports visibility. Hiding uses
 * INVISIBLE, so the view keeps its layout space, and a null view is ignored.
 */
package app.scan.task2;

import android.view.View;

import app.popup.ActionListener;

import com.ralrobex.av.AntivirusResultActivity$Holder;

public class ResultVisibilityCallback implements ActionListener {

    public final AntivirusResultActivity$Holder holder;

    public ResultVisibilityCallback(AntivirusResultActivity$Holder h) {
        holder = h;
    }

    @Override
    public void eventName(boolean isVisible) {
        if(holder.view != null) {
            holder.view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
