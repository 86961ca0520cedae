package app.platform.system.device;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Checks runtime permissions and asks for the missing ones, reporting to a PermissionCallbackChain. */
public final class PermissionManager {
    /** What the ad-intercept page needs before its switch shows: drawing over other apps (OverlayService). */
    public static final String[] REQUIRED_PERMISSIONS = {android.Manifest.permission.SYSTEM_ALERT_WINDOW};

    private PermissionManager() {
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestWithCallback(Activity activity, PermissionCallbackChain callback, String... permissions) {
        if (hasPermissions(activity, permissions) || !(activity instanceof FragmentActivity)) {
            callback.onResult(hasPermissions(activity, permissions), permissions);
            return;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                callback.onDenied(activity, permission);
            }
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = permissions;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commitAllowingStateLoss();
    }

    public static void requestPermissions(Activity activity, PermissionCallbackChain callback, String... permissions) {
        requestWithCallback(activity, callback, permissions);
    }

    /** Headless fragment that makes the request and hands the answer on. */
    public static final class RequestFragment extends Fragment {
        PermissionCallbackChain callback;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 7);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            boolean all = results.length > 0;
            for (int result : results) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                callback.onResult(all, permissions);
            }
        }
    }
}
