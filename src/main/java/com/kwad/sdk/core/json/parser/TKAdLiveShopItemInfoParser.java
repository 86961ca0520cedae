/*
 * Converts a TKAdLiveShopItemInfo to and from a JSONObject. It has four string fields, including
 * price, which is kept as a string rather than a number. Reading overwrites all four, and each
 * falls back to the empty string when its key is absent. Writing adds only the non-empty fields,
 * so an empty field and a missing key are treated alike. parseJson and toJson cast the model and
 * forward to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class TKAdLiveShopItemInfoParser implements JsonConverter {
    public static void readShopItem(TKAdLiveShopItemInfo shopItem, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each key is looked up on its own, so one missing key does not affect the other three
        // fields.
        shopItem.itemId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (shopItem.itemId == JSONObject.NULL) {
            shopItem.itemId = "";
        }
        shopItem.imageUrl = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (shopItem.imageUrl == JSONObject.NULL) {
            shopItem.imageUrl = "";
        }
        shopItem.title = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (shopItem.title == JSONObject.NULL) {
            shopItem.title = "";
        }
        shopItem.price = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (shopItem.price == JSONObject.NULL) {
            shopItem.price = "";
        }
    }

    public static JSONObject writeShopItem(TKAdLiveShopItemInfo shopItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is skipped when null or empty. For example, an item with title "" and price
        // "9.9" gives an object that has the price key but no title key.
        if (shopItem.itemId != null && !shopItem.itemId.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), shopItem.itemId);
        }
        if (shopItem.imageUrl != null && !shopItem.imageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), shopItem.imageUrl);
        }
        if (shopItem.title != null && !shopItem.title.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), shopItem.title);
        }
        if (shopItem.price != null && !shopItem.price.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), shopItem.price);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException for any model other than TKAdLiveShopItemInfo.
        readShopItem((TKAdLiveShopItemInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeShopItem((TKAdLiveShopItemInfo) jsonModel, json);
    }
}
