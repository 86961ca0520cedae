package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.report.ClientParams;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles an ad action that a web card's page asks for: it is reported with the page's values.
 */
public class ActionHandler implements BridgeHandler {
    public final JsBridgeContext mJsContext;

    public ActionHandler(JsBridgeContext jsContext) {
        this.mJsContext = jsContext;
    }

    @NonNull
    @Override
    public String getKey() {
        return "adAction";
    }

    @Override
    public void handleJsCall(String data, @NonNull JsCallback callback) {
        ActionData action = new ActionData();
        try {
            action.parseJson(new JSONObject(data));
        } catch (JSONException e) {
            return;
        }
        handleAction(action);
        callback.onSuccess(null);
    }

    public void handleAction(@NonNull ActionData action) {
        ClientParams clientParams = new ClientParams();
        fillReportParams(clientParams);
        ReportManager.reportAction(mJsContext.mAdTemplate, action.getActionType(), clientParams);
    }

    public void fillReportParams(ClientParams clientParams) {
    }

    @Override
    public void onDestroy() {
    }

    /** The action the page asks for: its type and its data. Read under its fields' names. */
    public static class ActionData extends ResponseModel {
        public int actionType;
        public String payload;

        public int getActionType() {
            return actionType;
        }

        public String getPayload() {
            return payload;
        }
    }
}
