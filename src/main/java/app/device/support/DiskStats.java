package app.device.support;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The storage volumes the app can write to: the primary shared storage and removable cards. */
public class DiskStats {
    public static class StorageVolume {
        public enum VolumeType { PRIMARY, SECONDARY }

        public final VolumeType type;
        public final String path;

        public StorageVolume(VolumeType type, String path) {
            this.type = type;
            this.path = path;
        }
    }

    public static List<StorageVolume> getVolumes(Context context) {
        List<StorageVolume> volumes = new ArrayList<>();
        volumes.add(new StorageVolume(StorageVolume.VolumeType.PRIMARY,
                Environment.getExternalStorageDirectory().getAbsolutePath()));
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 1; dirs != null && i < dirs.length; i++) {
            if (dirs[i] == null) {
                continue;
            }
            String path = dirs[i].getAbsolutePath();
            int app = path.indexOf("/Android/");
            volumes.add(new StorageVolume(StorageVolume.VolumeType.SECONDARY, app > 0 ? path.substring(0, app) : path));
        }
        return volumes;
    }
}
