/*
 * Callbacks a press source invokes as a PressTarget is pressed and released.
 */
package app.core.ui.press;

public interface PressListener {

    void onPress(PressTarget target);

    void onRelease(PressTarget target);
}
