/*
 * Builds two fixed lists of IntentAction rows. basicItems gives ids 1 to 5, each with resource
 * strings and a null intent. featureItems gives ids 9 to 16, and ids 10 to 16 each carry an intent
 * from FeatureIntents for a FeatureKeys value. Each call builds a new list, and the Context is
 * used only to resolve strings.
 */
package core.client.app.module.permission;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;
import app.battery.saver.ui.adapter.IntentAction;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import settings.feature.FeatureIntents;
import settings.feature.FeatureKeys;

import trade.battery.matrices.batterysave.R;

public final class SettingItems {
    /**
     * Static entry point; callers use SettingItems.Companion.featureItems(context) or
     * basicItems(context).
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public final List<IntentAction> featureItems(Context context) {
            List<IntentAction> list = new ArrayList<>();
            // Id 9 carries a null intent, unlike the other rows in this list.
            list.add(new IntentAction(9, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null));
            // intentFor$default with mask 2 leaves the second argument at its default, so only the
            // feature key is supplied.
            list.add(new IntentAction(10, context.getString(R.string.voiceAssistantTitle), context.getString(R.string.voiceAssistantSummary), FeatureIntents.Companion.intentFor$default(FeatureIntents.Companion, FeatureKeys.VOICE_ASSISTANT, null, 2, null)));
            list.add(new IntentAction(11, context.getString(R.string.nfcTitle), context.getString(R.string.nfcSummary), FeatureIntents.Companion.intentFor$default(FeatureIntents.Companion, FeatureKeys.NFC, null, 2, null)));
            list.add(new IntentAction(12, context.getString(R.string.locationTitle), context.getString(R.string.locationSummary), FeatureIntents.Companion.intentFor$default(FeatureIntents.Companion, FeatureKeys.LOCATION_SERVER, null, 2, null)));
            list.add(new IntentAction(13, context.getString(R.string.refreshRateTitle), context.getString(R.string.refreshRateSummary), FeatureIntents.Companion.intentFor$default(FeatureIntents.Companion, FeatureKeys.REFRESH_RATE, null, 2, null)));
            // Ids 14 and 15 both get an intent for FeatureKeys.SOUNDS, each with its own title and
            // summary.
            list.add(new IntentAction(14, context.getString(R.string.soundsTitle), context.getString(R.string.soundsSummary), FeatureIntents.Companion.intentFor$default(FeatureIntents.Companion, FeatureKeys.SOUNDS, null, 2, null)));
            list.add(new IntentAction(15, context.getString(R.string.soundsMoreTitle), context.getString(R.string.soundsMoreSummary), FeatureIntents.Companion.intentFor$default(FeatureIntents.Companion, FeatureKeys.SOUNDS, null, 2, null)));
            list.add(new IntentAction(16, context.getString(R.string.darkModeTitle), context.getString(R.string.darkModeSummary), FeatureIntents.Companion.intentFor$default(FeatureIntents.Companion, FeatureKeys.DARK_MODE, null, 2, null)));
            return list;
        }

        public final List<IntentAction> basicItems(Context context) {
            ArrayList<IntentAction> arrayList = new ArrayList<>();
            // All five basic rows have null intents, and ids 6 to 8 appear in neither list.
            arrayList.add(new IntentAction(1, context.getString(R.string.stringSlot14), context.getString(R.string.stringSlot23), null));
            arrayList.add(new IntentAction(2, context.getString(R.string.stringSlot22), context.getString(R.string.stringSlot15), null));
            arrayList.add(new IntentAction(3, context.getString(R.string.stringSlot26), context.getString(R.string.stringSlot36), null));
            arrayList.add(new IntentAction(4, context.getString(R.string.stringSlot35), context.getString(R.string.stringSummaryFour), null));
            arrayList.add(new IntentAction(5, context.getString(R.string.stringSlot24), context.getString(R.string.stringSummaryFive), null));
            return arrayList;
        }

        /**
         * Synthetic constructor used by the static field initializer; it ignores the marker and
         * delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
