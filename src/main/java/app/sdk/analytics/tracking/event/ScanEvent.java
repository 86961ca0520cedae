/*
 * Describes a scan for analytics as a set of optional fields, filled by chainable setters that
 * store the value and return this. buildBundle copies only the fields that hold a value into a new
 * Bundle, so unset data is left out rather than sent empty. For example, setCount(0).setName("")
 * yields a bundle with the count key set to 0 and no "name" key. eventCode and eventName supply
 * this event's fixed identifiers, which override BaseParams.
 */
package app.sdk.analytics.tracking.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import app.ui.splash.progress.StringDecryptor;

public class ScanEvent extends BaseParams {

    /**
     * The fields are public and may be assigned directly as well as through the setters.
     * buildBundle reads them at call time.
     */
    @Nullable
    public String id;
    @Nullable
    public String model;
    @Nullable
    public String device;
    @Nullable
    public String network;
    @Nullable
    public String region;
    @Nullable
    public String label;
    @Nullable
    public String source;
    /**
     * Boxed so that null means not set. buildBundle checks count and sequence only for null, so
     * zero and negative numbers are still written.
     */
    @Nullable
    public Integer count;
    @Nullable
    public Integer sequence;
    @Nullable
    public String address;
    @Nullable
    public String name;
    @Nullable
    public String eventName;
    @Nullable
    public String action;
    @Nullable
    public String packageName;
    @Nullable
    public String page;
    @Nullable
    public String slot;

    /**
     * Returns the same constant for every instance, whatever its fields hold.
     */
    @Override
    public int eventCode() {
        return 67240565;
    }

    @NonNull
    public ScanEvent setAddress(@Nullable String address) {
        this.address = address;

        return this;
    }
    @NonNull
    public ScanEvent setId(@Nullable String id) {
        this.id = id;

        return this;
    }

    /** The region the app runs in, as the goods request reports it. */
    @Nullable
    public String appRegion;

    @NonNull
    public ScanEvent setAppRegion(@Nullable String appRegion) {
        this.appRegion = appRegion;

        return this;
    }

    @NonNull
    public ScanEvent setRegion(@Nullable String region) {
        this.region = region;

        return this;
    }

    @NonNull
    public ScanEvent setDevice(@Nullable String device) {
        this.device = device;

        return this;
    }

    @NonNull
    public ScanEvent setCount(@Nullable Integer count) {
        this.count = count;

        return this;
    }

    @NonNull
    public ScanEvent setNetwork(@Nullable String network) {
        this.network = network;

        return this;
    }

    @NonNull
    @Override
    public String eventName() {
        // This override names the event itself. It is separate from the eventName field, which
        // only goes into the bundle under the literal "eventName" key.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @NonNull
    public ScanEvent setSequence(@Nullable Integer sequence) {
        this.sequence = sequence;

        return this;
    }

    @NonNull
    @Override
    public Bundle buildBundle() {
        // A new Bundle is built on each call, so calling again after a setter reflects the change.
        final Bundle bundle = new Bundle();

        // Guava's Strings.isNullOrEmpty skips both null and "", so an empty string is never
        // written for any string field.
        if (!Strings.isNullOrEmpty(id)) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), id);
        }

        if (!Strings.isNullOrEmpty(model)) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model);
        }

        if (!Strings.isNullOrEmpty(device)) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), device);
        }

        if (!Strings.isNullOrEmpty(network)) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), network);
        }

        if (!Strings.isNullOrEmpty(region)) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), region);
        }

        if (!Strings.isNullOrEmpty(appRegion)) {
            // Literal key, unlike the decrypted keys used for the fields above it.
            bundle.putString("app_region", appRegion);
        }

        if (!Strings.isNullOrEmpty(label)) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label);
        }

        if (!Strings.isNullOrEmpty(source)) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), source);
        }

        if (!Strings.isNullOrEmpty(address)) {
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), address);
        }

        if (count != null) {
            // putInt unboxes the Integer; the null check above keeps that from failing.
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), count);
        }

        if (sequence != null) {
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sequence);
        }

        // These six fields use literal keys that match the field names.
        if (!Strings.isNullOrEmpty(name)) {
            bundle.putString("name", name);
        }

        if (!Strings.isNullOrEmpty(eventName)) {
            bundle.putString("eventName", eventName);
        }

        if (!Strings.isNullOrEmpty(action)) {
            bundle.putString("action", action);
        }

        if (!Strings.isNullOrEmpty(packageName)) {
            bundle.putString("packageName", packageName);
        }

        if (!Strings.isNullOrEmpty(page)) {
            bundle.putString("page", page);
        }

        if (!Strings.isNullOrEmpty(slot)) {
            bundle.putString("slot", slot);
        }

        return bundle;
    }

    /**
     * Like every setter here, it returns this so calls can be chained, for example new
     * ScanEvent().setSource(s).setCount(3).buildBundle().
     */
    @NonNull
    public ScanEvent setSource(@Nullable String source) {
        this.source = source;
        return this;
    }

    @NonNull
    public ScanEvent setName(@Nullable String name) {
        this.name = name;
        return this;
    }

    @NonNull
    public ScanEvent setEventName(@Nullable String eventName) {
        this.eventName = eventName;
        return this;
    }

    @NonNull
    public ScanEvent setAction(@Nullable String action) {
        this.action = action;
        return this;
    }

    @NonNull
    public ScanEvent setPackageName(@Nullable String packageName) {
        this.packageName = packageName;
        return this;
    }

    @NonNull
    public ScanEvent setPage(@Nullable String page) {
        this.page = page;
        return this;
    }

    @NonNull
    public ScanEvent setSlot(@Nullable String slot) {
        this.slot = slot;
        return this;
    }
}
