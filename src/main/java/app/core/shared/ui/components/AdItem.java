package app.core.shared.ui.components;

import android.content.Context;

import org.json.JSONObject;

/**
 * The feedback server's answer to an image upload: the kind of thing it stored ({@code type}) and the
 * address under which it keeps it ({@code body}), which the feedback text then names.
 */
public class AdItem extends AbstractResult {
    public static final String TYPE_IMAGE = "image";

    public String type;
    public String body;

    public AdItem(Context context, JSONObject json) {
        super(context, json);
        type = json.optString("type");
        body = json.optString("body");
    }

    public boolean matchesType() {
        return TYPE_IMAGE.equals(type) && !body.isEmpty();
    }

    public String getBody() {
        return body;
    }
}
