package app.tagging.core.upload;

import java.util.HashMap;
import java.util.Map;

/**
 * The tag server's answer: the user's tag status, a token, the app id it was stored under and
 * the tag headers to keep.
 */
public class UploadResponse {
    public String token;
    public int status;
    public String appId;
    public Map<String, String> headers = new HashMap<>();
}
