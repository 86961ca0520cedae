/*
 * Maps the base fields of a PhotoInfo.BaseInfo to and from JSON: the photo id, text fields such as
 * title, share URL and description, and counters and times held as longs. The converter methods
 * cast the generic model and pass it to the static helpers. The helpers look up every key through
 * StringDecryptor.decrypt. The parse side reads each field unconditionally. The write side skips
 * zero numbers and empty strings, except for the watermark position.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PhotoBaseInfoJson
  implements JsonConverter
{
  /**
   * A null object returns at once and leaves every field as it was. Otherwise all fields are
   * overwritten in the order listed.
   */
  public static void fillPhotoBaseInfo(PhotoInfo.BaseInfo paramBaseInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optLong returns 0 for a missing or non-numeric key. That 0 is the same value
    // photoBaseInfoToJson skips, so an absent id round-trips as absent.
    paramBaseInfo.photoId = paramJSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    paramBaseInfo.sdkExtraData = paramJSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (paramBaseInfo.sdkExtraData == JSONObject.NULL) {
      paramBaseInfo.sdkExtraData = "";
    }
    paramBaseInfo.title = paramJSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (paramBaseInfo.title == JSONObject.NULL) {
      paramBaseInfo.title = "";
    }
    paramBaseInfo.shareUrl = paramJSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (paramBaseInfo.shareUrl == JSONObject.NULL) {
      paramBaseInfo.shareUrl = "";
    }
    // waterMarkPosition is the one field here with an explicit fallback, parsed by new Integer
    // from a decrypted string. If that string is not a valid integer, new Integer throws
    // NumberFormatException before the remaining fields are read.
    paramBaseInfo.waterMarkPosition = paramJSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Integer(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).intValue());
    paramBaseInfo.recoExt = paramJSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (paramBaseInfo.recoExt == JSONObject.NULL) {
      paramBaseInfo.recoExt = "";
    }
    // The counters and createTime all default to 0 when their key is missing.
    paramBaseInfo.likeCount = paramJSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    paramBaseInfo.commentCount = paramJSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    paramBaseInfo.viewCount = paramJSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    paramBaseInfo.createTime = paramJSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    paramBaseInfo.videoDesc = paramJSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (paramBaseInfo.videoDesc == JSONObject.NULL) {
      paramBaseInfo.videoDesc = "";
    }
    paramBaseInfo.playTimes = paramJSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    paramBaseInfo.videoUrlCacheTime = paramJSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    paramBaseInfo.contentSourceType = paramJSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
  }
  
  /**
   * Writes into the given object, or a new one when null, and returns it. Each long or int field
   * is written only when it is non-zero, and each string only when it is non-null and non-empty.
   */
  public static JSONObject photoBaseInfoToJson(PhotoInfo.BaseInfo paramBaseInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Example: a photoId of 0 writes no key, while a photoId of 42 writes 42.
    if (paramBaseInfo.photoId != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseInfo.photoId);
    }
    if ((paramBaseInfo.sdkExtraData != null) && (!paramBaseInfo.sdkExtraData.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseInfo.sdkExtraData);
    }
    if ((paramBaseInfo.title != null) && (!paramBaseInfo.title.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseInfo.title);
    }
    if ((paramBaseInfo.shareUrl != null) && (!paramBaseInfo.shareUrl.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseInfo.shareUrl);
    }
    // waterMarkPosition is written even when it is 0, because its parse-side default comes from
    // the decrypted string rather than 0. Dropping it could change the value read back.
    JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseInfo.waterMarkPosition);
    if ((paramBaseInfo.recoExt != null) && (!paramBaseInfo.recoExt.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseInfo.recoExt);
    }
    if (paramBaseInfo.likeCount != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseInfo.likeCount);
    }
    if (paramBaseInfo.commentCount != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseInfo.commentCount);
    }
    if (paramBaseInfo.viewCount != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseInfo.viewCount);
    }
    if (paramBaseInfo.createTime != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseInfo.createTime);
    }
    if ((paramBaseInfo.videoDesc != null) && (!paramBaseInfo.videoDesc.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseInfo.videoDesc);
    }
    if (paramBaseInfo.playTimes != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseInfo.playTimes);
    }
    if (paramBaseInfo.videoUrlCacheTime != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseInfo.videoUrlCacheTime);
    }
    // contentSourceType is an int compared with 0, while the fields above are longs compared with
    // 0L.
    if (paramBaseInfo.contentSourceType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), paramBaseInfo.contentSourceType);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillPhotoBaseInfo((PhotoInfo.BaseInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return photoBaseInfoToJson((PhotoInfo.BaseInfo) paramJsonModel, paramJSONObject);
  }
}
