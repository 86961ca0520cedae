package cn.jiguang.internal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jiguang.api.JDispatchAction;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The modules that registered with the core: label → class name. The core creates one action object per
 * module, hands each the system intents it gets, and tells the server the modules' versions.
 */
public class ActionManager {
    private static final ActionManager instance = new ActionManager();
    private static final HashMap<String, String> actionMap = new HashMap<>();
    private static final HashMap<String, JDispatchAction> dispatchActions = new HashMap<>();

    public static ActionManager getInstance() {
        return instance;
    }

    public static synchronized void addAction(String label, String className) {
        if (TextUtils.isEmpty(label) || TextUtils.isEmpty(className)) {
            return;
        }
        actionMap.put(label, className);
    }

    public static synchronized HashMap<String, String> getActionMap() {
        return new HashMap<>(actionMap);
    }

    /** Creates the action object of each registered module that is a {@link JDispatchAction}. */
    public static synchronized HashMap<String, JDispatchAction> getDispatchActionMap() {
        for (Map.Entry<String, String> entry : actionMap.entrySet()) {
            if (dispatchActions.containsKey(entry.getKey())) {
                continue;
            }
            try {
                Object action = Class.forName(entry.getValue()).getDeclaredConstructor().newInstance();
                if (action instanceof JDispatchAction) {
                    dispatchActions.put(entry.getKey(), (JDispatchAction) action);
                }
            } catch (Throwable e) {
            }
        }
        return dispatchActions;
    }

    public static JSONObject wrapSdkTypeVersionInfo(JSONObject json) {
        return getInstance().wrapSdkVersionInfo(json);
    }

    /** Puts each module's version under its label into the given object. */
    public JSONObject wrapSdkVersionInfo(JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        for (Map.Entry<String, JDispatchAction> entry : getDispatchActionMap().entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue().getSdkVersion(entry.getKey()));
            } catch (JSONException e) {
            }
        }
        return json;
    }

    /** Hands a system intent that the core got to each module. */
    public void handleMessage(Context context, String from, Intent intent) {
        if (intent == null) {
            return;
        }
        for (Map.Entry<String, JDispatchAction> entry : getDispatchActionMap().entrySet()) {
            entry.getValue().onActionRun(context, entry.getKey(), intent.getAction(), intent.getExtras());
        }
    }
}
