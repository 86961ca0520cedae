/*
 * Reads one string from a content provider whose URI is chosen by a numeric type. Type 0 uses a
 * decrypted URI as it is, while types 1 and 2 append the caller's suffix to a decrypted base. The
 * value in one named column of the first row is returned. A missing cursor, an empty result or any
 * exception gives null. RemoteConfigManager calls this on its worker thread.
 */
package cn.jiguang.provider3;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

public class ProviderQueryHelper {
    public Context context;

    public ProviderQueryHelper(Context context) {
        this.context = context;
    }

    /**
     * suffix is used only for types 1 and 2, and a null suffix is appended as the text "null".
     */
    public String queryUri(int i, String suffix) {
        String uriStr;
        String result = null;
        Uri uri = null;
        try {
            // Any other type leaves the uri null, so the query fails and is logged below
            if (i != 0) {
                if (i == 1) {
                    uriStr = DeviceHelper.decryptAes(
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    ) + suffix;
                    uri = Uri.parse(uriStr);
                } else if (i == 2) {
                    uriStr = DeviceHelper.decryptAes(
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    ) + suffix;
                    uri = Uri.parse(uriStr);
                }
            } else {
                uriStr = DeviceHelper.decryptAes(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
                uri = Uri.parse(uriStr);
            }
            // All-null projection, selection and sort order ask the provider for every column of
            // its default rows.
            Cursor cursor = this.context.getContentResolver().query(
                    uri,
                    null,
                    null,
                    null,
                    null
            );
            if (cursor != null) {
                // Only the first row is read, and with no rows result stays null.
                if (cursor.moveToNext()) {
                    // getColumnIndex gives -1 when the provider has no column of that name.
                    result = cursor.getString(
                            cursor.getColumnIndex(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    );
                }
                cursor.close();
            } else {
                // A null cursor usually means no provider answers this URI, and only a debug line
                // is written.
                Logger2.debug(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
            }
        } catch (Exception e) {
            Logger2.warn(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage()
            );
        }
        return result;
    }
}
