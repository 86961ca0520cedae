package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

/**
 * The status of a playable ad's page.
 */
public class PlayableStatusHandler {

    /** Told when the playable page's status changes. */
    public interface StatusListener {
        void onStatusChanged(StatusResult result);
    }

    /** The status sent to the page; no converter in the tree reads it: written under its fields' names. */
    public static class StatusResult extends ResponseModel {
        public int status;
    }
}
