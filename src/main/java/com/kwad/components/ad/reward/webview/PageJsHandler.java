/*
 * Extends the generic action handler for a reward page. An action of type 140 whose payload holds
 * id 18 under a decrypted key gets special handling when the SDK config enables it and the reward
 * context is still reachable: it becomes a delayed onPageAction call with this handler's page id
 * in place of the default handling. Report parameters take the play duration from the live
 * context's player. If the context is gone, they take the duration passed at construction, but
 * only when it is positive. The context is held through a WeakReference.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.RewardContext;
import com.kwad.components.core.webview.jshandler.ActionHandler;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.report.ClientParams;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.utils.UiThreadUtils;

import app.ui.splash.progress.StringDecryptor;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PageJsHandler extends ActionHandler {

    private static final int ACTION_TYPE_TICK = 140;

    private static final int DIMCE_ACTION_ID = 18;

    private static final int DELAY_AFTER_ACTION = 1500;

    public String pageId;

    public WeakReference<RewardContext> activityRef;

    /**
     * -1 means no fallback; only values above 0 are ever reported.
     */
    public long fallbackDuration = -1;

    public PageJsHandler(RewardContext presenter, String pageId, long duration, JsBridgeContext webView) {
        super(webView);
        this.pageId = pageId;
        this.fallbackDuration = duration;
        // With a null presenter, activityRef stays null, and both the action check and
        // fillReportParams treat that as having no context.
        if (presenter != null) {
            this.activityRef = new WeakReference<>(presenter);
        }
    }

    public static boolean isTargetType(String actionData) {
        try {
            JSONObject jsonObject = new JSONObject(actionData);
            // An unparseable payload or a missing id gives false, since optInt returns 0 for an
            // absent field and exceptions are swallowed.
            String key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            int actionId = jsonObject.optInt(key);

            if (actionId == DIMCE_ACTION_ID) {
                return true;
            }

        } catch (Exception e) {
        }
        return false;
    }

    public static String getPageId(PageJsHandler pageJsHandler) {
        return pageJsHandler.pageId;
    }

    // Handles the matching action on the reward session after a delay instead of the default handling.
    private boolean handleFlowAction(@NonNull ActionHandler.ActionData action) {
        // The conditions short-circuit from left to right, so the payload is parsed only for type
        // 140 actions with the feature enabled. For example, type 140 with id 18 and a live
        // context returns true, and super.handleAction is skipped.
        if (action.getActionType() == ACTION_TYPE_TICK && SdkConfigs.isPageActionEnabled() && isTargetType(action.getPayload()) && activityRef != null && activityRef.get() != null) {
            // The runnable holds the context strongly, so it stays reachable through the 1500 ms
            // delay even if the weak reference is cleared.
            final RewardContext presenter = activityRef.get();
            UiThreadUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    presenter.onPageAction(getPageId(PageJsHandler.this));
                }
            }, DELAY_AFTER_ACTION);
            return true;
        }
        return false;
    }

    @Override
    public final void handleAction(@NonNull ActionHandler.ActionData detail) {
        if (!handleFlowAction(detail)) {
            super.handleAction(detail);
        }

    }

    @Override
    public final void fillReportParams(ClientParams clientParams) {
        super.fillReportParams(clientParams);
        if (activityRef != null && activityRef.get() != null) {
            final RewardContext presenter = activityRef.get();
            // A live context takes priority over fallbackDuration; a zero or negative fallback
            // leaves whatever duration super set.
            clientParams.setDuration(presenter.player.getPlayDuration());
        } else if (fallbackDuration > 0) {
            clientParams.setDuration(fallbackDuration);
        }
    }
}
