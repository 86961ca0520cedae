package app.scan;

import com.ralrobex.av.AntivirusResultActivity;

import app.popup.AppDetailPopup;

/** Ties a flagged item's details popup to the result page, which acts on the popup's button. */
public class ItemEditorLauncher implements AppDetailPopup.ActionListener {
    public final AntivirusResultActivity activity;

    public boolean animating;

    public boolean dismissed;

    public ItemEditorLauncher(AntivirusResultActivity activity) {
        this.activity = activity;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void onDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }
}
