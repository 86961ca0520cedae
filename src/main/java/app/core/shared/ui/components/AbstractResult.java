/*
 * Base for a result held either as plain text or as a JSON object with its context.
 */
package app.core.shared.ui.components;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public abstract class AbstractResult implements Reportable {
    public Context context;
    public JSONObject json;
    public String text;

    static {
        StringDecryptor.decrypt(new byte[]{98}, new byte[]{});
    }

    public AbstractResult(String text) {
        this.text = text;
    }

    public AbstractResult(Context context, JSONObject json) {
        this.context = context;
        this.json = json;
        if(this.json!=null) {
            // For JSON input, text holds the JSON's string form. A null json leaves text null.
            this.text = json.toString();
        }
    }
}
