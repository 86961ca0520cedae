/*
 * Serialises an AdReportExtra: two strings and five ints, each under a key from StringDecryptor.
 * fromJson overwrites the fields from the object and returns early on null. toJson omits empty
 * strings and zero ints, because optString and optInt turn an absent key back into "" and 0, so
 * the round trip is lossless. The JsonConverter methods cast the generic model to AdReportExtra
 * and call the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.model.AdReportExtra;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ReportTemplateInfoHolder implements JsonConverter {

    public static void fromJson(AdReportExtra adReportExtra, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString converts a non-string value to its text, so a number 12 under this key is
        // stored as "12".
        adReportExtra.templateId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adReportExtra.templateId == JSONObject.NULL) {
            adReportExtra.templateId = "";
        }
        adReportExtra.extraInfo = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (adReportExtra.extraInfo == JSONObject.NULL) {
            adReportExtra.extraInfo = "";
        }
        // optInt reads a missing or unparsable value as 0 and truncates fractions, so 3.8 becomes
        // 3. The same holds for the four int fields after it.
        adReportExtra.pageType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportExtra.actionType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportExtra.interactionType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // duration is read as an int, so a fractional value loses its fractional part here.
        adReportExtra.duration = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportExtra.position = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(AdReportExtra adReportExtra, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Strings are tested for null before equals, so a null field is simply not written.
        if (adReportExtra.templateId != null && !adReportExtra.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportExtra.templateId);
        }
        if (adReportExtra.extraInfo != null && !adReportExtra.extraInfo.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportExtra.extraInfo);
        }
        // Zero ints are left out and read back as 0 by optInt. A key already present in a
        // caller-supplied object stays as it was.
        if (adReportExtra.pageType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportExtra.pageType);
        }
        if (adReportExtra.actionType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportExtra.actionType);
        }
        if (adReportExtra.interactionType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportExtra.interactionType);
        }
        if (adReportExtra.duration != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportExtra.duration);
        }
        if (adReportExtra.position != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportExtra.position);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdReportExtra) jsonModel, json);
    }


    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdReportExtra) jsonModel, json);
    }
}
