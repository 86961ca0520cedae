package app.core.common.action;

import trading.vip.core.listener.Listener;

public interface OrderHandler {
    void execute(final Listener listener);
    void release();

    void register(final Listener listener);
}
