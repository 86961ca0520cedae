/*
 * Captures the photo id, ad style and content type of an ad template together with a click time,
 * and serializes part of that into a JSON string. Instances come from the no-argument constructor,
 * the two-argument constructor, or fromTemplate, which supplies the click time through
 * AdUtils.getClickTime.
 */
package com.kwad.sdk.contentalliance.clickinfo;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AdUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击参数
 */
public final class ClickInfo {
    /**
     * Starts at -1, so an instance from the no-argument constructor reports -1 until a click time
     * is assigned.
     */
    public long clickTime = -1;
    public long photoId;
    public long adStyle;
    public int contentType;

    public ClickInfo() {
    }

    public ClickInfo(@NonNull AdTemplate adTemplate, long clickTime) {
        this.photoId = AdTemplateHelper.getPhotoId(adTemplate);
        this.clickTime = clickTime;
        this.adStyle = AdTemplateHelper.getAdStyle(adTemplate);
        this.contentType = AdTemplateHelper.getContentType(adTemplate);
    }

    @NonNull
    public static ClickInfo fromTemplate(@NonNull AdTemplate adTemplate) {
        return new ClickInfo(adTemplate, AdUtils.getClickTime(adTemplate));
    }

    /**
     * @return ClickInfo 转化为json
     */
    public final String toJson() {
        // Only contentType and adStyle are written; photoId and clickTime are left out. A
        // JSONException is logged and the object built so far is still returned as text.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), contentType);
            jSONObject.put(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), adStyle);
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
        return jSONObject.toString();
    }
}
