/*
 * Decides whether an ad may be shown and optionally reports that decision. decide() combines three
 * inputs: an integer flag read through BroadcastFacade, ConfigStore availability, and the
 * readiness of an optional BooleanSource. It returns one of the two shared Decision instances.
 * When the config-backed isEnabled() check passes, it also sends a telemetry report of the inputs
 * and the outcome. The key strings and the two Decision values are set up once in static
 * initializers before any method runs.
 */
package app.ads.core.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.MoreObjects;

import app.telemetry.params.ParamsBuilder;
import app.broadcast.BroadcastFacade;
import app.config.core.ConfigStore;
import app.ui.splash.progress.StringDecryptor;

public final class AdAvailability {
    public static final String reportKey;
    public static final String prefsKey;
    public static final String sourceKey;
    public static final String targetKey;

    public interface BooleanSource {
        boolean isReady();
    }

    /**
     * Read once per decide() call into a local, so a concurrent reassignment cannot change the
     * source between the null check and isReady(). While null, readiness is simply left out of the
     * decision.
     */
    @Nullable
    public static volatile BooleanSource source;

    /**
     * Decision does not override equals, so comparing a result with enabled or disabled only
     * matches when the same shared instance is returned, as decide() does.
     */
    public static final class Decision {
        public static final Decision enabled;
        public static final Decision disabled;

        @NonNull
        public final String value;

        static {
            enabled = new Decision(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            disabled = new Decision(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        public Decision(@NonNull String str) {
            value = str;
        }

        @Override // Object
        @NonNull
        public String toString() {
            final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            final String value = getValue();
            helper.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
            return helper.toString();
        }

        @NonNull
        public String getValue() {
            return value;
        }
    }

    static {
        reportKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        prefsKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        sourceKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        targetKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Parses the config value with Boolean.parseBoolean. The fallback is the text "true", so a
     * missing value means enabled, and any stored text other than a case-insensitive "true" means
     * disabled.
     */
    public static boolean isEnabled() {
        final String fallback = Boolean.valueOf(true).toString();
        return Boolean.parseBoolean(ConfigStore.getConfigValueOr(prefsKey, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fallback));
    }

    // Combines the stored flag, the config availability and the source's readiness, and reports the result when enabled.
    @NonNull
    public static Decision decide() {
        // The default of 1 makes a missing stored value count as enabled. Any other number, for
        // example 0 or 2, makes storedEnabled false, and the decision is then disabled whatever
        // the other inputs are.
        final int storedValue = BroadcastFacade.readInt(sourceKey, targetKey, 1);
        final boolean storedEnabled = storedValue == 1;
        final boolean available = ConfigStore.isAvailable();
        final BooleanSource current = source;
        String status;
        final Decision decision;
        // Without a source there are two requirements: stored flag 1 and available config. For
        // example, stored 1 with available false gives disabled.
        if (current == null) {
            status = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            if (storedEnabled && available) {
                decision = Decision.enabled;
            }
            else {
                decision = Decision.disabled;
            }
        }
        else {
            final boolean ready = current.isReady();
            byte first;
            byte second;
            byte third;
            if (ready) {
                first = 2;
                second = -8;
                third = 103;
            }
            else {
                first = 13;
                second = 49;
                third = 91;
            }
            // The status text comes from one of two byte arrays chosen by readiness. It is only
            // reported and never affects the decision.
            status = StringDecryptor.decrypt(new byte[] { first, second, third }, new byte[]{});
            // All three inputs must hold. For example, stored 1 and available true but ready false
            // still gives disabled.
            if (storedEnabled && available && ready) {
                decision = Decision.enabled;
            }
            else {
                decision = Decision.disabled;
            }
        }
        // Reporting is gated separately from the decision, so a disabled decision is still
        // reported whenever isEnabled() returns true.
        if (isEnabled()) {
            final ParamsBuilder builder = new ParamsBuilder();
            builder.setDetail(reportKey);
            builder.setSubtitle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            builder.setHeading(decision.getValue());
            // The raw stored number is reported rather than the derived boolean, so values other
            // than 0 and 1 stay visible in telemetry.
            builder.setCount(storedValue);
            builder.setNote(Boolean.toString(available));
            builder.setExtra(status);
            builder.build().report();
        }
        return decision;
    }
}
