/*
 * Runs when the fade-out ends: it clears the popup's animating flag, then dismisses the popup.
 */
package app.popup;

public class PopupHideRunnable implements Runnable {
    public final IgnorePopupWindow popup;

    public PopupHideRunnable(IgnorePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        IgnorePopupWindow.setAnimating(popup, false);
        popup.dismiss();
    }
}
