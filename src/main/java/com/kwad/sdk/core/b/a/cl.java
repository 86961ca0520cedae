/*
 * Maps the request model com.kwad.sdk.core.request.model.b to and from a JSONObject, with every
 * key built at run time by StringDecryptor.decrypt. The methods parseJson and toJson cast the
 * model and pass it to the static a and b. The model has many string fields, several int fields,
 * one long field (aup) and one JSONArray field (auj). The method a reads all of them, and b writes
 * them back in the same order, leaving out zeros and empty strings because a restores those as
 * defaults.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * Has no fields of its own, and all of its work happens in the static a and b, which act only on
 * their arguments.
 */
public final class cl implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // A model that is not com.kwad.sdk.core.request.model.b fails here with ClassCastException
        // before any field is read.
        a((com.kwad.sdk.core.request.model.b) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return b((com.kwad.sdk.core.request.model.b) model, jSONObject);
    }

    /**
     * Populates the model in place and overwrites every listed field even when its key is absent,
     * because optString then yields an empty string and optInt and optLong yield 0. As a result, a
     * model reused for a second, smaller JSON keeps no values from the first. A null JSONObject
     * returns before any assignment and leaves the model untouched.
     */
    public static void a(com.kwad.sdk.core.request.model.b requestModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        requestModel.amJ = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.amJ == JSONObject.NULL) {
            requestModel.amJ = "";
        }

        requestModel.atU = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.atU == JSONObject.NULL) {
            requestModel.atU = "";
        }

        requestModel.atV = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.atV == JSONObject.NULL) {
            requestModel.atV = "";
        }

        requestModel.atW = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.atW == JSONObject.NULL) {
            requestModel.atW = "";
        }

        requestModel.amK = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.amK == JSONObject.NULL) {
            requestModel.amK = "";
        }

        requestModel.atX = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.atX == JSONObject.NULL) {
            requestModel.atX = "";
        }

        requestModel.atY = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.atY == JSONObject.NULL) {
            requestModel.atY = "";
        }

        requestModel.Qc = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.Qc == JSONObject.NULL) {
            requestModel.Qc = "";
        }

        // Us and Uu are read as ints. optInt coerces a numeric string such as "3" to 3, while a
        // non-numeric string gives 0.
        requestModel.Us = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        requestModel.Uu = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        requestModel.atZ = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.atZ == JSONObject.NULL) {
            requestModel.atZ = "";
        }

        requestModel.Uv = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.Uv == JSONObject.NULL) {
            requestModel.Uv = "";
        }

        requestModel.Ux = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        requestModel.Uy = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        requestModel.aua = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        requestModel.aub = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        requestModel.auc = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.auc == JSONObject.NULL) {
            requestModel.auc = "";
        }

        requestModel.aud = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.aud == JSONObject.NULL) {
            requestModel.aud = "";
        }

        requestModel.aue = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.aue == JSONObject.NULL) {
            requestModel.aue = "";
        }

        requestModel.auf = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        requestModel.aug = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.aug == JSONObject.NULL) {
            requestModel.aug = "";
        }

        requestModel.Ur = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.Ur == JSONObject.NULL) {
            requestModel.Ur = "";
        }

        requestModel.auh = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.auh == JSONObject.NULL) {
            requestModel.auh = "";
        }

        requestModel.aui = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.aui == JSONObject.NULL) {
            requestModel.aui = "";
        }

        // auj is the only array field, and optJSONArray has no empty default, so a missing key or
        // a value that is not an array leaves auj null rather than empty.
        requestModel.auj = jSONObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        requestModel.auk = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.auk == JSONObject.NULL) {
            requestModel.auk = "";
        }

        requestModel.aul = jSONObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        requestModel.aum = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.aum == JSONObject.NULL) {
            requestModel.aum = "";
        }

        requestModel.aun = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.aun == JSONObject.NULL) {
            requestModel.aun = "";
        }

        requestModel.auo = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.auo == JSONObject.NULL) {
            requestModel.auo = "";
        }

        // aup is the only long field. Reading it with optLong keeps values beyond the int range,
        // such as 5000000000, at full width.
        requestModel.aup = jSONObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        requestModel.auq = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.auq == JSONObject.NULL) {
            requestModel.auq = "";
        }

        requestModel.aur = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (requestModel.aur == JSONObject.NULL) {
            requestModel.aur = "";
        }

    }

    /**
     * Reuses the caller's JSONObject when one is given, so these keys are added next to whatever
     * it already holds. A new object is created only when the argument is null.
     */
    public static JSONObject b(com.kwad.sdk.core.request.model.b requestModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Every string field uses this null-and-empty guard, so for amJ both null and an empty
        // string produce no key. After a round trip through a, the missing key comes back as an
        // empty string, so a null value is not preserved.
        if (requestModel.amJ != null && !requestModel.amJ.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.amJ);
        }

        if (requestModel.atU != null && !requestModel.atU.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.atU);
        }

        if (requestModel.atV != null && !requestModel.atV.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.atV);
        }

        if (requestModel.atW != null && !requestModel.atW.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.atW);
        }

        if (requestModel.amK != null && !requestModel.amK.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.amK);
        }

        if (requestModel.atX != null && !requestModel.atX.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.atX);
        }

        if (requestModel.atY != null && !requestModel.atY.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.atY);
        }

        if (requestModel.Qc != null && !requestModel.Qc.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.Qc);
        }

        // Int fields are skipped only when they are exactly 0, so a negative value such as -1 is
        // still written and read back unchanged.
        if (requestModel.Us != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.Us);
        }

        if (requestModel.Uu != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.Uu);
        }

        if (requestModel.atZ != null && !requestModel.atZ.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.atZ);
        }

        if (requestModel.Uv != null && !requestModel.Uv.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.Uv);
        }

        if (requestModel.Ux != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.Ux);
        }

        if (requestModel.Uy != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.Uy);
        }

        if (requestModel.aua != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.aua);
        }

        if (requestModel.aub != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.aub);
        }

        if (requestModel.auc != null && !requestModel.auc.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.auc);
        }

        if (requestModel.aud != null && !requestModel.aud.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.aud);
        }

        if (requestModel.aue != null && !requestModel.aue.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.aue);
        }

        if (requestModel.auf != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.auf);
        }

        if (requestModel.aug != null && !requestModel.aug.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.aug);
        }

        if (requestModel.Ur != null && !requestModel.Ur.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.Ur);
        }

        if (requestModel.auh != null && !requestModel.auh.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.auh);
        }

        if (requestModel.aui != null && !requestModel.aui.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.aui);
        }

        // Unlike every other field here, auj is written with no guard, so its key goes to putValue
        // even when auj is null. What the JSON then holds for that key depends on
        // JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.auj);
        if (requestModel.auk != null && !requestModel.auk.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.auk);
        }

        if (requestModel.aul != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.aul);
        }

        if (requestModel.aum != null && !requestModel.aum.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.aum);
        }

        if (requestModel.aun != null && !requestModel.aun.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.aun);
        }

        if (requestModel.auo != null && !requestModel.auo.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.auo);
        }

        // aup uses the same zero test as the int fields but on a long, so any nonzero value is
        // written, including one beyond the int range.
        if (requestModel.aup != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.aup);
        }

        if (requestModel.auq != null && !requestModel.auq.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.auq);
        }

        if (requestModel.aur != null && !requestModel.aur.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), requestModel.aur);
        }

        // When the caller passed a non-null object, this is that same object, so the caller's
        // reference already shows these writes.
        return jSONObject;
    }
}
