package cn.jiguang.peer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Packets that the server sends over this app's connection for another app that shares it. They are
 * kept until that app asks; no other app of the host shares this connection, so they stay kept.
 */
public class PeerManager {
    private static final PeerManager instance = new PeerManager();
    private final List<Object[]> pending = new ArrayList<>();
    private boolean started;
    private int lastStatus;

    public static PeerManager getInstance() {
        return instance;
    }

    public synchronized void start(Context context) {
        started = true;
    }

    public synchronized void onStatusChanged(Context context, int status) {
        lastStatus = status;
    }

    public synchronized void handleReply(Context context, long uid, byte[] packet) {
        pending.add(new Object[]{uid, packet});
    }

    /** Drops the kept packets once the connection is gone (their peers must ask the server again). */
    public synchronized void flushPending(Context context) {
        pending.clear();
    }
}
