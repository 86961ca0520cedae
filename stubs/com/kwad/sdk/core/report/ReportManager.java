// Stand-in for the Kuaishou ad SDK core's ad-event reporter, which sends ad events (shows, clicks, plays) to
// the ad server; that server is not rebuilt, so nothing is sent.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class ReportManager {
    private ReportManager() {
    }

    public static void reportAction(AdTemplate adTemplate, int action) {
    }

    public static void reportAction(AdTemplate adTemplate, int action, ClientParams clientParams) {
    }

    public static void reportActionWithExtra(AdTemplate adTemplate, int action, JSONObject extra) {
    }

    public static void reportActionWithInfo(AdTemplate adTemplate, int action, ReportAction.AdReportInfo info, JSONObject extra) {
    }

    public static void reportEndCardShow(AdTemplate adTemplate, JSONObject extra) {
    }

    public static void reportEndCardHide(AdTemplate adTemplate, JSONObject extra) {
    }

    public static void reportPlayEnd(AdTemplate adTemplate, JSONObject extra) {
    }

    public static void reportOpenResult(AdTemplate adTemplate, int result, int position) {
    }
}
