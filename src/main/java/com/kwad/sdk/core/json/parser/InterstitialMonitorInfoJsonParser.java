/*
 * Carries an interstitial monitoring record between InterstitialMonitorInfo and a JSONObject. The
 * record holds status and type codes, load, render, download and playback durations, a download
 * size, an error code and message, creative and position ids, and a video URL, each under a key
 * from StringDecryptor.decrypt. parseJson assigns every field, so absent keys overwrite earlier
 * values with 0 or the empty string, while toJson writes only fields that differ from those
 * defaults, which makes the two methods symmetric. The JsonConverter overrides cast the generic
 * model and forward to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.monitor.InterstitialMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialMonitorInfoJsonParser implements JsonConverter {

    public static void parseJson(InterstitialMonitorInfo interstitialMonitorInfo, JSONObject jSONObject) {
        // A null object returns before any field is touched, but the model itself must be
        // non-null.
        if (jSONObject == null)
            return;
        // Integer and long fields use optInt and optLong, which yield 0 when the key is missing.
        interstitialMonitorInfo.status = jSONObject.optInt(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        interstitialMonitorInfo.type = jSONObject.optInt(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        interstitialMonitorInfo.loadDataTime = jSONObject.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        interstitialMonitorInfo.renderDuration = jSONObject.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        interstitialMonitorInfo.renderType = jSONObject.optInt(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        interstitialMonitorInfo.expectedRenderType = jSONObject.optInt(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        interstitialMonitorInfo.materialType = jSONObject.optInt(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        interstitialMonitorInfo.downloadDuration = jSONObject.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        interstitialMonitorInfo.downloadType = jSONObject.optInt(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        interstitialMonitorInfo.downloadSize = jSONObject.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        interstitialMonitorInfo.errorCode = jSONObject.optInt(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        // optString yields the empty string for a missing key, which matches the empty-string
        // check that toJson uses to skip this field.
        interstitialMonitorInfo.errorMsg = jSONObject.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        if (interstitialMonitorInfo.errorMsg == JSONObject.NULL)
            interstitialMonitorInfo.errorMsg = "";
        interstitialMonitorInfo.creativeId = jSONObject.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        // The video URL follows the same missing-key rule as the error message.
        interstitialMonitorInfo.videoUrl = jSONObject.optString(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        if (interstitialMonitorInfo.videoUrl == JSONObject.NULL)
            interstitialMonitorInfo.videoUrl = "";
        interstitialMonitorInfo.videoDuration = jSONObject.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        interstitialMonitorInfo.posId = jSONObject.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
        interstitialMonitorInfo.playStartedDuration = jSONObject.optLong(StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }));
    }

    public static JSONObject toJson(InterstitialMonitorInfo interstitialMonitorInfo, JSONObject jSONObject) {
        // A supplied object gains these keys in place and is the one returned, while null yields a
        // new object.
        if (jSONObject == null)
            jSONObject = new JSONObject();
        // Each numeric field is written only when nonzero, so status 0 with type 3 produces just
        // the type key, and a reader then gets status 0 back from optInt.
        if (interstitialMonitorInfo.status != 0)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.status);
        if (interstitialMonitorInfo.type != 0)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.type);
        if (interstitialMonitorInfo.loadDataTime != 0L)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.loadDataTime);
        if (interstitialMonitorInfo.renderDuration != 0L)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.renderDuration);
        if (interstitialMonitorInfo.renderType != 0)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.renderType);
        if (interstitialMonitorInfo.expectedRenderType != 0)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.expectedRenderType);
        if (interstitialMonitorInfo.materialType != 0)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.materialType);
        if (interstitialMonitorInfo.downloadDuration != 0L)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.downloadDuration);
        if (interstitialMonitorInfo.downloadType != 0)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.downloadType);
        if (interstitialMonitorInfo.downloadSize != 0L)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.downloadSize);
        if (interstitialMonitorInfo.errorCode != 0)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.errorCode);
        // Strings are skipped when null or empty, and both cases read back as the empty string
        // from optString.
        if (interstitialMonitorInfo.errorMsg != null && !interstitialMonitorInfo.errorMsg.equals(""))
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.errorMsg);
        if (interstitialMonitorInfo.creativeId != 0L)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.creativeId);
        if (interstitialMonitorInfo.videoUrl != null && !interstitialMonitorInfo.videoUrl.equals(""))
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.videoUrl);
        if (interstitialMonitorInfo.videoDuration != 0L)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.videoDuration);
        if (interstitialMonitorInfo.posId != 0L)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.posId);
        // No key is written for a zero playStartedDuration, so a model with every field at its
        // default yields an empty object.
        if (interstitialMonitorInfo.playStartedDuration != 0L)
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[] {  }, new byte[] {  }), interstitialMonitorInfo.playStartedDuration);
        return jSONObject;
    }

    /**
     * A model that is not an InterstitialMonitorInfo makes the cast throw ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((InterstitialMonitorInfo)model, json);
    }

    /**
     * Returns the same object that the static toJson returns, which is the caller's object or a
     * new one.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((InterstitialMonitorInfo)model, json);
    }
}
