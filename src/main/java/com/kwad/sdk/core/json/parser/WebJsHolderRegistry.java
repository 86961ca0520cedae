/*
 * Fills the holder map returned by JsonHolderRegistry.getHolderMap with converters keyed by model
 * class. Most of the classes live in the webview packages; a few come from the sdk info, version
 * and ad-record packages. Each statement fetches the map and puts a Class object as the key with a
 * newly constructed converter as the value. The map ends up pairing each listed class with the
 * instance created here. The method has no state or logic of its own: its whole effect is these
 * entries, made in source order. The annotation names JsonHolderRegistry as the invoker class and
 * registerHolder as the method id.
 */
package com.kwad.sdk.core.json.parser;

import com.ksad.annotation.invoker.InvokeBy;

/**
 * Declares nothing but the static method below, so the class serves as a holder for it and is
 * never instantiated by the shown code.
 */
public final class WebJsHolderRegistry {
   // Registers the JSON converter of each web bridge model class.
   @InvokeBy(
      invokerClass = JsonHolderRegistry.class,
      methodId = "registerHolder"
   )
   public static void registerHolder() {
      // Class keys compare by identity. Each entry is tied to that exact class, not to its
      // subclasses or to another class with the same simple name.
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.live.LiveStatusParams.class, new LiveStatusConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.payload.PayloadParams.class, new PayloadParamsConverter());
      // Fully qualified names are written out because several models share a simple name.
      // WebViewState, for example, exists in the jsbridge.model, bridge.model and handler.model
      // packages. A single import could name only one of them, and each is a separate key.
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jsbridge.model.WebViewState.class, new WebViewStateJsonParser());
      // This bridge.model WebViewState is a different key from the jsbridge.model class on the
      // line above, so the two entries stand side by side with different converters.
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.bridge.model.WebViewState.class, new WebViewIntJsonParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.bridge.model.WebViewStatus.class, new WebViewStatusJson());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.PageStatusHandler.PageStatusParams.class, new PageStatusParamsConverter());
      // A nested class such as PlayableExtraData is its own Class key, distinct from its enclosing
      // handler. Registering the handler would not cover the data type it contains.
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler.PlayableExtraData.class, new PlayableExtraJsonParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.bridge.model.WebViewValue.class, new WebViewValueJsonParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.handler.params.WebViewDataParams.class, new DataWrapperParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.handler.model.RewardInfo.class, new RewardInfoConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.handler.params.LabelParams.class, new LabelParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.bridge.model.WebPageState.class, new WebPageStateParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.card.entity.PageEventModel.class, new PageEventModelConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.KeyValueJsHandler.KeyValueData.class, new KeyValueParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.JsParamsHandler.JsParams.class, new JsParamsParser());
      // ExtraInfoItem is a nested class from the sdk info package rather than the webview
      // packages. Its converter is registered in the same map as the bridge models.
      JsonHolderRegistry.getHolderMap().put(com.kwad.sdk.info.ExtraInfo.ExtraInfoItem.class, new ExtraInfoJsonParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.display.CountParams.class, new CountParamsConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.CreativeInfoHandler.JsAdInfo.class, new JsAdInfoJsonParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.handler.action.StateHandler.StateInfo.class, new WebViewHandlerJsonParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.AppInfoHandler.JsAppInfo.class, new JsAppInfoJsonParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.data.WebViewParams.class, new WebViewParamsJsonHolder());
      // The nested item type and its enclosing AdLiveMessageInfoList (registered further down)
      // each get their own converter. The list class and the item class therefore resolve
      // separately, whatever order they appear in here.
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo.class, new AdLiveMessageItemInfoConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.class, new WebCardVideoPositionParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.display.TextParams.class, new TextParamsConverter());
      // SdkInfo, like SdkVersionInfo and AdBaseInfo below, is keyed by a model outside the webview
      // tree. The map is therefore not limited to bridge payloads.
      JsonHolderRegistry.getHolderMap().put(com.kwad.sdk.info.model.SdkInfo.class, new SdkInfoJson());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.model.AdInfoModel.class, new StatsJsonHolder());
      // AppStatusHandler contributes two nested classes, AppInfo here and AppStatus further down,
      // each with its own converter. Sharing an enclosing class does not make them share an entry.
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo.class, new JsAppInfoParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.card.entity.WebViewStateInfo.class, new WebViewStateParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.handler.params.JsSceneParams.class, new JsSceneParamsConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.sdk.version.model.SdkVersionInfo.class, new SdkVersionInfoParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.handler.model.UrlTitleModel.class, new UrlTitleJsonHolder());
      // JsAppHandler.JsAppInfo is a different key from AppInfoHandler.JsAppInfo registered
      // earlier. The two share a simple name but are nested in different handlers.
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.JsAppHandler.JsAppInfo.class, new JsAppInfoConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.AppInstallHandler.AppInstallParams.class, new AppPackageJsonConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.data.WebViewPair.class, new WebViewPairJsonHolder());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.IntValueJsHandler.IntValueData.class, new IntValueInfoParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.class, new AdLiveMessageInfoListConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.data.DataParams.class, new DataParamsConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.LiveStatusNotifier.LiveStatusInfo.class, new LiveStatusParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatusParams.class, new JsStatusParamsConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.bridge.model.WebViewError.class, new WebViewErrorJsonParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.content.ContentParams.class, new ContentParamsConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.bridge.model.WebViewField.class, new WebViewFieldJson());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.extra.AdExtraInfo.class, new AdExtraInfoJsonParser());
      // bridge.model WebViewParams and data WebViewParams are distinct classes and get separate
      // converters; only the package tells them apart.
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.bridge.model.WebViewParams.class, new WebViewParamsParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.handler.model.WebViewMessage.class, new WebViewMessageJsonParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.bridge.model.WebViewPayload.class, new WebViewPayloadJson());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.card.entity.WebViewState2.class, new WebViewStateJsonParser2());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.AppStatusHandler.AppStatus.class, new JsStatusParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.handler.params.JsResultParams.class, new JsResultParamsConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.handler.model.WebViewState.class, new WebViewStateJsonParser3());
      // WebViewStateInfo also appears under card.entity earlier in the list. This bridge.model
      // class is a separate key with its own converter.
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.bridge.model.WebViewStateInfo.class, new WebViewStateParser2());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.card.entity.WebViewState3.class, new WebViewStateJsonConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityInfo.class, new VisibilityJson());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.bridge.model.WebViewSize.class, new WebViewSizeHolder());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.JsIntHandler.JsIntParams.class, new JsIntParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.action.JsHandlerParams.class, new JsHandlerTypeSerializer());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.app.PackageNameParams.class, new PackageNameSerializer());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener.AdLiveItemShopInfo.class, new LiveShopInfoParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.card.entity.WebViewTemplate.class, new TemplateJsonParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.handler.model.WebViewState.class, new WebViewStateJson());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.handler.model.IntValueModel.class, new IntValueJsonHolder());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.DownloadStatusHandler.DownloadStatus2.class, new DownloadStatusParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.JsAppHandler.JsRewardParams.class, new JsRewardParamsConverter());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.DeviceInfoHandler.DeviceInfo.class, new AppDeviceInfoJsonParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.StatusHandler.StatusResult.class, new StatusResultJsonHolder());
      // Nesting here is two levels deep: KSAdJSCornerModel sits inside VideoPosition, which has
      // its own entry above. Each level needs its own put to be found by class.
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel.class, new CornerModelParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.sdk.ad.record.model.AdBaseInfo.class, new BaseInfoJsonParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.DownloadStatusHandler.WebViewStringParams.class, new HandlerStringParser());
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.WebJsStatusHandler.JsStatus.class, new WebJsStatusParser());
      // A new model needs its own line here, pairing its exact class with a converter built for
      // it. The converters shown alongside cast the JsonModel they receive straight to one type,
      // so pairing a converter with the wrong class would throw ClassCastException when that
      // converter is used.
      JsonHolderRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeInfo.class, new CreativeIdJson());
   }
}
