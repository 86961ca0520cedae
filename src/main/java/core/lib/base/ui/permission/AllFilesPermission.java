/*
 * Checks and requests broad external-storage access as a SpecialPermission. requestAccess opens a
 * system screen for the host package and returns true at once, leaving the outcome to the host's
 * onActivityResult with request code 1024. hasAccess answers from
 * Environment.isExternalStorageManager on Android 11 and later, and from the ordinary
 * runtime-permission check on older releases.
 */
package core.lib.base.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.ui.splash.progress.StringDecryptor;

import ext.permission.request.special.SpecialPermission;

/**
 * Requests and checks access to all files on external storage.
 */
public class AllFilesPermission
		extends SpecialPermission
{
	@Override
	public boolean requestAccess(@NonNull Activity host)
	{
		Intent intent = new Intent(
				StringDecryptor.decrypt(new byte[]{},
						new byte[]{}));
		// The data URI is a decrypted prefix followed by the host's package name, so the opened
		// screen targets this app.
		intent.setData(Uri.parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + host.getPackageName()));
		host.startActivityForResult(intent, 1024);
		return true;
	}
	
	@Override
	public boolean hasAccess(@NonNull Context ctx,
	                         @NonNull String perm)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
		{
			return Environment.isExternalStorageManager();
		}
		else
		{
			// Only below Android 11 is the perm argument consulted, as a normal runtime
			// permission.
			int result = ContextCompat.checkSelfPermission(ctx, perm);
			return result == PackageManager.PERMISSION_GRANTED;
		}
	}
	
}
