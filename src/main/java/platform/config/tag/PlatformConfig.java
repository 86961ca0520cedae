package platform.config.tag;

import android.text.TextUtils;

/** Builds the tag that a report carries from its parts, "a_b_c", leaving out empty parts. */
public class PlatformConfig {
    public static String buildTag(String... parts) {
        StringBuilder tag = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (tag.length() > 0) {
                    tag.append('_');
                }
                tag.append(part);
            }
        }
        return tag.toString();
    }
}
