/*
 * Looks up one value by key in a content provider whose URI is built once, in the constructor.
 * queryValue passes the key as the only selection argument, reads a single column from the first
 * row, and returns its text.
 */
package cn.jiguang.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

public class ProviderReader {

	public Context context;
	public String providerUri = "";

	public ProviderReader(Context context) {
		this.context = context;
		providerUri = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
	}

	public String queryValue(String key) {
		if (TextUtils.isEmpty(key)) {
			return "";
		}
		// The result stays null, not "", when the cursor is null, has no rows, or the query
		// throws. Only an empty key yields "".
		String value = null;
		try {
			Uri uri = Uri.parse(providerUri);
			Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{key}, null);
			if (cursor != null) {
				if (cursor.moveToNext()) {
					int index = cursor.getColumnIndex(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
					value = cursor.getString(index);
				}
				cursor.close();
			} else {
				Logger2.debug(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}));
			}
		} catch (Exception e) {
			Logger2.warn(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + e.getMessage());
		}
		return value;
	}
}
