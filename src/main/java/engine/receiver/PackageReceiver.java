package engine.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralrobex.av.lib.service.AntivirusRtpService;

/** Real-time protection's package watch: a package that is installed or updated gets scanned. */
public class PackageReceiver extends BroadcastReceiver {
    public final AntivirusRtpService service;

    public PackageReceiver(AntivirusRtpService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        String packageName = data != null ? data.getSchemeSpecificPart() : null;
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                service.handler.obtainMessage(2, packageName).sendToTarget();
            }
        } else {
            AntivirusRtpService.queueScan(service, packageName, 1);
        }
    }
}
