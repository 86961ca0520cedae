/*
 * Declares a class whose only constructor ignores its integer argument.
 */
package app.core.ui.screen.stub;

public class Placeholder {
    public Placeholder(int unused) { }
}
