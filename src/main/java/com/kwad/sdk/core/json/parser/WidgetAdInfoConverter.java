/*
 * Reads and writes an AdStyleInfo.PlayDetailInfo.WidgetAdInfo, which holds an icon string, five
 * label strings for the download, install and open states, and an integer type. When parsing, a
 * missing label falls back to its own default text. When serializing, an empty icon and a zero
 * type are omitted, but the labels are always written. The JsonConverter methods cast the generic
 * model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WidgetAdInfoConverter
        implements JsonConverter {
    /**
     * A null json leaves every field as it was. Otherwise every field is overwritten, either from
     * json or from a default.
     */
    public static void parseWidgetAdInfo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns an empty string when the key is absent, so the icon is never left null
        // after parsing.
        widgetAdInfo.widgetAdIcon = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (widgetAdInfo.widgetAdIcon == JSONObject.NULL) {
            widgetAdInfo.widgetAdIcon = "";
        }
        // Each label takes its second argument as a fallback when its key is missing. The fallback
        // is built from a separate StringDecryptor result for each label.
        widgetAdInfo.downloadStartLabel = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new String(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        widgetAdInfo.downloadOngoingLabel = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new String(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        widgetAdInfo.downloadResumeLabel = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new String(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        widgetAdInfo.installAppLabel = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new String(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        widgetAdInfo.openAppLabel = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new String(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // A missing or non-numeric type parses as 0.
        widgetAdInfo.type = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns it.
     */
    public static JSONObject toWidgetAdInfoJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        String widgetAdIcon = widgetAdInfo.widgetAdIcon;
        // The icon is written only when it is non-null and non-empty. An icon of "" is dropped and
        // reads back as "" through optString.
        if ((widgetAdIcon != null) && (!widgetAdIcon.equals(""))) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), widgetAdInfo.widgetAdIcon);
        }
        // The labels are written with no check, so a parse followed by a serialize writes all
        // five, with the fallbacks in place of any that were missing.
        JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), widgetAdInfo.installAppLabel);
        JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), widgetAdInfo.openAppLabel);
        // A type of 0 is omitted, and optInt restores it to 0 on the next parse.
        if (widgetAdInfo.type != 0) {
            JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), widgetAdInfo.type);
        }
        return result;
    }

    /**
     * The cast throws ClassCastException if the model is not a WidgetAdInfo.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseWidgetAdInfo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toWidgetAdInfoJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, json);
    }
}
