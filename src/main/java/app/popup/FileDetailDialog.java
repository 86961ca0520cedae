/*
 * Shows one scan result's details in a dialog with a close button and an action button. The action
 * path closes the host's menu popup and detail dialog, then queues a ResultRemoveTask for the
 * current threat on TaskExecutor. Callers set threat, info and callback before the action button
 * is tapped. getFileName derives a display name from info.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrobex.av.R;

import app.info.AppInfo;
import app.scan.task2.ResultHolder;
import app.scan.task2.ResultRemoveTask;
import app.threat.ResultListItem;

import base.common.core.util.DialogUtils;

import worker.TaskExecutor;

public class FileDetailDialog extends Dialog implements View.OnClickListener {

    public String actionLabel;
    public TextView nameView;
    public TextView sizeView;
    public TextView pathView;

    public ImageView iconView;
    public Callback2 callback;

    public ResultListItem threat;
    public AppInfo info;

    /**
     * The layout is set before initViews, because each findViewById there needs the content view.
     */
    public FileDetailDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_file_detail);
        initViews();
    }

    @Override
    public void dismiss() {
        // Any exception from super.dismiss is swallowed, so callers can dismiss without checking
        // the window state first.
        try {
            super.dismiss();
        }catch (Throwable e){
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.detail_action) {
            if (callback != null) {
                // The threat is read into a local before the dialogs close, and the removal task
                // is queued only when it is non-null.
                ResultListItem threat = this.threat;
                // callback must be a ResultHolder; any other Callback2 implementation fails this
                // cast.
                ResultHolder holder = (ResultHolder) callback;
                PopupWindow menuPopup = holder.host.menuPopup;
                if (menuPopup != null && menuPopup.isShowing()) {
                    holder.host.menuPopup.dismissAnimated();
                }
                DialogUtils.dismissSafely(holder.host.detailDialog);
                if (threat != null) {
                    TaskExecutor.execute(new ResultRemoveTask(holder, threat));
                }
            }
        } else if (id == R.id.detail_close) {
            DialogUtils.dismissSafely(this);
        }
    }

    public final void initViews() {
        iconView = findViewById(R.id.detail_icon);
        TextView closeView = findViewById(R.id.detail_close);
        TextView buttonView = findViewById(R.id.detail_action);
        nameView = findViewById(R.id.detail_name);
        sizeView = findViewById(R.id.detail_size);
        pathView = findViewById(R.id.detail_path);
        closeView.setOnClickListener(this);
        buttonView.setOnClickListener(this);
        actionLabel = getContext().getString(R.string.detail_action_label);
    }

    /**
     * Prefers info.name and otherwise takes the text after the last slash of info.path, e.g.
     * "/sdcard/a.apk" gives "a.apk". A path with no slash is returned whole, since lastIndexOf
     * gives -1 and the substring starts at 0. Returns null when info is null or both fields are
     * empty.
     */
    public final CharSequence getFileName() {
        CharSequence fileName = null;
        if (info != null) {
            if (!TextUtils.isEmpty(info.name)) {
                fileName = info.name;
            } else if (!TextUtils.isEmpty(info.path)) {
                try {
                    fileName = info.path.substring(info.path
                            .lastIndexOf("/") + 1);
                } catch (Exception ignore) {

                }
            }
        }
        return fileName;
    }

    public interface Callback2 {
    }
}
