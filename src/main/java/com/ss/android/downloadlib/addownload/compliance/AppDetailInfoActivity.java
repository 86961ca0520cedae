/*
 * Shows the permission list of an app whose detail record is found through a long extra in the
 * starting intent. onCreate runs loadDetailInfo before initViews, because initViews reads the
 * permissions it fills; a missing record finishes the activity without building any views. The
 * back button and system back send a compliance event tagged with the app id. The download button
 * sends an event, resumes the download through DownloadCompliance, then finishes both this
 * activity and the one handed back by takeActivity.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.R;
import com.ss.android.downloadlib.addownload.cache.DownloadInfo2;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;

public class AppDetailInfoActivity extends Activity {
    /**
     * Copied from the detail record, unlike downloadId, which holds the intent extra used to find
     * that record.
     */
    public long appId;
    public ImageView backButton;
    public TextView emptyView;
    public LinearLayout downloadButton;
    public RecyclerView permissionList;
    /**
     * Pairs taken from the detail record and read directly by the adapter.
     */
    public List<Pair<String, String>> permissions;
    public long downloadId;

    private void initViews() {
        backButton = findViewById(R.id.iv_detail_back);
        emptyView = findViewById(R.id.tv_empty);
        permissionList = findViewById(R.id.permission_list);
        downloadButton = findViewById(R.id.ll_download);
        
        // An empty list hides the RecyclerView and shows the empty text, and no adapter is
        // attached.
        if (permissions.isEmpty()) {
            permissionList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            permissionList.setLayoutManager(layoutManager);
            permissionList.setAdapter(new PermissionAdapter());
        }
        
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the event before finishing so it is still tagged with this screen's app
                // id.
                ComplianceEvent.setReferAndSend(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                    AppDetailInfoActivity.getAppId(AppDetailInfoActivity.this));
                finish();
            }
        });
        
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceEvent.setReferAndSend(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                    AppDetailInfoActivity.getAppId(AppDetailInfoActivity.this));
                // The download is resumed by app id before either activity is closed.
                DownloadCompliance.getInstance().resumeDownload(AppDetailInfoActivity.getAppId(AppDetailInfoActivity.this));
                DownloadInstallHelper.finishActivity(AppDetailInfoActivity.this);
                DownloadInstallHelper.finishActivity(DownloadCompliance.getInstance().takeActivity());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The event is sent before the default back handling closes the activity.
        ComplianceEvent.setReferAndSend(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appId);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdownloader_activity_app_detail_info);
        if (loadDetailInfo()) {
            initViews();
        } else {
            DownloadInstallHelper.finishActivity(this);
        }
    }

    public static long getAppId(AppDetailInfoActivity activity) {
        return activity.appId;
    }

    /**
     * Puts the id under the decoded key as a long extra so loadDetailInfo can read it back with
     * getLongExtra.
     */
    public static void start(Activity activity, long appId) {
        Intent intent = new Intent(activity, AppDetailInfoActivity.class);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appId);
        activity.startActivity(intent);
    }

    private boolean loadDetailInfo() {
        Intent intent = getIntent();
        // A missing extra yields 0, which is still looked up; a null result makes onCreate finish
        // the activity.
        long intentExtra = intent.getLongExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        this.downloadId = intentExtra;
        DownloadInfo2 downloadInfo = DownloadInfoManager.getInstance().getDownloadInfo(intentExtra);
        if (downloadInfo == null) {
            return false;
        }
        appId = downloadInfo.appId;
        permissions = downloadInfo.permissions;
        return true;
    }

    public class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {
        private PermissionAdapter() {
        }

        @Override
        public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a bare TextView built in code, with no layout inflated.
            return new PermissionViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(PermissionViewHolder holder, int position) {
            Pair<String, String> permission = permissions.get(position);
            // Shows the pair's first value on one line and its second on the next.
            holder.textView.setText(permission.first + "\n" + permission.second);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of throwing.
            return permissions == null ? 0 : permissions.size();
        }
    }

    static class PermissionViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        PermissionViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
