package app.common.core.startup.ui;

/**
 * 逻辑回调接口
 */
public interface ActionCallback {
}
