/*
 * Converts an AdMatrixInfo.AdDataV2 to and from a JSONObject: one list of template entries plus 35
 * nested sub-models, each stored under its own key. The JsonConverter methods parseJson and toJson
 * only cast the model and hand it to the static parseAdMatrixInfo and buildAdMatrixJson, where all
 * the work happens. Reading visits the fields in a fixed order, fetches each subtree with a key
 * returned by StringDecryptor.decrypt, builds a fresh sub-model and lets that model parse its own
 * subtree. Writing visits the same fields in the same order and passes each value to JsonUtils.
 * The class holds no fields, so calls share no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final and stateless; the static methods can be called directly without an instance when the
 * caller already holds a typed AdDataV2.
 */
public final class AdMatrixParser implements JsonConverter {
   // JSON keys are kept encrypted and decoded at runtime.
   public static void parseAdMatrixInfo(AdMatrixInfo.AdDataV2 adMatrixInfo, JSONObject json) {
      // A null json returns at once and leaves every field of the model exactly as it was. A
      // non-null json replaces all fields, even those whose keys are absent.
      if (json != null) {
         // A new list is assigned before the array is looked up, so a missing or non-array entry
         // still leaves an empty list rather than null or the previous contents.
         adMatrixInfo.templateDataList = new ArrayList<>();
         // optJSONArray returns null both when the key is absent and when its value is not an
         // array, so both cases take the same path.
         JSONArray templateDataListArray = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         if (templateDataListArray != null) {
            // One TemplateData is added per array slot, so the list length always equals the array
            // length. For example, [{...}, 7, {...}] gives three entries.
            for (int i = 0; i < templateDataListArray.length(); i++) {
               AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
               // optJSONObject yields null for any slot that is not an object, such as the 7 in
               // that example. That entry is still built and added; what it holds then depends on
               // TemplateData.parseJson receiving null.
               templateData.parseJson(templateDataListArray.optJSONObject(i));
               adMatrixInfo.templateDataList.add(templateData);
            }
         }

         // From here on, each pair follows one pattern: construct a new sub-model, then let it
         // parse the object under its key. The object is created even when the key is missing, so
         // these fields are not left null after a non-null json.
         adMatrixInfo.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
         // Each key comes from its own decrypt call. The key used here must match the one in the
         // matching line of buildAdMatrixJson, or a write followed by a read loses that field.
         adMatrixInfo.bottomBannerInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
         adMatrixInfo.actionBarInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
         adMatrixInfo.aggregationCardInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         // Several fields share the BaseMatrixTemplate type but read different keys; the type
         // alone does not tell them apart, only their position and key do.
         adMatrixInfo.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adMatrixInfo.halfCardInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.endCardInfo = new AdMatrixInfo.EndCardInfo();
         adMatrixInfo.endCardInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
         adMatrixInfo.interstitialCardInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         // feedInfo and the two adUnionFeedLive fields below all use FeedInfo, each parsed from a
         // separate subtree.
         adMatrixInfo.feedInfo = new AdMatrixInfo.FeedInfo();
         adMatrixInfo.feedInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
         adMatrixInfo.adUnionFeedLiveMediaInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
         adMatrixInfo.adUnionFeedLiveTemplateInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adMatrixInfo.complianceCardInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adMatrixInfo.downloadConfirmCardInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.splashInfo = new AdMatrixInfo.SplashInfo();
         adMatrixInfo.splashInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
         adMatrixInfo.neoVideoInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
         adMatrixInfo.fullScreenInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adMatrixInfo.middleTKCardInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adMatrixInfo.actionBarTKInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adMatrixInfo.topBarTKInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         // The splash and top-floor TK models below each have their own subclass, unlike the plain
         // BaseMatrixTemplate fields around them.
         adMatrixInfo.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
         adMatrixInfo.splashPlayCardTKInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
         adMatrixInfo.splashEndCardTKInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
         adMatrixInfo.topFloorTKInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
         adMatrixInfo.activityMiddlePageInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adMatrixInfo.confirmTKInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adMatrixInfo.playendTKInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adMatrixInfo.activityTKInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adMatrixInfo.neoTKInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
         adMatrixInfo.rewardVideoInteractInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
         adMatrixInfo.rewardVideoTaskInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         // The field name carries an m prefix unlike its neighbours; it is read and written under
         // its own key like the rest.
         adMatrixInfo.mRewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
         adMatrixInfo.mRewardWebTaskCloseInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
         adMatrixInfo.merchantLiveReservationInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.pushTKInfo = new AdMatrixInfo.PushTKInfo();
         adMatrixInfo.pushTKInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adMatrixInfo.splashActionBarInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         adMatrixInfo.videoLiveTKInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
         adMatrixInfo.preLandingPageTKInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
         adMatrixInfo.installedActivateInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         adMatrixInfo.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
         // This is the last of the 35 sub-models; adding a field means adding a pair here and a
         // matching put in buildAdMatrixJson.
         adMatrixInfo.videoImageTKInfo.parseJson(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
      }
   }

   /**
    * Writes the model into json and returns the object that was written to. A null adMatrixInfo
    * throws NullPointerException on the first field read.
    */
   public static JSONObject buildAdMatrixJson(AdMatrixInfo.AdDataV2 adMatrixInfo, JSONObject json) {
      // With a null json a new object is created. Otherwise the caller's object is filled in place
      // and any existing entry with the same key is overwritten.
      if (json == null) {
         json = new JSONObject();
      }

      // templateDataList is the only field passed to putValue, because it is a list rather than a
      // single JsonModel.
      JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.templateDataList);
      // Every remaining field goes through putModel in the same order as parseAdMatrixInfo. How a
      // null field is written is left to JsonUtils.putModel.
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.bottomBannerInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.actionBarInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.aggregationCardInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.halfCardInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.endCardInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.interstitialCardInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.feedInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.adUnionFeedLiveMediaInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.adUnionFeedLiveTemplateInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.complianceCardInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.downloadConfirmCardInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.splashInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.neoVideoInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.fullScreenInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.middleTKCardInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.actionBarTKInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.topBarTKInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.splashPlayCardTKInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.splashEndCardTKInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.topFloorTKInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.activityMiddlePageInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.confirmTKInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.playendTKInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.activityTKInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.neoTKInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.rewardVideoInteractInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.rewardVideoTaskInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.mRewardWebTaskCloseInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.merchantLiveReservationInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.pushTKInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.splashActionBarInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.videoLiveTKInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.preLandingPageTKInfo);
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.installedActivateInfo);
      // Last key written; it must stay in step with the last read in parseAdMatrixInfo.
      JsonUtils.putModel(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adMatrixInfo.videoImageTKInfo);
      // The returned reference is the caller's json when one was passed, so callers may ignore the
      // return value in that case.
      return json;
   }

   /**
    * Entry point used through the JsonConverter interface. Passing any other JsonModel subtype
    * throws ClassCastException at the cast.
    */
   @Override
   public final void parseJson(JsonModel structure, JSONObject json) {
      // A null structure passes the cast. It then throws NullPointerException only when json is
      // non-null, because a null json returns before any field is touched.
      parseAdMatrixInfo((AdMatrixInfo.AdDataV2)structure, json);
   }

   /**
    * Mirror of parseJson for writing; the cast has the same ClassCastException rule for other
    * model types.
    */
   @Override
   public final JSONObject toJson(JsonModel structure, JSONObject json) {
      // A null structure passes the cast but throws NullPointerException as soon as its first
      // field is read.
      return buildAdMatrixJson((AdMatrixInfo.AdDataV2)structure, json);
   }
}
