package engine.scan;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralrobex.av.lib.service.AntivirusRtpService;

import java.util.List;

import app.service.ScanManager;
import remote.service.IRemoteScan;

/**
 * The main service's scans of single items: an installed package (type 1) or a file (type 0) goes
 * to the engine, and each flagged one is handed to real-time protection as a {@link ScanRequest}.
 */
public class ScanRequests {
    public final Context context;

    public final ScanListener listener;

    public ScanRequests(Context context, ScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void request(final String target, final int type) {
        if (TextUtils.isEmpty(target)) {
            return;
        }
        ScanManager.Holder.INSTANCE.ensureBound();
        IRemoteScan callback = new IRemoteScan.RemoteScanStub() {
            @Override
            public void selectNode(String path) {
            }

            @Override
            public void updateNodes(int status, List<app.model2.AppInfo> flagged) {
                if (status != 0 || flagged == null) {
                    return;
                }
                for (app.model2.AppInfo info : flagged) {
                    AntivirusRtpService.startWithPackage(context, new ScanRequest(target, type, info.getLabel()));
                }
            }
        };
        if (type == 1) {
            ScanManager.scanService.scanPackage(target, callback);
        } else {
            ScanManager.scanService.scanDirectory(target, callback);
        }
    }

    public interface ScanListener {
    }

    /** A flagged item that real-time protection reports: its package name or path, and its kind. */
    public static class ScanRequest implements Parcelable {
        public String key;

        public int type;

        public String label;

        public ScanRequest(String key, int type, String label) {
            this.key = key;
            this.type = type;
            this.label = label;
        }

        protected ScanRequest(Parcel in) {
            key = in.readString();
            type = in.readInt();
            label = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeInt(type);
            dest.writeString(label);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ScanRequest> CREATOR = new Creator<ScanRequest>() {
            @Override
            public ScanRequest createFromParcel(Parcel in) {
                return new ScanRequest(in);
            }

            @Override
            public ScanRequest[] newArray(int size) {
                return new ScanRequest[size];
            }
        };
    }
}
