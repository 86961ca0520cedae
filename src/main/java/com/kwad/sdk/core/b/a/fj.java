package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.t;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class fj implements d_2 {
    public static void a(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            return;
        }
        materialSize.width = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        materialSize.height = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject b(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (materialSize.width != 0) {
            t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialSize.width);
        }
        if (materialSize.height != 0) {
            t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), materialSize.height);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 model, JSONObject json) {
        a((AdInfo.MaterialSize) model, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdInfo.MaterialSize) model, json);
    }
}
