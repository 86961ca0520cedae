package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ff implements d_2 {
    public static void a(com.kwad.components.ad.fullscreen.b.b model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.gd = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        model.ge = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject b(com.kwad.components.ad.fullscreen.b.b model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.gd != 0) {
            t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.gd);
        }
        if (model.ge != 0) {
            t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.ge);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.ad.fullscreen.b.b) model, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.components.ad.fullscreen.b.b) model, json);
    }
}
