package app.client.core.analytics.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import app.sdk.analytics.tracking.event.BaseParams;

/** A click on a purchase dialog's button: where (device, screen) and which one (level). */
public class ClickEvent extends BaseParams {

    @Nullable
    public String device;
    @Nullable
    public String screen;
    @Nullable
    public String level;

    @Override
    public int eventCode() {
        return 67240566;
    }

    @NonNull
    @Override
    public String eventName() {
        return "click";
    }

    @NonNull
    public ClickEvent setDevice(@Nullable String device) {
        this.device = device;
        return this;
    }

    @NonNull
    public ClickEvent setScreen(@Nullable String screen) {
        this.screen = screen;
        return this;
    }

    @NonNull
    public ClickEvent setLevel(@Nullable String level) {
        this.level = level;
        return this;
    }

    @NonNull
    @Override
    public Bundle buildBundle() {
        final Bundle bundle = new Bundle();
        if (!Strings.isNullOrEmpty(device)) {
            bundle.putString("device", device);
        }
        if (!Strings.isNullOrEmpty(screen)) {
            bundle.putString("screen", screen);
        }
        if (!Strings.isNullOrEmpty(level)) {
            bundle.putString("level", level);
        }
        return bundle;
    }
}
