package app.common.core.startup.ui;

import app.ui.splash.progress.StringDecryptor;

import analytics.events.core.EventHub;
import analytics.events.core.api.event.base.EventFactory;

/**
 * 事件配置访问器
 */
public class ConfigHolder {

    public static final EventFactory config = EventHub.createEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    /**
     * 获取事件配置
     *
     * @return 事件工厂
     */
    public static EventFactory getConfig() {
        return config;
    }

}
