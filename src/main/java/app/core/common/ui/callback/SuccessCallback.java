/*
 * Callback interface with one method for success and one for cancellation.
 */
package app.core.common.ui.callback;

public interface SuccessCallback {
    void onSuccess();

    void onCancel();
}
