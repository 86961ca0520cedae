package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.av.R;

import app.antivirus.resultlist.AppResultItem;
import app.model.AppInfo;
import app.scan.ResultDialogCallback;

/** Asks what to do with a flagged file: delete it or ignore it from now on. */
public class ResultItemDialog extends Dialog implements View.OnClickListener {
    public ResultDialogCallback callback;

    public AppResultItem resultItem;

    public AppInfo appInfo;

    public final ImageView iconView;

    public final TextView nameView;

    public final TextView descriptionView;

    public final TextView summaryView;

    public final String descriptionFormat;

    public ResultItemDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_result_item);
        iconView = findViewById(R.id.resultDialogIcon);
        nameView = findViewById(R.id.resultDialogName);
        descriptionView = findViewById(R.id.resultDialogDescription);
        summaryView = findViewById(R.id.resultDialogSummary);
        descriptionFormat = context.getString(R.string.result_dialog_description);
        findViewById(R.id.resultDialogDelete).setOnClickListener(this);
        findViewById(R.id.resultDialogIgnore).setOnClickListener(this);
    }

    public String getAppName() {
        if (appInfo == null) {
            return "";
        }
        return appInfo.appName != null ? appInfo.appName : appInfo.path;
    }

    @Override
    public void onClick(View v) {
        if (callback != null && resultItem != null) {
            if (v.getId() == R.id.resultDialogDelete) {
                callback.onDelete(resultItem);
            } else {
                callback.onIgnore(resultItem);
            }
        }
        dismiss();
    }
}
