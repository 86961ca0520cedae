/*
 * Checks a list of runtime permissions against the activity and requests only the ones not yet
 * granted, all in a single request under the given code.
 */
package appkit.main.common.ui;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限管理
 */
public class PermissionHelper {

	static {
		// The decrypted result is discarded; the call runs once, when the class is first
		// initialized.
		StringDecryptor.decrypt(new byte[]{}, new byte[]{});
	}

	/**
	 * @param activity     Activity
	 * @param needPermiss  所需权限的列表
	 * @param requestCode  requestCode
	 * @return 权限是否都已通过
	 */
	public static boolean requestPermissions(Activity activity, List<String> needPermiss, int requestCode) {

		//需要申请权限的集合
		List<String> applyPermissionList = new ArrayList<>();

		//遍历判断需要那些权限
		for (int i = 0; i < needPermiss.size(); i++) {
			String permission = needPermiss.get(i);
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				applyPermissionList.add(permission);
			}
		}

		// An empty or fully granted list leaves size at 0 and returns true without making any
		// request.
		int size = applyPermissionList.size();

		if (size > 0) { // 有权限没有通过，需要申请
			String[] str = new String[size];
			for (int i = 0; i < size; i++) {
				String permission = applyPermissionList.get(i);
				str[i] = permission;
			}

			// The grant result arrives later in the activity's onRequestPermissionsResult with
			// this requestCode, so a false return means only that a request was made.
			ActivityCompat.requestPermissions(activity, str, requestCode);

			return false;
		} else { // 说明权限都已经通过，可以做你想做的事情去
			return true;
		}
	}
}
