package cn.jiguang.peer;

import android.content.Context;

import java.io.File;

/**
 * The server's check of the apps that share this app's connection. No other app shares it, so a check
 * only drops what was kept for peers, and the kept peer list of an app is its file in the app's files.
 */
public class PeerCheckManager {
    private static final PeerCheckManager instance = new PeerCheckManager();

    public static PeerCheckManager getInstance() {
        return instance;
    }

    public void sendPeerCheck(Context context, long uid) {
        PeerManager.getInstance().flushPending(context);
    }

    public static boolean deleteCacheFile(Context context, String packageName) {
        File file = new File(context.getFilesDir(), packageName + ".peers");
        return !file.exists() || file.delete();
    }
}
