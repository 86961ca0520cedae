package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** Read and written by {@link com.kwad.sdk.core.b.a.cl}. */
public class b implements JsonModel {
    public String amJ;
    public String atU;
    public String atV;
    public String atW;
    public String amK;
    public String atX;
    public String atY;
    public String Qc;
    public int Us;
    public int Uu;
    public String atZ;
    public String Uv;
    public int Ux;
    public int Uy;
    public int aua;
    public int aub;
    public String auc;
    public String aud;
    public String aue;
    public int auf;
    public String aug;
    public String Ur;
    public String auh;
    public String aui;
    public org.json.JSONArray auj;
    public String auk;
    public int aul;
    public String aum;
    public String aun;
    public String auo;
    public long aup;
    public String auq;
    public String aur;

    @Override
    public void parseJson(JSONObject json) {
        new com.kwad.sdk.core.b.a.cl().parseJson(this, json);
    }

    @Override
    public JSONObject toJson() {
        return new com.kwad.sdk.core.b.a.cl().toJson(this, new JSONObject());
    }
}
