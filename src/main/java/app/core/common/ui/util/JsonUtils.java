/*
 * Shares one Gson instance with default settings for turning objects into JSON strings and back.
 */
package app.core.common.ui.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

public class JsonUtils {

  /**
   * The field is public and non-final, so reassigning it changes the behaviour of every later
   * toJson and fromJson call.
   */
  public static Gson gson = new GsonBuilder().create();

  public static String toJson(Object object) {
    return gson.toJson(object);
  }

  /**
   * Malformed input surfaces as a JsonParseException subtype thrown by Gson.
   */
  public static <T> T fromJson(String json, Class<T> cls) throws JsonParseException {
    return gson.fromJson(json, cls);
  }
}
