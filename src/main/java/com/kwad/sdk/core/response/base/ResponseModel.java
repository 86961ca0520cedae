package com.kwad.sdk.core.response.base;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.json.parser.JsonHolderRegistry;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A {@code @KsJson} model: it reads and writes itself through the converter that
 * {@link JsonHolderRegistry} holds for its class; a model with none is read and written
 * field by field under its fields' names.
 */
public abstract class ResponseModel implements JsonModel {

    @Override
    public void parseJson(JSONObject json) {
        JsonConverter converter = JsonHolderRegistry.getHolderMap().get(getClass());
        if (converter != null) {
            converter.parseJson(this, json);
            return;
        }
        if (json == null) {
            return;
        }
        for (Field field : getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !json.has(field.getName())) {
                continue;
            }
            try {
                Class<?> type = field.getType();
                String name = field.getName();
                if (type == int.class) {
                    field.setInt(this, json.optInt(name));
                } else if (type == long.class) {
                    field.setLong(this, json.optLong(name));
                } else if (type == boolean.class) {
                    field.setBoolean(this, json.optBoolean(name));
                } else if (type == double.class) {
                    field.setDouble(this, json.optDouble(name));
                } else if (type == float.class) {
                    field.setFloat(this, (float) json.optDouble(name));
                } else if (type == String.class) {
                    field.set(this, json.optString(name));
                }
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    @Override
    public JSONObject toJson() {
        JsonConverter converter = JsonHolderRegistry.getHolderMap().get(getClass());
        JSONObject json = new JSONObject();
        if (converter != null) {
            return converter.toJson(this, json);
        }
        for (Field field : getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(this);
                if (value == null || value instanceof Number || value instanceof Boolean || value instanceof String) {
                    json.putOpt(field.getName(), value);
                }
            } catch (IllegalAccessException | JSONException ignored) {
            }
        }
        return json;
    }
}
