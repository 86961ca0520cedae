/*
 * Runs when the fade-in ends and clears the popup's animating flag, so a later dismiss can
 * animate.
 */
package app.popup;

public class PopupShowRunnable implements Runnable {
    public final IgnorePopupWindow popup;

    public PopupShowRunnable(IgnorePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        IgnorePopupWindow.setAnimating(popup, false);
    }
}
