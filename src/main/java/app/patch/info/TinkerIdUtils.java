/*
 * Reads the Tinker ID from the app manifest and cuts a leading prefix when one is present. A
 * missing ID gives an empty string.
 */
package app.patch.info;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import app.ui.splash.progress.StringDecryptor;

import app.context.AppInfo;

public class TinkerIdUtils
{
    public static String getTinkerId()
    {
        String raw = ShareTinkerInternals.getManifestTinkerID(AppInfo.getContext());
        return stripTinkerPrefix(raw);
    }

    @NonNull
    public static String stripTinkerPrefix(@Nullable String input)
    {
        if (input == null)
        {
            return "";
        }

        String prefix = StringDecryptor.decrypt(new byte[] {}, new byte[] {});

        boolean hasPrefix = false;

        // Requiring more than ten characters means an input that is only the prefix comes back
        // unchanged.
        if (input.startsWith(prefix) && input.length() > 10)
        {
            hasPrefix = true;
        }

        if (hasPrefix)
        {
            // Exactly ten characters are removed, whatever the decrypted prefix's length. Example:
            // a 14-character ID that starts with the prefix returns its last 4 characters.
            return input.substring(10);
        }

        return input;
    }
}
