package scan.scan;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A message box of the antivirus settings: message 101 shows its content. */
public class AntivirusDialog {
    public static final int MSG_SHOW = 101;

    public final Context context;

    public String content;

    public AlertDialog dialog;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SHOW) {
                show();
            }
        }
    };

    public AntivirusDialog(Context context) {
        this.context = context;
    }

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).setPositiveButton(android.R.string.ok, null).create();
        }
        dialog.setMessage(content);
        dialog.show();
    }
}
