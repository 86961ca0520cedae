/*
 * Maps an AdvertiserInfo to and from a JSONObject. fromJson assigns every field, using 0, "" or
 * false where a key is missing, and toJson writes only fields that differ from those defaults, so
 * a written object reads back to the same values. Keys are produced by StringDecryptor.decrypt at
 * each use and must agree between the two directions. The interface overrides cast the generic
 * model and pass it to the typed static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdvertiserInfo} as JSON; default values are not written.
 */
public final class AdvertiserInfoJsonConverter implements JsonConverter {
    /**
     * A null json leaves the model untouched; any other object overwrites all ten fields, even
     * those whose keys are absent.
     */
    public static void fromJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        advertiserInfo.userId = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optString returns "" for a missing key and the string form of non-string values, so a
        // numeric JSON value arrives here as its text.
        advertiserInfo.userName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (advertiserInfo.userName == JSONObject.NULL) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (advertiserInfo.rawUserName == JSONObject.NULL) {
            advertiserInfo.rawUserName = "";
        }
        advertiserInfo.userGender = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (advertiserInfo.userGender == JSONObject.NULL) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (advertiserInfo.portraitUrl == JSONObject.NULL) {
            advertiserInfo.portraitUrl = "";
        }
        advertiserInfo.adAuthorText = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (advertiserInfo.adAuthorText == JSONObject.NULL) {
            advertiserInfo.adAuthorText = "";
        }
        advertiserInfo.authorIconGuide = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (advertiserInfo.authorIconGuide == JSONObject.NULL) {
            advertiserInfo.authorIconGuide = "";
        }
        // optBoolean gives false for a missing key or a non-boolean value, and also accepts the
        // strings "true" and "false" regardless of case.
        advertiserInfo.followed = json.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A missing or non-numeric fan count becomes 0.
        advertiserInfo.fansCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        advertiserInfo.brief = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (advertiserInfo.brief == JSONObject.NULL) {
            advertiserInfo.brief = "";
        }
    }

    /**
     * Builds on the given object, or on a new one when json is null, and returns it; a null
     * advertiserInfo throws NullPointerException when userId is read.
     */
    public static JSONObject toJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
        JSONObject target = json == null ? new JSONObject() : json;
        long userId = advertiserInfo.userId;
        if (userId != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), userId);
        }
        String userName = advertiserInfo.userName;
        // Strings are written only when non-null and non-empty, so a null userName is read back as
        // "".
        if (userName != null && !userName.equals("")) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), advertiserInfo.userName);
        }
        String rawUserName = advertiserInfo.rawUserName;
        if (rawUserName != null && !rawUserName.equals("")) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), advertiserInfo.rawUserName);
        }
        String userGender = advertiserInfo.userGender;
        if (userGender != null && !userGender.equals("")) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), advertiserInfo.userGender);
        }
        String portraitUrl = advertiserInfo.portraitUrl;
        if (portraitUrl != null && !portraitUrl.equals("")) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), advertiserInfo.portraitUrl);
        }
        String adAuthorText = advertiserInfo.adAuthorText;
        if (adAuthorText != null && !adAuthorText.equals("")) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), advertiserInfo.adAuthorText);
        }
        String authorIconGuide = advertiserInfo.authorIconGuide;
        if (authorIconGuide != null && !authorIconGuide.equals("")) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), advertiserInfo.authorIconGuide);
        }
        // Only true is written; false is left out, and fromJson reads the missing key back as
        // false.
        if (advertiserInfo.followed) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), advertiserInfo.followed);
        }
        // Negative counts are written; only 0 is omitted.
        if (advertiserInfo.fansCount != 0) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), advertiserInfo.fansCount);
        }
        String brief = advertiserInfo.brief;
        if (brief != null && !brief.equals("")) {
            JsonUtils.putValue(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), advertiserInfo.brief);
        }
        return target;
    }

    /**
     * A model of any other type makes this cast throw ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdInfo.AdvertiserInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdvertiserInfo) model, json);
    }
}
