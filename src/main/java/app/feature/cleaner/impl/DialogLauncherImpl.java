/*
 * Implements DialogLauncher by turning each show request into an activity launch. Each launching
 * method builds an Intent through a target activity's companion factory from the MediaItem and the
 * force flag. It then starts that Intent for a result with the caller's request code. The tag and
 * type getters return strings computed by StringDecryptor. The static INSTANCE is the object
 * AppInitializer$1 registers as the DialogLauncher service.
 */
package app.feature.cleaner.impl;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import defPackage.VideoPlayerActivity;
import defPackage.DownloadDetailActivity;
import defPackage.FileInfoActivity;
import defPackage.VideoDetailActivity;
import defPackage.MediaPickerActivity;

import cleaner.sdk.model.MediaItem;

import app.core.shared.services.DialogLauncher;
import app.ui.splash.progress.StringDecryptor;

public final class DialogLauncherImpl implements DialogLauncher {
    public static final DialogLauncherImpl INSTANCE = new DialogLauncherImpl();

    @Override
    public void showDialog(AppCompatActivity activity, MediaItem params, boolean force, int requestCode) {
        // The result comes back to this activity's onActivityResult, tagged with requestCode.
        activity.startActivityForResult(VideoPlayerActivity.Companion.createIntent(activity, params, force), requestCode);
    }

    @Override
    public void showFullscreenDialog(AppCompatActivity activity, MediaItem params, boolean force, int requestCode) {
        activity.startActivityForResult(VideoDetailActivity.Companion.createIntent(activity, params, force), requestCode);
    }

    @Override
    public void showDialogWithCallback(AppCompatActivity activity, MediaItem params, boolean force, int requestCode) {
        activity.startActivityForResult(FileInfoActivity.Companion.buildIntent(activity, params, force), requestCode);
    }

    @Override
    public String getDialogTag() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDialogType() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void showDialogInFragment(AppCompatActivity activity, MediaItem params, boolean force, int requestCode, Fragment fragment) {
        // With a fragment, its startActivityForResult is used so the result reaches that fragment.
        // With null, the host activity receives it. The Intent is built with the activity as
        // context either way.
        if (fragment != null) {
            fragment.startActivityForResult(DownloadDetailActivity.Companion.buildIntent(activity, params, force), requestCode);
        } else {
            activity.startActivityForResult(DownloadDetailActivity.Companion.buildIntent(activity, params, force), requestCode);
        }
    }

    @Override
    public void showMessage(Context context, String message) {
        // Unlike the other methods, this asks for no result and passes the message string to the
        // picker's companion start method.
        MediaPickerActivity.COMPANION.start(context, message);
    }
}
