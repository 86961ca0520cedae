package com.ss.android.socialbase.appdownloader.view;

import android.app.Fragment;
import android.content.Intent;
import android.provider.Settings;

import com.ss.android.socialbase.appdownloader.notification.UnknownSourceDialog;

/** Opens the app's notification settings and tells UnknownSourceDialog's callbacks whether notifications are on when the user comes back. */
public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1;

    public void requestPermission() {
        try {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
            startActivityForResult(intent, REQUEST_CODE);
        } catch (Throwable t) {
            UnknownSourceDialog.notifyCallbacks(UnknownSourceDialog.isNotificationEnabled());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            UnknownSourceDialog.notifyCallbacks(UnknownSourceDialog.isNotificationEnabled());
        }
    }
}
