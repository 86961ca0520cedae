/*
 * Uploads a crash report off the main thread, then swaps the progress dialog for a result dialog.
 * doInBackground calls runCheck, which runs Uploader.upload; onPostExecute hands the result to
 * showResult on the main thread. A success shows dialog 3 and clears a PrefsHelper key, and a
 * failure shows dialog 4. A finishing activity gets no dialog; the process is killed instead.
 */
package app.crash.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Process;

import app.ui.splash.progress.StringDecryptor;

import crash.report.PrefsHelper;

public class ReportTask extends AsyncTask<Void, Void, Boolean> {
    public Activity activity;
    public CrashInfo crashInfo;
    
    public ReportTask(Activity activity, CrashInfo ci) {
        this.activity = activity;
        this.crashInfo = ci;
    }
    
    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
    
    @Override
    public void onPostExecute(Boolean aBoolean) {
        showResult(aBoolean);
    }
    
    @Override
    public Boolean doInBackground(Void... aVoid) {
        return runCheck(aVoid);
    }
    
    public Boolean runCheck(Void... aVoid) {
        // The primitive result is boxed into the Boolean that AsyncTask passes to onPostExecute.
        boolean z = new Uploader(activity, crashInfo).upload();
        return z;
    }
    
    public void showResult(Boolean uploadResult) {
        super.onPostExecute(uploadResult);
        try {
            // true gives 3, the restart dialog with the sent message; false gives 4, the restart
            // dialog with the failed message.
            int dialogType = uploadResult ? 3 : 4;
            if (uploadResult) {
                PrefsHelper.clearKey(activity);
            }
            // The progress dialog's Close button finishes the activity, so by now there may be
            // nowhere to show a dialog, and the app ends instead.
            if (activity.isFinishing()) {
                Process.killProcess(Process.myPid());
            } else {
                // The old dialog is looked up by tag and dismissed before the result dialog is
                // shown, so the two never stack.
                Fragment fragment = activity.getFragmentManager().findFragmentByTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (fragment != null && (fragment instanceof CrashDialogFragment)) {
                    ((CrashDialogFragment) fragment).dismiss();
                }
                CrashDialogFragment.showDialog(activity, dialogType, crashInfo);
            }
        } catch (Exception e) {
            // Any failure while showing the result ends the app.
            activity.finish();
            Process.killProcess(Process.myPid());
        }
    }
}
