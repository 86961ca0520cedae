/*
 * Builds Android Bundles of report fields and sends them through one lazily created EventFactory.
 * Each report method first checks its gate: a FeatureGate check against the application context,
 * and for the two code reports also a config value that must equal exactly 1. If the gate fails,
 * the method returns without sending anything. Reports that pass take an Event from toBuilder(),
 * call upgrade(), and send the bundle under a fixed numeric event id.
 */
package app.stats.core.report;

import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;
import sdk.core.base.ConfigKeys;
import App2.core.startup.DurationHelper;
import app.stats.core.storage.FeatureGate;
import app.stats.core.report.event.impl.Event;
import app.stats.core.report.event.impl.EventFactory;
import app.context.AppInfo;

public class StatReporter {
    
    /**
     * Shared by every report method; it stays null until the first getReporter() call.
     */
    public static EventFactory reporter;

    /**
     * The five strings go under five fixed keys in argument order. Null arguments are stored as
     * null values, because Bundle accepts them.
     */
    public static void reportFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        if (!FeatureGate.isFeatureFiveAllowed(AppInfo.getContext())) return;

        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s1);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s2);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s3);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s4);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s5);

        // Each report takes its own Event from the shared factory, and upgrade() runs before send
        // in every method here.
        Event sender = getReporter().toBuilder();
        sender.upgrade();
        sender.send(67276405, bundle);
    }

    /**
     * Nineteen values, each tied to a fixed key by position. Swapping two arguments of the same
     * type compiles fine but files the values under each other's keys.
     */
    public static void reportEvent(String s1, String s2, int i1, int i2, long l1, long l2, long l3, long l4,
                                   String s3, String s4, long l5, long l6, long l7, long l8, long l9, long l10,
                                   String s5, String s6, String s7) {
        if (!FeatureGate.isFeatureFourAllowed(AppInfo.getContext())) return;

        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s1);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s2);
        bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i1);
        bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i2);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), l1);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), l2);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), l3);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), l4);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s3);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s4);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), l5);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), l6);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), l7);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), l8);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), l9);
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), l10);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s5);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s6);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s7);

        Event sender = getReporter().toBuilder();
        sender.upgrade();
        sender.send(84017781, bundle);
    }

    public static void reportWithBundle(int code, Bundle bundle) {
        // Only a value of exactly 1 enables the report, so 0, -1 or 2 all suppress it. This switch
        // is read before FeatureGate is consulted.
        long debugFlag = DurationHelper.getDuration(ConfigKeys.reportSwitch);
        if (debugFlag != 1L) return;
        if (!FeatureGate.isFeatureThreeAllowed(AppInfo.getContext())) return;

        // The caller's bundle is changed in place by adding the code key, not copied first. A null
        // bundle is replaced by an empty one.
        Bundle b = bundle;
        if (b == null) b = new Bundle();
        b.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), code);

        Event sender = getReporter().toBuilder();
        sender.upgrade();
        sender.send(67253109, b);
    }

    /**
     * Behaves like reportWithBundle(code, null): the same two gates, the same event id 67253109,
     * and only the code key in the bundle.
     */
    public static void reportCode(int code) {
        long debugFlag = DurationHelper.getDuration(ConfigKeys.reportSwitch);
        if (debugFlag != 1L) return;
        if (!FeatureGate.isFeatureThreeAllowed(AppInfo.getContext())) return;

        Bundle bundle = new Bundle();
        bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), code);

        Event sender = getReporter().toBuilder();
        sender.upgrade();
        sender.send(67253109, bundle);
    }

    /**
     * The double-checked lock lets only one thread create the factory. The first report that
     * passes its gates triggers that creation.
     */
    public static EventFactory getReporter() {
        if (reporter == null) {
            synchronized (StatReporter.class) {
                if (reporter == null) {
                    reporter = EventFactory.createNamed(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }
        return reporter;
    }
}
