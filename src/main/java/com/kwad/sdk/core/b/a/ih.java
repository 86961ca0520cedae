package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class ih implements d_2 {
    public static void a(com.kwad.sdk.m.k.a.a_2 item, JSONObject json) {
        if (json == null) {
            return;
        }
        item.aMV = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (item.aMV == JSONObject.NULL) {
            item.aMV = "";
        }
        item.aMW = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (item.aMW == JSONObject.NULL) {
            item.aMW = "";
        }
    }

    public static JSONObject b(com.kwad.sdk.m.k.a.a_2 item, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (item.aMV != null && !item.aMV.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), item.aMV);
        }
        if (item.aMW != null && !item.aMW.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), item.aMW);
        }
        return json;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.m.k.a.a_2) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.sdk.m.k.a.a_2) model, json);
    }
}
