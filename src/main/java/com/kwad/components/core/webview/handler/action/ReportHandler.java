/*
 * Parses a bridge call's JSON into a ReportModel and hands it to a ReportListener set through
 * setReportListener. Unlike ShareHandler and PageInfoHandler, it still calls the listener when
 * parsing fails. With no listener the call is ignored, and onDestroy clears the listener so calls
 * after teardown are dropped.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.model.ReportModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportHandler implements BridgeHandler {
    public ReportListener reportListener;

    public interface ReportListener {
        void onReport(ReportModel report);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        if (this.reportListener != null) {
            // The model is created before the try so the finally block has one to pass. If the
            // JSONObject constructor throws, the listener receives the model exactly as
            // constructed.
            ReportModel report = new ReportModel();
            try {
                report.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The listener hears of every call, parsed or not.
                this.reportListener.onReport(report);
            }
        }
    }

    @Override
    public final void onDestroy() {
        this.reportListener = null;
    }

    public final void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }
}
