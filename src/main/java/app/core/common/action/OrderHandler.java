/*
 * Contract for an action that runs against, registers and releases a presenter view.
 */
package app.core.common.action;

import app.sdk.core.api.PresenterView;

public interface OrderHandler {
    void execute(final PresenterView listener);
    void release();

    void register(final PresenterView listener);
}
