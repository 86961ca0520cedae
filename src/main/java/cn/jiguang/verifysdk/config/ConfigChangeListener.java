package cn.jiguang.verifysdk.config;

/**
 * Told of the clicks on the app's own views on the login page.
 */
public interface ConfigChangeListener {
    void onUiEvent(ClickEvent event);
}
