package cn.jiguang.modules;

import android.content.Context;

import cn.jiguang.api.JDispatchAction;
import cn.jiguang.internal.ActionManager;
import cn.jiguang.keepalive.ActionDispatcher;

import java.util.Map;

/** Starts the registered modules once the core is up: each gets the core's start event. */
public class ModuleStarter {
    private static final ModuleStarter instance = new ModuleStarter();
    private boolean started;

    public static ModuleStarter getInstance() {
        return instance;
    }

    public synchronized void start(Context context) {
        if (started) {
            return;
        }
        started = true;
        for (Map.Entry<String, String> entry : ActionManager.getActionMap().entrySet()) {
            ActionDispatcher.getInstance().registerAction(entry.getKey(), entry.getValue());
        }
    }
}
