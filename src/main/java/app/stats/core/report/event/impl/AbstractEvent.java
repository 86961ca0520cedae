/*
 * Adds nothing to BaseEvent: the constructor passes priority, deliver and upgradable straight into
 * eventType, isSync and isUrgent.
 */
package app.stats.core.report.event.impl;

import android.annotation.SuppressLint;

import app.stats.core.report.event.BaseEvent;

/**
 * Abstract base for event records.
 */
@SuppressLint("LongLogTag")
public abstract class AbstractEvent extends BaseEvent {

    public AbstractEvent(String name, int priority, boolean deliver, boolean upgradable) {
        super(name, priority, deliver, upgradable);
    }
}
