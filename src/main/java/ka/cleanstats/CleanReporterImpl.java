/*
 * Turns clean and item lifecycle calls into "CLN_EG" analytics events, each built as a Bundle of
 * suffix-typed keys and sent through EventCenter. Every method first reads the sampling percent
 * for key "PG5v5BG" and clamps it with clampPercent. It sends only when RolloutSampler.isInPercent
 * accepts that percent for the SDK context. Whole-clean events share one event id and per-item
 * events share another, with action_s set to start or end.
 */
package ka.cleanstats;

import android.os.Bundle;

import cleaner.container.ContainerType;
import cleaner.util.ScanHelper;

import kotlin.NoWhenBranchMatchedException;

import app.broadcast.BroadcastFacade;
import platform.event.core.EventCenter;
import platform.event.core.api.client.impl.EventFactory;
import app.device.support.RolloutSampler;

import cleaner.sdk.SdkManager;
import cleaner.sdk.scan.ScanType;

public final class CleanReporterImpl implements CleanReporter {
    @Override
    public void reportContainerEnd(ScanType scanType, boolean manual, ContainerType containerType, long time, long garbageSize, long dataSize) {
        ScanHelper.trackScan(scanType);
        ScanHelper.getType(scanType);
        String trigger = manual ? "manual" : "auto";
        String container = null;
        // A missing value defaults to 100, and out-of-range stored values are clamped, so
        // isInPercent always receives a value from 0 to 100.
        int percent = clampPercent(BroadcastFacade.instance.readIntWithDefault("PG5v5BG", 100));
        if (RolloutSampler.isInPercent(SdkManager.instance.getContext(), percent)) {
            EventFactory event = EventCenter.createEvent("CLN_EG");
            Bundle bundle = new Bundle();
            bundle.putString("action_s", "end");
            // This is reached only after sampling passes, so an unsampled call never fails here.
            // CACHE gives "cache" and FILE gives "file"; any other constant throws
            // NoWhenBranchMatchedException before the send, and a null type throws
            // NullPointerException from the switch itself.
            switch (containerType) {
                case CACHE:
                    container = "cache";
                    break;
                case FILE:
                    container = "file";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            bundle.putString("container_s", container);
            bundle.putString("trigger_s", trigger);
            bundle.putLong("duration_l", time);
            // The long sizes widen to double here, while duration stays a long.
            bundle.putDouble("clean_size_d", garbageSize);
            bundle.putDouble("storage_size_d", dataSize);
            // Uses the same event id as reportCleanStart, so container end and clean start events
            // differ only by action_s and the extra keys.
            event.send(84059253, bundle);
        }
    }

    @Override
    public void reportItemEnd(ScanType scanType, boolean manual, long time, long garbageSize, long dataSize) {
        String name = ScanHelper.getName(scanType);
        String type = ScanHelper.getType(scanType);
        String trigger = manual ? "manual" : "auto";
        int percent = clampPercent(BroadcastFacade.instance.readIntWithDefault("PG5v5BG", 100));
        if (RolloutSampler.isInPercent(SdkManager.instance.getContext(), percent)) {
            EventFactory event = EventCenter.createEvent("CLN_EG");
            Bundle bundle = new Bundle();
            bundle.putString("name_s", name);
            bundle.putString("type_s", type);
            bundle.putString("action_s", "end");
            bundle.putString("trigger_s", trigger);
            bundle.putLong("duration_l", time);
            bundle.putDouble("garbage_size_d", garbageSize);
            bundle.putDouble("storage_size_d", dataSize);
            // Shares its event id with reportItemStart; name_s and type_s come from ScanHelper for
            // the scan type.
            event.send(84060021, bundle);
        }
    }

    @Override
    public void reportCleanStart(ScanType scanType) {
        ScanHelper.trackScan(scanType);
        ScanHelper.getType(scanType);
        int percent = clampPercent(BroadcastFacade.instance.readIntWithDefault("PG5v5BG", 100));
        if (RolloutSampler.isInPercent(SdkManager.instance.getContext(), percent)) {
            EventFactory event = EventCenter.createEvent("CLN_EG");
            Bundle bundle = new Bundle();
            bundle.putString("action_s", "start");
            // Start events carry only action_s, with no scan name or type.
            event.send(84059253, bundle);
        }
    }

    @Override
    public void reportItemStart(ScanType scanType) {
        String name = ScanHelper.getName(scanType);
        String type = ScanHelper.getType(scanType);
        int percent = clampPercent(BroadcastFacade.instance.readIntWithDefault("PG5v5BG", 100));
        if (RolloutSampler.isInPercent(SdkManager.instance.getContext(), percent)) {
            EventFactory event = EventCenter.createEvent("CLN_EG");
            Bundle bundle = new Bundle();
            bundle.putString("name_s", name);
            bundle.putString("type_s", type);
            bundle.putString("action_s", "start");
            event.send(84060021, bundle);
        }
    }

    /**
     * Bounds the percent to 0 through 100: 150 becomes 100, -5 becomes 0, and 42 is returned
     * unchanged.
     */
    public final int clampPercent(int percent) {
        if (percent > 100) {
            percent = 100;
        } else if (percent < 0) {
            percent = 0;
        }
        return percent;
    }
}
