package app.sdk.analytics.tracking.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import app.ui.splash.progress.StringDecryptor;

public class ScanEvent extends BaseParams {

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
    @Nullable
    public Integer count;
    @Nullable
    public Integer sequence;
    @Nullable
    public String address;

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
        final Bundle bundle = new Bundle();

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
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), count);
        }

        if (sequence != null) {
            bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sequence);
        }

        return bundle;
    }
}
