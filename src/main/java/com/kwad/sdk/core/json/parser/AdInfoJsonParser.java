/*
 * Maps the AdInfo model and its nested sections to and from a JSON object. parseAdInfo gives each
 * nested section a new instance and lets that section's own parseJson read its sub-object, builds
 * the track list from an array, and copies the plain numbers and strings directly. buildAdInfo
 * writes the sections back through JsonUtils.putModel and writes plain values only when they are
 * nonzero or non-empty. The JsonConverter methods cast the generic model and delegate to these two
 * helpers, and every key is produced by StringDecryptor.decrypt at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdInfoJsonParser implements JsonConverter {
    /**
     * Each section is allocated before its sub-object is looked up, so after a non-null call every
     * section field is a fresh object even when the JSON lacks that key; what the section then
     * holds depends on how its own parseJson treats a null argument.
     */
    public static void parseAdInfo(final AdInfo ad, JSONObject json) {
        // On a null object nothing is touched, so sections from an earlier parse, or null
        // sections, stay as they were.
        if (json == null) {
            return;
        }
        ad.adBaseInfo = new AdInfo.AdBaseInfo();
        ad.adBaseInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        ad.advertiserInfo = new AdInfo.AdvertiserInfo();
        ad.advertiserInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        ad.adConversionInfo = new AdInfo.AdConversionInfo();
        ad.adConversionInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        ad.adMaterialInfo = new AdInfo.AdMaterialInfo();
        ad.adMaterialInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // The list is replaced on every parse, so entries from a previous parse never pile up; a
        // missing or non-array value leaves it empty.
        ad.adTrackInfoList = new ArrayList<>();
        JSONArray adTrackInfoArray = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adTrackInfoArray != null) {
            // One AdTrackInfo is added per slot in array order, so an array of three entries gives
            // a list of size three; a slot that is not an object comes back as null from
            // optJSONObject and is still added after its parseJson gets that null.
            for (int i = 0; i < adTrackInfoArray.length(); i++) {
                AdInfo.AdTrackInfo adTrackInfo = new AdInfo.AdTrackInfo();
                adTrackInfo.parseJson(adTrackInfoArray.optJSONObject(i));
                ad.adTrackInfoList.add(adTrackInfo);
            }
        }
        ad.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        ad.downloadSafeInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        ad.unDownloadConf = new AdInfo.UnDownloadConf();
        ad.unDownloadConf.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // Missing numeric keys read as zero through optInt and optLong, the same value buildAdInfo
        // treats as unset and leaves out.
        ad.status = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ad.progress = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ad.soFarBytes = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ad.totalBytes = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optString yields an empty string for a missing key, and buildAdInfo treats an empty
        // string as absent, so the two directions agree.
        ad.downloadFilePath = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (ad.downloadFilePath == JSONObject.NULL) {
            ad.downloadFilePath = "";
        }
        ad.downloadId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (ad.downloadId == JSONObject.NULL) {
            ad.downloadId = "";
        }
        ad.adPreloadInfo = new AdInfo.AdPreloadInfo();
        ad.adPreloadInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        ad.adSplashInfo = new AdInfo.AdSplashInfo();
        ad.adSplashInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        ad.adStyleInfo = new AdStyleInfo();
        ad.adStyleInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // A second AdStyleInfo is read from its own key into a separate instance, so the two style
        // fields never share an object.
        ad.adStyleInfo2 = new AdStyleInfo();
        ad.adStyleInfo2.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        ad.adAggregateInfo = new AdInfo.AdAggregateInfo();
        ad.adAggregateInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        ad.adRewardInfo = new AdInfo.AdRewardInfo();
        ad.adRewardInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

        ad.serverExt = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (ad.serverExt == JSONObject.NULL) {
            ad.serverExt = "";
        }
        ad.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        ad.adStyleConfInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        ad.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
        ad.fullScreenVideoInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        ad.adFeedInfo = new AdInfo.AdFeedInfo();
        ad.adFeedInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        ad.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        ad.adInsertScreenInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        ad.adProductInfo = new AdProductInfo();
        ad.adProductInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // Like the other numbers, a missing key leaves this at zero.
        ad.ocpcActionType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ad.adMatrixInfo = new AdMatrixInfo();
        ad.adMatrixInfo.parseJson(
                json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        ad.trace = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (ad.trace == JSONObject.NULL) {
            ad.trace = "";
        }
    }

    /**
     * A given object is written into, adding or overwriting keys beside what it already holds;
     * null yields a fresh object, which is what the return value holds in that case.
     */
    public static JSONObject buildAdInfo(final AdInfo ad, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Sections are passed to putModel without any check, unlike the numbers and strings below,
        // which each carry a zero or empty test.
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                ad.adBaseInfo);
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                ad.advertiserInfo);
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                ad.adConversionInfo);
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                ad.adMaterialInfo);
        // The track list is handed to putValue whole rather than converted entry by entry here.
        JsonUtils.putValue(json,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                ad.adTrackInfoList);
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                ad.downloadSafeInfo);
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                ad.unDownloadConf);
        // Zero counts as unset: a status of 0 writes no key, and parseAdInfo reads the missing key
        // back as 0, so the value still makes the round trip.
        if (ad.status != 0) {
            JsonUtils.putValue(json,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    ad.status);
        }
        if (ad.progress != 0) {
            JsonUtils.putValue(json,
                    StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}),
                    ad.progress);
        }
        // The byte counts are longs compared against the int literal 0, which is widened, so only
        // an exact zero is skipped.
        if (ad.soFarBytes != 0) {
            JsonUtils.putValue(json,
                    StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}),
                    ad.soFarBytes);
        }
        if (ad.totalBytes != 0) {
            JsonUtils.putValue(json,
                    StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}),
                    ad.totalBytes);
        }
        // Strings are written only when non-null and non-empty; a null or empty path leaves the
        // key out, and a later parse gives back an empty string, so null does not survive a round
        // trip.
        if (ad.downloadFilePath != null && !ad.downloadFilePath.equals("")) {
            JsonUtils.putValue(json,
                    StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}),
                    ad.downloadFilePath);
        }
        if (ad.downloadId != null && !ad.downloadId.equals("")) {
            JsonUtils.putValue(json,
                    StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}),
                    ad.downloadId);
        }
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                ad.adPreloadInfo);
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                ad.adSplashInfo);
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                ad.adStyleInfo);
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                ad.adStyleInfo2);
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                ad.adAggregateInfo);
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                ad.adRewardInfo);
        if (ad.serverExt != null && !ad.serverExt.equals("")) {
            JsonUtils.putValue(json,
                    StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}),
                    ad.serverExt);
        }
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                ad.adStyleConfInfo);
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                ad.fullScreenVideoInfo);
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                ad.adFeedInfo);
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                ad.adInsertScreenInfo);
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                ad.adProductInfo);
        // Same zero rule as the other numbers: an ocpcActionType of 0 is not written.
        if (ad.ocpcActionType != 0) {
            JsonUtils.putValue(json,
                    StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}),
                    ad.ocpcActionType);
        }
        JsonUtils.putModel(json,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                ad.adMatrixInfo);
        // The trace follows the same non-null, non-empty rule as the other strings and is the last
        // key written before the object is returned.
        if (ad.trace != null && !ad.trace.equals("")) {
            JsonUtils.putValue(json,
                    StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}),
                    ad.trace);
        }
        return json;
    }
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        // The cast is unchecked, so a model that is not an AdInfo throws ClassCastException before
        // any parsing.
        parseAdInfo((AdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        // Returns whatever buildAdInfo returns: the passed-in object when it was non-null,
        // otherwise a new one.
        return buildAdInfo((AdInfo) jsonModel, jsonObject);
    }
}
