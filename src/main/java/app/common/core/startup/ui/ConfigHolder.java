/*
 * Holds one shared low-priority EventFactory, built once at class load and returned by getConfig.
 */
package app.common.core.startup.ui;

import app.ui.splash.progress.StringDecryptor;

import app.stats.core.model.EventPriority;
import app.stats.core.report.event.impl.EventFactory;

/**
 * 事件配置访问器
 */
public class ConfigHolder {

    /**
     * Created in static initialization, so every getConfig call returns this same instance.
     */
    public static final EventFactory config = new EventFactory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), EventPriority.LOW.ordinal(), false, true);

    /**
     * 获取事件配置
     *
     * @return 事件工厂
     */
    public static EventFactory getConfig() {
        return config;
    }

}
