package app.deviceid;

import cn.shuzilm.core.Listener;

/**
 * 获取QueryID的回调基类
 */
public abstract class AbstractQueryListener implements Listener {
}
