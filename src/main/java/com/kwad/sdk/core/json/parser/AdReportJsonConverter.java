/*
 * Converts an AdReportInfo to and from an org.json JSONObject, one key per field. toJson copies a
 * field into the object only when it holds a non-default value, and parseJson reads every field
 * back with the opt getters, so a value left out on writing comes back as zero or an empty string.
 * Each key is computed at the point of use by StringDecryptor.decrypt, and the writer and reader
 * for a field must use the same key for the round trip to hold. The nested reportExtra model goes
 * out through JsonUtils.putJsonModel and comes back through AdReportExtra.parseJson. The two
 * overrides let generic JsonConverter callers reach these static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * Holds no state, and every call works only on the arguments it is given, so one instance can
 * serve any number of callers. The static toJson and parseJson carry the logic, and the instance
 * overrides at the bottom adapt them to the JsonConverter interface.
 */
public final class AdReportJsonConverter implements JsonConverter {
    /**
     * Writes the fields of adReportInfo into json and returns that same object, or a new one when
     * json is null. A field is skipped when it is 0 (numbers) or null or empty (strings), so the
     * output holds only what was set. For example, with templateType 3, an empty pageUrl and
     * playDuration 0, only the templateType key is added from those three. Keys already in a
     * passed-in json are never removed: if it held an entry for a field that is now 0, that entry
     * stays as it was. adReportInfo must not be null, because the first field read would throw
     * NullPointerException.
     */
    public static JSONObject toJson(com.kwad.sdk.core.report.AdReport.AdReportInfo adReportInfo, JSONObject json) {
        // A caller can pass null to get a new object, or pass an existing object to add these
        // fields alongside the keys it already has.
        if (json == null) {
            json = new JSONObject();
        }
        // Integer fields follow one pattern: read the field, test it against 0, and put it under
        // its key. A field equal to 0 gets no key, and parseJson turns the missing key back into 0
        // through optInt, so 0 survives the round trip without being stored.
        int templateType = adReportInfo.templateType;
        if (templateType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), templateType);
        }
        int sourcePage = adReportInfo.sourcePage;
        if (sourcePage != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sourcePage);
        }
        int pageIndex = adReportInfo.pageIndex;
        if (pageIndex != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pageIndex);
        }
        int videoPlayType = adReportInfo.videoPlayType;
        if (videoPlayType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoPlayType);
        }
        int pageScene = adReportInfo.pageScene;
        if (pageScene != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pageScene);
        }
        // String fields are written only when they are non-null and not equal to the empty string,
        // so null and "" both leave the key out. parseJson reads a missing key as "" through
        // optString, so a null field comes back as an empty string rather than null.
        String pageUrl = adReportInfo.pageUrl;
        if (pageUrl != null && !pageUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportInfo.pageUrl);
        }
        // Long fields use the same zero test as the int fields. The value goes in as a long and
        // parseJson reads it with optLong, so values beyond the int range are kept.
        long playDuration = adReportInfo.playDuration;
        if (playDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playDuration);
        }
        int playCount = adReportInfo.playCount;
        if (playCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playCount);
        }
        long totalDuration = adReportInfo.totalDuration;
        if (totalDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), totalDuration);
        }
        int adnType = adReportInfo.adnType;
        if (adnType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adnType);
        }
        String adnName = adReportInfo.adnName;
        if (adnName != null && !adnName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportInfo.adnName);
        }
        int adSlotType = adReportInfo.adSlotType;
        if (adSlotType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adSlotType);
        }
        int adStyle = adReportInfo.adStyle;
        if (adStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adStyle);
        }
        String appPackageName = adReportInfo.appPackageName;
        if (appPackageName != null && !appPackageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportInfo.appPackageName);
        }
        int interactionType = adReportInfo.interactionType;
        if (interactionType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), interactionType);
        }
        String landingPageUrl = adReportInfo.landingPageUrl;
        if (landingPageUrl != null && !landingPageUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportInfo.landingPageUrl);
        }
        int actionBarType = adReportInfo.actionBarType;
        if (actionBarType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), actionBarType);
        }
        int downloadSource = adReportInfo.downloadSource;
        if (downloadSource != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadSource);
        }
        int endCardType = adReportInfo.endCardType;
        if (endCardType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), endCardType);
        }
        String deeplinkUrl = adReportInfo.deeplinkUrl;
        if (deeplinkUrl != null && !deeplinkUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportInfo.deeplinkUrl);
        }
        String reportUrl = adReportInfo.reportUrl;
        if (reportUrl != null && !reportUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportInfo.reportUrl);
        }
        int pageStatus = adReportInfo.pageStatus;
        if (pageStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pageStatus);
        }
        int appStatus = adReportInfo.appStatus;
        if (appStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appStatus);
        }
        String extraInfo = adReportInfo.extraInfo;
        if (extraInfo != null && !extraInfo.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportInfo.extraInfo);
        }
        String clickExtra = adReportInfo.clickExtra;
        if (clickExtra != null && !clickExtra.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportInfo.clickExtra);
        }
        int playStatus = adReportInfo.playStatus;
        if (playStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playStatus);
        }
        int playMode = adReportInfo.playMode;
        if (playMode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), playMode);
        }
        long startTime = adReportInfo.startTime;
        if (startTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), startTime);
        }
        long endTime = adReportInfo.endTime;
        if (endTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), endTime);
        }
        long lastTime = adReportInfo.lastTime;
        if (lastTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), lastTime);
        }
        int dataFlag = adReportInfo.dataFlag;
        if (dataFlag != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), dataFlag);
        }
        int clickPosition = adReportInfo.clickPosition;
        if (clickPosition != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), clickPosition);
        }
        int clickArea = adReportInfo.clickArea;
        if (clickArea != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), clickArea);
        }
        int clickType = adReportInfo.clickType;
        if (clickType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), clickType);
        }
        // Unlike every other field, reportExtra is handed to putJsonModel without a guard. Whether
        // this key appears therefore depends on what that helper does with a null or empty model.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportInfo.reportExtra);
        int innerFlag = adReportInfo.innerFlag;
        if (innerFlag != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), innerFlag);
        }
        long timeStamp = adReportInfo.timeStamp;
        if (timeStamp != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timeStamp);
        }
        int videoWidth = adReportInfo.videoWidth;
        if (videoWidth != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoWidth);
        }
        int videoHeight = adReportInfo.videoHeight;
        if (videoHeight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), videoHeight);
        }
        int rate = adReportInfo.rate;
        if (rate != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rate);
        }
        // ratio is the only double field. The test compares against 0.0, so any non-zero fraction
        // such as 0.5 is written, while both 0.0 and -0.0 compare equal to 0 and are left out.
        double ratio = adReportInfo.ratio;
        if (ratio != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ratio);
        }
        String userCode = adReportInfo.userCode;
        if (userCode != null && !userCode.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportInfo.userCode);
        }
        int closeType = adReportInfo.closeType;
        if (closeType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), closeType);
        }
        int closeFlag = adReportInfo.closeFlag;
        if (closeFlag != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), closeFlag);
        }
        int adxResult = adReportInfo.adxResult;
        if (adxResult != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adxResult);
        }
        int reportFlag = adReportInfo.reportFlag;
        if (reportFlag != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), reportFlag);
        }
        int extraFlag = adReportInfo.extraFlag;
        if (extraFlag != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraFlag);
        }
        int actionFlag = adReportInfo.actionFlag;
        if (actionFlag != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), actionFlag);
        }
        int stateFlag = adReportInfo.stateFlag;
        if (stateFlag != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), stateFlag);
        }
        String extraText = adReportInfo.extraText;
        if (extraText != null && !extraText.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adReportInfo.extraText);
        }
        // Returns the object it filled. When the caller passed its own json, this is that same
        // object, so the caller can ignore the return value in that case.
        return json;
    }

    /**
     * Fills adReportInfo from json and overwrites every field it covers, not just those whose keys
     * are present. A missing key sets an int or long field to 0, a string field to "" and
     * reportExtra to a fresh object. Values held before the call are lost, so this cannot merge a
     * partial json into an existing object. adReportInfo must not be null when json is non-null.
     */
    public static void parseJson(com.kwad.sdk.core.report.AdReport.AdReportInfo adReportInfo, JSONObject json) {
        // A null json returns before any field is touched, so adReportInfo keeps every value it
        // had. An empty json, by contrast, resets them all.
        if (json == null) {
            return;
        }
        // optInt does not throw on a missing or mistyped key; it gives 0. It also parses a numeric
        // string, so "7" becomes 7 and loosely typed input still fills the field.
        adReportInfo.templateType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.sourcePage = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.pageIndex = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.videoPlayType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.pageScene = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optString returns "" for a missing key and the text form of any other value, so 12
        // becomes "12". The value read here is therefore never null.
        String pageUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.pageUrl = pageUrl;
        if (pageUrl == JSONObject.NULL) {
            adReportInfo.pageUrl = "";
        }
        // optLong truncates a floating value, so 12.9 reads as 12. A missing key yields 0,
        // matching toJson leaving zero longs out.
        adReportInfo.playDuration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.playCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.totalDuration = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.adnType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String adnName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.adnName = adnName;
        if (adnName == JSONObject.NULL) {
            adReportInfo.adnName = "";
        }
        adReportInfo.adSlotType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.adStyle = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String appPackageName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.appPackageName = appPackageName;
        if (appPackageName == JSONObject.NULL) {
            adReportInfo.appPackageName = "";
        }
        adReportInfo.interactionType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String landingPageUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.landingPageUrl = landingPageUrl;
        if (landingPageUrl == JSONObject.NULL) {
            adReportInfo.landingPageUrl = "";
        }
        adReportInfo.actionBarType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.downloadSource = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.endCardType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String deeplinkUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.deeplinkUrl = deeplinkUrl;
        if (deeplinkUrl == JSONObject.NULL) {
            adReportInfo.deeplinkUrl = "";
        }
        String reportUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.reportUrl = reportUrl;
        if (reportUrl == JSONObject.NULL) {
            adReportInfo.reportUrl = "";
        }
        adReportInfo.pageStatus = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.appStatus = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String extraInfo = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.extraInfo = extraInfo;
        if (extraInfo == JSONObject.NULL) {
            adReportInfo.extraInfo = "";
        }
        String clickExtra = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.clickExtra = clickExtra;
        if (clickExtra == JSONObject.NULL) {
            adReportInfo.clickExtra = "";
        }
        adReportInfo.playStatus = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.playMode = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.startTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.endTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.lastTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.dataFlag = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.clickPosition = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.clickArea = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.clickType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A new AdReportExtra is created on every call and replaces any previous one. After
        // parsing, reportExtra is therefore never null, even when json has no entry for it.
        adReportInfo.reportExtra = new com.kwad.sdk.core.report.model.AdReportExtra();
        // optJSONObject gives null when the key is missing or its value is not a JSON object. That
        // null goes straight to AdReportExtra.parseJson, so the nested model decides how to treat
        // it.
        adReportInfo.reportExtra.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        adReportInfo.innerFlag = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.timeStamp = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.videoWidth = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.videoHeight = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.rate = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // optDouble is the reader for the one double field, ratio. It reads a numeric string as
        // its number, so "0.5" gives 0.5.
        adReportInfo.ratio = json.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String userCode = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.userCode = userCode;
        if (userCode == JSONObject.NULL) {
            adReportInfo.userCode = "";
        }
        adReportInfo.closeType = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.closeFlag = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.adxResult = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.reportFlag = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.extraFlag = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.actionFlag = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.stateFlag = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // extraText is the last field read. A new field added to AdReportInfo needs a matching
        // write in toJson and a read here under the same key, or it will be dropped in one
        // direction.
        String extraText = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        adReportInfo.extraText = extraText;
        if (extraText == JSONObject.NULL) {
            adReportInfo.extraText = "";
        }
    }

    /**
     * Entry point for generic JsonConverter callers. The value must be an AdReportInfo; any other
     * JsonModel throws ClassCastException at the cast.
     */
    @Override
    public final void parseJson(JsonModel value, JSONObject json) {
        // The cast makes overload resolution pick the static parseJson that takes AdReportInfo.
        // Without it, this call would resolve to this same method and recurse until the stack
        // overflows.
        parseJson((com.kwad.sdk.core.report.AdReport.AdReportInfo) value, json);
    }

    /**
     * Adapter for writing. It returns whatever the static toJson returns, including a new object
     * when json is null.
     */
    @Override
    public final JSONObject toJson(JsonModel value, JSONObject json) {
        // As in parseJson above, the cast routes this call to the static toJson rather than back
        // into this override.
        return toJson((com.kwad.sdk.core.report.AdReport.AdReportInfo) value, json);
    }
}
