package app.core.shared.ui.components;

import android.content.Context;

import org.json.JSONObject;

/** Base of a server answer: the address it was asked from, or the context and the JSON it was read from. */
public class AdBase {
    public String url;
    public Context context;

    public AdBase(String url) {
        this.url = url;
    }

    public AdBase(Context context, JSONObject object) {
        this.context = context;
    }
}
