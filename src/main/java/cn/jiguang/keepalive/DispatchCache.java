/*
 * Sends each registered dispatch action's SDK version to the server once per change and keeps the
 * versions the server acknowledged in preferences. dispatchActions walks
 * ActionDispatcher.actionMap and uses resolveSdkVersion to skip actions whose version is empty or
 * already stored. sendUserCtrl then sends a packet and records its sequence in pendingKeys.
 * handleAck, handleError and discardKey each remove that sequence, but only handleAck stores the
 * version, so a failed or discarded send is repeated on the next dispatchActions call.
 */
package cn.jiguang.keepalive;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.JDispatchAction;
import cn.jiguang.log2.Logger2;
import cn.jiguang.packet.PacketBuilder;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.request.RequestSender;
import cn.jiguang.appinfo2.ComponentProbe;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DispatchCache {

    /**
     * Maps the sequence of each outstanding send to its action key. When handleAck leaves it
     * empty, the follow-up action there can run.
     */
    public Map<Long, String> pendingKeys = new HashMap<>();

    public static volatile DispatchCache instance;
    public static final Object LOCK = new Object();

    /**
     * Double-checked locking: the volatile field makes an instance created inside the LOCK block
     * visible to threads that read it without the lock.
     */
    public static DispatchCache getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new DispatchCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the version that still needs sending, or an empty string. The stored value is the
     * one handleAck saved under the same prefixed key. For example, stored X with current Y gives
     * Y, stored X with current X gives empty, and an empty current version always logs and gives
     * empty.
     */
    private String resolveSdkVersion(Context context, String actionKey, String currentSdkVersion) {
        Setting<String> prefName = Setting.prefixedStringA(actionKey);
        String storedSdkVersion = PrefsHelper.getValue(context, prefName);
        if (!TextUtils.isEmpty(currentSdkVersion)) {
            if (!currentSdkVersion.equals(storedSdkVersion)) {
                return currentSdkVersion;
            }
        }
        Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + actionKey + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (TextUtils.isEmpty(currentSdkVersion) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : currentSdkVersion));
        return "";
    }

    /**
     * A null context logs and returns, and a null or empty map returns silently. Nothing is
     * awaited here, since results arrive later through handleAck or handleError.
     */
    public void dispatchActions(Context context) {
        if (context == null) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        HashMap<String, JDispatchAction> actionMap = ActionDispatcher.actionMap;
        if (actionMap == null || actionMap.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<String, JDispatchAction>> iterator = actionMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, JDispatchAction> next = iterator.next();
            JDispatchAction dispatchAction = next.getValue();
            // Null entries are skipped, so one missing action does not stop the rest.
            if (dispatchAction == null) {
                continue;
            }
            String sdkVersion = dispatchAction.getSdkVersion(next.getKey());
            sdkVersion = resolveSdkVersion(context, next.getKey(), sdkVersion);
            if (TextUtils.isEmpty(sdkVersion)) {
                continue;
            }
            short userCtrl = dispatchAction.getUserCtrlProperty(next.getKey());
            sendUserCtrl(context, userCtrl, sdkVersion, next.getKey());
        }
    }

    private void sendUserCtrl(Context context, short reserve, String version, String key) {

        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + reserve + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + version);

        long sequence = PendingRequests.nextSequence();
        // The packet holds the action's short property, the fixed short 1 and the version string,
        // and it is sent with command 26 under a sequence from PendingRequests.nextSequence.
        final byte[] data = PacketBuilder.buildShortStringPacket(reserve, (short) 1, version);
        RequestSender.send(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 26, 0, sequence, 10000, data);
        // The key is stored under the sequence the request was sent with, which is how a later ack
        // or error is matched back to its action.
        pendingKeys.put(sequence, key);
    }

    public void handleAck(Context context, long sequence) {
        // Removing first means a repeated ack for the same sequence finds no key and only logs.
        String key = pendingKeys.remove(sequence);
        if (!TextUtils.isEmpty(key)) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sequence + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key);

            // The version is read again from ActionDispatcher rather than taken from the packet
            // sent. Storing it makes resolveSdkVersion skip this action until its version changes.
            String sdkVersion = ActionDispatcher.getInstance().getSdkVersion(key, "");
            if (!TextUtils.isEmpty(sdkVersion)) {
                Setting[] items = {Setting.prefixedStringA(key).setValue(sdkVersion)};
                PrefsHelper.storeItems(context, items);
            } else {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key);
            }

        } else {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sequence);
        }

        // Only the ack that resolves the last outstanding send can trigger this, and only while
        // ComponentProbe reports not available.
        if (pendingKeys != null && pendingKeys.isEmpty() && !ComponentProbe.getInstance().isAvailable(context)) {
            ConnectionManager.getInstance().submitAction(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        }
    }

    /**
     * Never writes preferences, so the same version is sent again next time. The error code is
     * only logged.
     */
    public void handleError(Context context, long sequence, int error) {
        String key = pendingKeys.remove(sequence);
        if (!TextUtils.isEmpty(key)) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sequence + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + error);

            String sdkVersion = ActionDispatcher.getInstance().getSdkVersion(key, "");
            if (TextUtils.isEmpty(sdkVersion)) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key);
            }

        } else {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sequence);
        }
    }

    /**
     * Forgets the sequence without storing anything and without handleAck's follow-up check.
     */
    public void discardKey(Context context, long sequence) {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sequence);
        pendingKeys.remove(sequence);
    }

    /**
     * Applies the same filter as dispatchActions and returns true at the first action that would
     * be sent, without sending it.
     */
    public boolean hasPendingActions(Context context) {
        if (context == null) {
            Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        }

        HashMap<String, JDispatchAction> actionMap = ActionDispatcher.actionMap;
        if (actionMap == null || actionMap.isEmpty()) {
            return false;
        }
        Iterator<Map.Entry<String, JDispatchAction>> iterator = actionMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, JDispatchAction> next = iterator.next();
            JDispatchAction dispatchAction = next.getValue();
            if (dispatchAction == null) {
                continue;
            }
            String sdkVersion = dispatchAction.getSdkVersion(next.getKey());
            sdkVersion = resolveSdkVersion(context, next.getKey(), sdkVersion);
            if (TextUtils.isEmpty(sdkVersion)) {
                continue;
            }
            return true;
        }
        return false;
    }
}
