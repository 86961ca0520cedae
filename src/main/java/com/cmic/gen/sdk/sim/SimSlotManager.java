/*
 * Keeps one shared SimSlotManager whose SlotState pairs a subscription id with a SIM slot, both -1
 * while unknown. refresh throttles itself to one full pass per five seconds, resets the state, and
 * with syncOnly true asks SubscriptionManager for a value, first via the default data subscription
 * and then via two methods called by reflection. On devices that DeviceInfo flags as a specific
 * brand on a legacy SDK, it moves slot 0 or 1 into the subscription id and matches ids to slots
 * through a content provider. getSlotState hands the current state to callers.
 */
package com.cmic.gen.sdk.sim;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.telephony.SubscriptionManager;

import com.cmic.gen.sdk.util.DebugLog;
import com.cmic.gen.sdk.util.DeviceInfo;

import app.ui.splash.progress.StringDecryptor;

public class SimSlotManager
{
    /**
     * Clock time in milliseconds of the last full refresh; it starts at 0 and only the syncOnly
     * path updates it.
     */
    public static long lastRefreshTime;
    public static SimSlotManager instance;
    /**
     * Stays null until the first refresh.
     */
    public SlotState slotState = null;

    public static SimSlotManager getInstance() {
        if (SimSlotManager.instance == null) {
            SimSlotManager.instance = new SimSlotManager();
        }
        return SimSlotManager.instance;
    }
    private void updateSubscription(final Context context) {
        if (Build.VERSION.SDK_INT >= 22) {
            final SubscriptionManager subscriptionManager = SubscriptionManager.from(context.getApplicationContext());
            if (subscriptionManager == null) {
                return;
            }
            try {
                // Always -1 when reached from refresh, since refresh has just built a fresh
                // SlotState; the result is stored in simSlot.
                if (this.slotState.getSubscriptionId() == -1 && Build.VERSION.SDK_INT >= 24) {
                    this.slotState.setSimSlot(SubscriptionManager.getDefaultDataSubscriptionId());
                    DebugLog.logDebug(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + this.slotState.getSimSlot());
                    return;
                }
            }
            catch (Exception e) {
                DebugLog.logError(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
            }
            try {
                // Calls a no-argument method named by a decrypted string; any failure is logged
                // and the next attempt runs.
                final Object result = subscriptionManager.getClass().getMethod(StringDecryptor.decrypt(new byte[0], new byte[0])).invoke(subscriptionManager);
                // Only Integer or Long results are accepted, and anything else, null included,
                // falls through; a Long is cut down by intValue, so 4294967297L becomes 1.
                if (result instanceof Integer || result instanceof Long) {
                    this.slotState.setSimSlot(((Number) result).intValue());
                    DebugLog.logDebug(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + this.slotState.getSimSlot());
                    return;
                }
            }
            catch (Exception e) {
                DebugLog.logError(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
            }
            try {
                // Last attempt, so if it also fails simSlot keeps its earlier value, -1 after a
                // fresh reset.
                final Object result = subscriptionManager.getClass().getMethod(StringDecryptor.decrypt(new byte[0], new byte[0])).invoke(subscriptionManager);
                if (result instanceof Integer || result instanceof Long) {
                    this.slotState.setSimSlot(((Number) result).intValue());
                    DebugLog.logDebug(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + this.slotState.getSimSlot());
                }
            }
            catch (Exception e) {
                DebugLog.logError(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
            }
        }
        else {
            // SubscriptionManager only exists from API 22, so older devices get an unknown
            // subscription id.
            this.slotState.setSubscriptionId(-1);
        }
    }
    /**
     * Walks every row of the provider query, pairing ids and slots. After refresh's remap (sub 0,
     * slot -1), a row (sub 0, slot 1) sets the slot to 1; with (sub -1, slot 2), a row (sub 5,
     * slot 2) sets the subscription id to 5.
     */
    private void syncFromProvider(final Context context) {
        Cursor cursor = null;
        try {
            DebugLog.logDebug(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
            final Uri uri = Uri.parse(StringDecryptor.decrypt(new byte[0], new byte[0]));
            try {
                cursor = context.getContentResolver().query(uri, new String[0], StringDecryptor.decrypt(new byte[0], new byte[0]), new String[] { StringDecryptor.decrypt(new byte[0], new byte[0]) }, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        final int rowSubscriptionId = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt(new byte[0], new byte[0])));
                        final int rowSimSlot = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt(new byte[0], new byte[0])));
                        if (this.slotState.getSubscriptionId() == -1 && this.slotState.getSimSlot() != -1 && this.slotState.getSimSlot() == rowSimSlot) {
                            this.slotState.setSubscriptionId(rowSubscriptionId);
                            DebugLog.logDebug(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + rowSubscriptionId);
                        }
                        if (this.slotState.getSubscriptionId() == rowSubscriptionId) {
                            this.slotState.setSimSlot(rowSimSlot);
                        }
                    }
                }
            }
            catch (Exception e) {
                DebugLog.logError(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
            }
        } finally {
            // Runs on every path, including caught query or column errors, so the cursor is always
            // released.
            if (cursor != null) {
                cursor.close();
            }
        }

        DebugLog.logDebug(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
    }
    public void refresh(final Context context, final boolean syncOnly) {
        // Elapsed milliseconds since the last full refresh; this local shadows the static field.
        final long lastRefreshTime = System.currentTimeMillis() - SimSlotManager.lastRefreshTime;
        // Returns only inside (0, 5000): last 10000 and now 13000 gives 3000 and returns, while
        // now 15000 gives 5000 and proceeds; zero or a clock moved backwards also proceeds.
        if (lastRefreshTime < 5000L && lastRefreshTime > 0L) {
            return;
        }
        // The reset happens before the syncOnly test, so refresh(context, false) leaves unknown
        // values and does not update the timestamp.
        this.slotState = new SlotState();
        if (!syncOnly) {
            return;
        }
        this.updateSubscription(context);
        if (DeviceInfo.isSpecificBrand() && DeviceInfo.isLegacySdk()) {
            DebugLog.logDebug(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
            // Example: slot 1 with no id becomes id 1 and slot -1.
            if (this.slotState.getSimSlot() == 0 || this.slotState.getSimSlot() == 1) {
                if (this.slotState.getSubscriptionId() == -1) {
                    this.slotState.setSubscriptionId(this.slotState.getSimSlot());
                }
                this.slotState.setSimSlot(-1);
            }
            // The provider is only queried when at least one value is known.
            if ((this.slotState.getSubscriptionId() != -1 || this.slotState.getSimSlot() != -1) && Build.VERSION.SDK_INT >= 21) {
                this.syncFromProvider(context);
            }
        }
        // Stamped after the work, so the five-second window starts when the pass ends.
        SimSlotManager.lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * Before any refresh, it returns a new unknown state that is not stored, so changes to it are
     * lost; otherwise callers get the shared live object.
     */
    public SlotState getSlotState() {
        if(this.slotState == null){
            return new SlotState();
        }else{
            return this.slotState;
        }
    }

    public static class SlotState
    {
        public int subscriptionId;
        public int simSlot;
        public SlotState() {
            this.subscriptionId = -1;
            this.simSlot = -1;
        }

        public int getSimSlot() {
            return this.simSlot;
        }

        /**
         * Setters return the value just stored.
         */
        public int setSubscriptionId(final int subscriptionId) {
            this.subscriptionId = subscriptionId;
            return subscriptionId;
        }

        public int getSubscriptionId() {
            return this.subscriptionId;
        }

        public int setSimSlot(final int simSlot) {
            this.simSlot = simSlot;
            return simSlot;
        }
    }
}
