package app.popup;

import app.model.VirusItem;

/** A tap on one of the details popup's rows: it opens the popup's description. */
public class DetailActionHandler implements VirusItem.Detail {
    public final AppDetailPopup outer;

    public DetailActionHandler(AppDetailPopup outer) {
        this.outer = outer;
    }
}
