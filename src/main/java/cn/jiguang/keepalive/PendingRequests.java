/*
 * Tracks outgoing data packets by sequence so they can be resent or reported as timed out.
 * sendRequest stores a RetryEntry and sends it at once if ConnectionManager is started. It also
 * arms a TimerManager timer whose id is the sequence plus 100000, and when the timer fires,
 * timeoutListener hands the sequence to ConnectionManager. completeRequest removes an entry and
 * reports it through ActionDispatcher.dispatchTimeOut, while removeRequest removes one and cancels
 * its timer. checkTimeouts resends entries that have a timeout.
 */
package cn.jiguang.keepalive;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.log2.Logger2;
import cn.jiguang.packet.PacketBuilder;
import cn.jiguang.connect.DeviceRegister;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.timer.TimerCallback;
import cn.jiguang.timer.TimerManager;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public class PendingRequests {

    /**
     * Keyed by the sequence the packet was sent with. Entries stay until removeRequest or
     * completeRequest removes them, including entries that were stored but never sent.
     */
    public Map<Long, RetryEntry> requests = new HashMap<>();
    public static volatile PendingRequests instance;
    public static final Object LOCK = new Object();
    /**
     * Static counter for nextSequence. Because it is pre-incremented, the first value returned is
     * 2.
     */
    public static long sequence = 1;

    public static PendingRequests getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PendingRequests();
                }
            }
        }
        return instance;
    }

    public RetryEntry getRequest(long sequence) {
        return requests.get(sequence);
    }

    /**
     * Resends an entry when its timeout exceeds the milliseconds elapsed since lastAttemptTime by
     * at least 10000. With timeout 30000 and 15000 ms elapsed, 15000 qualifies, while 25000 ms
     * elapsed gives 5000 and only logs. With the default 10000, only under 1 ms elapsed qualifies.
     */
    public void checkTimeouts(Context context) {
        if (requests.isEmpty()) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        for (Map.Entry<Long, RetryEntry> entry : requests.entrySet()) {
            if (!entry.getValue().hasTimeout) {
                continue;
            }
            long nanoTime = System.nanoTime();
            long lastAttemptTime = (nanoTime - entry.getValue().lastAttemptTime) / 1000000L;
            if ((entry.getValue().timeout - lastAttemptTime) >= 10000) {
                entry.getValue().incrementRetry();
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + entry.getValue());
                // Reuses encodePacket, so the resent bytes match the first send.
                ConnectionManager.getInstance().getConnection().getRequest().send(encodePacket(context, entry.getValue()));
            } else {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastAttemptTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + entry.getValue().timeout);
            }
        }
    }

    public void removeRequest(Context context, long sequence) {
        RetryEntry entry = requests.remove(sequence);
        if (entry != null) {
            if (entry.hasTimeout) {
                // The id must match the sequence + 100000 that sendRequest scheduled, and only
                // entries with a timeout had one.
                TimerManager.getInstance().cancel((int) (sequence + 100000L));
            }
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + entry);
        }
    }

    /**
     * Always draws a fresh sequence, passes timeout 0 and arms no timer. A sequence already
     * tracked drops the request. The entry is stored whether or not it could be sent.
     */
    public void addRequest(Context context, long seqFromCoreSdk, int packet_action, int priority, byte[] payload,
                           String packet_data) {

        final long sequence = DeviceRegister.nextSequence(context);
        if (requests.containsKey(sequence)) {
            Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        RetryEntry retryEntry = new RetryEntry(seqFromCoreSdk, packet_data, packet_action,
            priority, sequence, 0, payload);
        if (ConnectionManager.getInstance().isStarted()) {
            ConnectionManager.getInstance().getConnection().getRequest().send(encodePacket(context, retryEntry));
        } else {
            if (PackageUtils.isNetworkConnected(context)) {
                Logger2.warnWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                Logger2.warnWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        requests.put(sequence, retryEntry);
    }

    public static long nextSequence() {
        // Values run upward from 2, and when the counter would reach Integer.MAX_VALUE it restarts
        // at 1, so results stay between 1 and Integer.MAX_VALUE - 1.
        if (++sequence >= Integer.MAX_VALUE) {
            sequence = 1;
        }
        return sequence;
    }

    public void sendRequest(final Context context, final long seqFromCoreSdk, final int packet_action, int priority,
                            final byte[] payload, final String packet_data, long timeout) {

        long sequence;
        // Action 10 reuses the caller's sequence with no duplicate check, so the put below
        // replaces any existing entry. Other actions get a new sequence and are dropped if it is
        // already tracked.
        if (packet_action == 10) {
            sequence = seqFromCoreSdk;
        } else {
            sequence = DeviceRegister.nextSequence(context);
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sequence);
            if (requests.containsKey(sequence)) {
                Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
        }
        // Zero or negative falls back to 10000, which is both the timer delay and what
        // checkTimeouts compares against.
        if (timeout <= 0) {
            timeout = 10000;
        }
        RetryEntry requestEntry = new RetryEntry(seqFromCoreSdk, packet_data, packet_action, priority, sequence, timeout,
                payload);

        if (ConnectionManager.getInstance().isStarted()) {
            ConnectionManager.getInstance().getConnection().getRequest().send(encodePacket(context, requestEntry));
        } else {
            // When the connection is not started the packet is only logged, yet the entry is still
            // stored and the timer still armed.
            if (PackageUtils.isNetworkConnected(context)) {
                Logger2.warnWithPrefix(StringDecryptor.decrypt(new byte[]{-114, -108, -86, -91, -65, -122, -81, -110, -87, -125, -105, -106, -76, -106, -67, -110, -88}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                Logger2.warnWithPrefix(StringDecryptor.decrypt(new byte[]{1, -11, 37, -60, 48, -25, 32, -13, 38, -30, 24, -9, 59, -9, 50, -13, 39}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        // Stamped after sending, giving checkTimeouts its starting point in nanoseconds.
        requestEntry.lastAttemptTime = System.nanoTime();
        requests.put(sequence, requestEntry);
        TimerManager.getInstance().schedule((int) (100000 + sequence), timeout, timeoutListener);
    }

    private byte[] encodePacket(Context context, RetryEntry entry) {
        return PacketBuilder.buildDataPacket(context, entry.type, entry.priority, entry.interval, entry.payload, 0);
    }

    public TimerCallback timeoutListener = new TimerCallback() {
        @Override
        public void onMessage(Message msg) {
            // timer ids are the request sequence offset by 100000
            long sequenceFromMsg = msg.what - 100000;
            // The callback has no Context of its own, so the sequence goes in a Bundle to
            // ConnectionManager along with the application context from JCoreManager.
            Bundle data = new Bundle();
            data.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sequenceFromMsg);
            ConnectionManager.getInstance().submitAction(JCoreManager.getAppContext(null), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
        }
    };

    public void completeRequest(Context context, long sequenceFromCoreSdk) {

        // A sequence that was already removed, for example by removeRequest, only logs a warning.
        // Otherwise the entry's label, creation time and type are reported as a timeout.
        RetryEntry entry = requests.remove(sequenceFromCoreSdk);
        if (entry == null) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sequenceFromCoreSdk);
            return;
        }
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + entry);
        ActionDispatcher.getInstance().dispatchTimeOut(context, entry.label, entry.createdTime, entry.type);
    }
}
