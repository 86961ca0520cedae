/*
 * Maps a RewardPageConfig.TemplateInfo to and from JSON: an integer style plus a title and eight
 * numbered text strings. parseFields reads every field from a JSONObject with optInt and
 * optString. buildJson writes into a supplied or new object the style when it is non-zero and each
 * string that is neither null nor empty. The parseJson and toJson overrides cast a generic
 * JsonModel to TemplateInfo and delegate, so the model passed in must be of that type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.RewardPageConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardTemplateJson
        implements JsonConverter {

    public static void parseFields(RewardPageConfig.TemplateInfo template, JSONObject json) {
        // A null source leaves all ten fields unchanged.
        if (json == null) {
            return;
        }
        // A missing or non-numeric style key yields 0.
        template.style = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optString gives "" for an absent key, so after parsing every text field is non-null.
        template.title = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (template.title == JSONObject.NULL) {
            template.title = "";
        }
        template.text1 = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (template.text1 == JSONObject.NULL) {
            template.text1 = "";
        }
        template.text2 = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (template.text2 == JSONObject.NULL) {
            template.text2 = "";
        }
        template.text3 = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (template.text3 == JSONObject.NULL) {
            template.text3 = "";
        }
        template.text4 = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (template.text4 == JSONObject.NULL) {
            template.text4 = "";
        }
        template.text5 = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (template.text5 == JSONObject.NULL) {
            template.text5 = "";
        }
        template.text6 = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (template.text6 == JSONObject.NULL) {
            template.text6 = "";
        }
        template.text7 = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (template.text7 == JSONObject.NULL) {
            template.text7 = "";
        }
        // text8 is the last field read. A new text field needs both a read here and a matching
        // guarded write in buildJson under the same key, or it will not round-trip.
        template.text8 = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (template.text8 == JSONObject.NULL) {
            template.text8 = "";
        }
    }

    public static JSONObject buildJson(RewardPageConfig.TemplateInfo template, JSONObject json) {
        // With null the method allocates and returns a fresh object; otherwise it adds fields to
        // the caller's object and returns that same object.
        if (json == null) {
            json = new JSONObject();
        }
        // Style 0 is omitted, and parseFields reads it back as 0.
        if (template.style != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), template.style);
        }
        // Each string is written only when non-empty. For example, a title of "" or null produces
        // no key, and parsing the result sets title to "".
        if (template.title != null && !template.title.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), template.title);
        }
        if (template.text1 != null && !template.text1.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), template.text1);
        }
        if (template.text2 != null && !template.text2.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), template.text2);
        }
        if (template.text3 != null && !template.text3.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), template.text3);
        }
        if (template.text4 != null && !template.text4.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), template.text4);
        }
        if (template.text5 != null && !template.text5.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), template.text5);
        }
        if (template.text6 != null && !template.text6.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), template.text6);
        }
        if (template.text7 != null && !template.text7.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), template.text7);
        }
        if (template.text8 != null && !template.text8.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), template.text8);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException for any other model type.
        parseFields((RewardPageConfig.TemplateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((RewardPageConfig.TemplateInfo) model, json);
    }
}
