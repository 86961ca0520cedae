package cn.jiguang.dispatch;

import cn.jiguang.api.JDispatchAction;
import cn.jiguang.bootstrap.CoreInitializer;

/** The core's own entry among the modules on its connection: it answers with the core's version. */
public class InternalDispatchAction extends JDispatchAction {
    @Override
    public String getSdkVersion(String label) {
        return CoreInitializer.logTag;
    }
}
