/*
 * Single-method callback that hands one result of a Reportable subtype back to the caller.
 */
package app.core.shared.ui.components;

public interface Callback2<Result extends Reportable> {
    void onResult(Result result);
}
