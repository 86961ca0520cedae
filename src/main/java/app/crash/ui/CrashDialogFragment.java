/*
 * Shows the dialogs that follow a crash and drives what happens when the user picks a button.
 * showDialog packs a CrashInfo and a dialog type into the fragment arguments, onCreate reads them
 * back (or reads the copy saved by onSaveInstanceState), and onCreateDialog builds the dialog for
 * that type. Type 1 offers to send, view or discard the report; type 2 shows a progress message
 * while ReportTask uploads; type 3 or any other value offers restart or exit with a sent or failed
 * message. Sending replaces type 1 with type 2 and starts ReportTask, which later shows type 3 or
 * 4. Discarding and exiting both end by killing the process.
 */
package app.crash.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import app.ui.splash.progress.StringDecryptor;

import org.crashrecovery.service.CrashDetailsActivity;
import org.hera.crash.R;

import crash.report.CacheFileManager;
import crash.report.PrefsHelper;
import crash.report.ZipCache;

/**
 * 崩溃弹窗提示
 */
public class CrashDialogFragment extends DialogFragment {

    /**
     * Cleanup runs on a new thread, so the caller returns at once and can still finish its
     * activity: the report cache is cleared if present, then all cache files, then the PrefsHelper
     * counter is bumped, and only two seconds later is the process killed.
     */
    public static void clearAndExit(final Context context, final ZipCache cache) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The cache comes from CrashInfo.listener, which is nullable, so a null skips only
                // this step and the rest of the cleanup still runs.
                if (cache != null) {
                    cache.clear();
                }
                CacheFileManager.clearAllCaches(context);
                PrefsHelper.incrementCounter(context);
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    //ignore
                }
                // Killing our own pid ends the whole app; nothing after this point runs.
                Process.killProcess(Process.myPid());
            }
        }).start();
    }

    /**
     * Gives the anonymous button listeners in createRestartDialog a plain call into exitApp on the
     * enclosing fragment.
     */
    public static void exitFromFragment(CrashDialogFragment crashDialogFragment) {
        crashDialogFragment.exitApp();
    }

    /**
     * Set in onCreate and read by every dialog builder; if it is still null after onCreate, the
     * host activity is finished.
     */
    public CrashInfo crashInfo;

    /**
     * Picks the dialog in onCreateDialog: 1 report, 2 progress, 3 restart after a sent report, any
     * other value restart after a failed one.
     */
    public int dialogType;

    public static void showReportDialog(Activity activity, CrashInfo ci) {
        showDialog(activity, 1, ci);
    }

    public static void showDialog(Activity activity, int dialogType, CrashInfo ci) {
        // No dialog is shown for a null or finishing activity.
        if (activity != null && !activity.isFinishing()) {
            CrashDialogFragment fragment = new CrashDialogFragment();

            Bundle args = new Bundle();
            // These argument keys must match the ones onCreate reads, or the fragment finds no
            // crash and finishes its activity.
            args.putParcelable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ci);
            args.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), dialogType);
            fragment.setArguments(args);

            // The tag is a fixed prefix plus the type, so a type 2 dialog gets the prefix followed
            // by "2" and each type has its own tag.
            fragment.show(activity.getFragmentManager(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + dialogType);
        }
    }

    public static CrashInfo getCrashInfo(CrashDialogFragment fragment) {
        return fragment.crashInfo;
    }

    /**
     * Type 2 is the progress dialog that stays up while ReportTask uploads.
     */
    public static void showDetailsDialog(Activity activity, CrashInfo ci) {
        showDialog(activity, 2, ci);
    }

    /**
     * The activity is finished first, then the process is killed, so the kill always happens even
     * if finishing is still pending.
     */
    public final void exitApp() {
        getActivity().finish();
        Process.killProcess(Process.myPid());
    }

    @Override
    public void dismiss() {
        // Allowing state loss lets the button callbacks and ReportTask dismiss the dialog even
        // after the activity has saved its state, which a plain dismiss rejects with an
        // IllegalStateException.
        dismissAllowingStateLoss();
    }

    /**
     * Returns null without an activity, which onCreateDialog answers by exiting the VM. Close
     * finishes the activity but leaves ReportTask running; its showResult then sees the finishing
     * activity and kills the process.
     */
    public final Dialog createDetailsDialog() {
        final Activity activity = getActivity();
        if (activity == null) {
            return null;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(R.string.crash_dialog_title);
        dialogBuilder.setMessage(R.string.report_progress_message);
        dialogBuilder.setNegativeButton(R.string.report_progress_close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dismiss();
                getActivity().finish();
            }
        });
        return dialogBuilder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments come first; they are present whenever the fragment was created through
        // showDialog.
        Bundle args = getArguments();
        if (args != null) {
            crashInfo = args.getParcelable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            dialogType = args.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Saved state is used only when the arguments gave no crash; both values live in one
        // nested bundle written by onSaveInstanceState.
        if (crashInfo == null && savedInstanceState != null) {
            Bundle safeState = savedInstanceState.getBundle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (safeState != null) {
                crashInfo = safeState.getParcelable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if (safeState != null) {
                dialogType = safeState.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        // With no crash to show, the host activity is finished, or the VM exits if the fragment
        // has no activity.
        if (crashInfo == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            } else {
                System.exit(0);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        if (1 == dialogType) {
            dialog = createReportDialog();
        } else if (2 == dialogType) {
            dialog = createDetailsDialog();
        } else {
            // Type 3 passes true and shows the sent message; type 4, or any other value, passes
            // false and shows the failed message.
            dialog = createRestartDialog(3 == dialogType);
        }
        // The dialog cannot be cancelled with back or an outside tap, so the user has to choose a
        // button.
        setCancelable(false);

        // A builder returns null when it lacks an activity or crash info; the app exits instead of
        // handing back a null dialog.
        if (dialog == null) {
            System.exit(0);
        }

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are nested under one key; onCreate must use the same three keys to read them
        // back.
        Bundle safeState = new Bundle();
        safeState.putParcelable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), crashInfo);
        safeState.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), dialogType);
        outState.putBundle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), safeState);
    }

    /**
     * The message is formatted with the crash's log path, so the user sees where the log was
     * written.
     */
    public final Dialog createRestartDialog(boolean crashRestart) {
        final Activity activity = getActivity();
        if (activity == null || crashInfo == null) {
            return null;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(R.string.crash_dialog_title);
        dialogBuilder.setMessage(getString(crashRestart ? R.string.report_sent_message : R.string.report_failed_message,
                crashInfo.logPath));
        // Restart asks the package manager for this app's launch intent and starts it as a new
        // task. Any exception from the lookup or the launch is swallowed, so the exit still
        // follows.
        dialogBuilder.setPositiveButton(R.string.restart_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dismiss();
                try {
                    //Start application
                    Context ctx = activity;
                    Intent intent = null;
                    try {
                        PackageManager pm = ctx.getPackageManager();
                        intent = pm.getLaunchIntentForPackage(ctx.getPackageName());
                    } catch (Exception e) {
                        //ignore
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } catch (Exception e) {
                    //ignore
                }
                // The process is killed whether or not the relaunch started.
                exitFromFragment(CrashDialogFragment.this);
            }
        });
        // Exit dismisses the dialog and ends the process without any relaunch.
        dialogBuilder.setNegativeButton(R.string.exit_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dismiss();
                exitFromFragment(CrashDialogFragment.this);
            }
        });
        return dialogBuilder.create();
    }

    public final Dialog createReportDialog() {
        final Activity activity = getActivity();
        if (activity == null || crashInfo == null) {
            return null;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(R.string.crash_dialog_title);
        // The log path fills the placeholder in the report message.
        dialogBuilder.setMessage(getString(R.string.crash_report_message, crashInfo.logPath));
        // The order matters: the flag is saved, the type 2 progress dialog is shown, and only then
        // does ReportTask start. When the task finishes, it replaces that dialog with type 3 or 4.
        dialogBuilder.setPositiveButton(R.string.send_report_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dismiss();
                PrefsHelper.saveFlag(getActivity(), true);
                showDetailsDialog(activity, getCrashInfo(CrashDialogFragment.this));
                new ReportTask(activity, getCrashInfo(CrashDialogFragment.this)).execute();
            }
        });
        // Details opens CrashDetailsActivity with the log path as an extra; the report dialog is
        // not dismissed, so it is still there when the user comes back.
        dialogBuilder.setNeutralButton(getString(R.string.show_details_button), new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(getActivity(), CrashDetailsActivity.class);
                intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getCrashInfo(CrashDialogFragment.this).logPath);
                startActivity(intent);
            }
        });
        // Discard passes the crash's cache to clearAndExit, then finishes the activity; the
        // process dies about two seconds later on the cleanup thread.
        dialogBuilder.setNegativeButton(R.string.discard_report_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dismiss();
                clearAndExit(activity, getCrashInfo(CrashDialogFragment.this).listener);
                getActivity().finish();
            }
        });
        return dialogBuilder.create();
    }
}
