/*
 * Times named events on the monotonic elapsedRealtime clock, with pause and resume, and reports
 * the final duration together with the timer's owner. startTimer stores an entry and its owner
 * under a timer id. pauseTimer and resumeTimer pass the current time to that entry.
 * reportAndRemove closes the entry and sends its duration through ReportManager. The maps are
 * concurrent, and callers share one instance from getInstance.
 */
package cn.jiguang.permission;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import cn.jiguang.report4.ReportManager;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class EventTimer {

	public static EventTimer instance;
	public Map<String, TimerEntry> timers;
	public Map<String, String> ownerIds;

	public EventTimer() {
		timers = new ConcurrentHashMap<String, TimerEntry>();
		ownerIds = new ConcurrentHashMap<String, String>();
	}

	public static EventTimer getInstance() {
		if (instance == null) {
			synchronized (EventTimer.class) {
				if (instance == null) {
					instance = new EventTimer();
				}
			}
		}
		return instance;
	}

	public void startTimer(String owner, String timerId) {
		long startTime = SystemClock.elapsedRealtime();
		// Starting an id that already exists replaces its entry and owner, so timing restarts from
		// now.
		TimerEntry entry = new TimerEntry(startTime);
		ownerIds.put(timerId, owner);
		timers.put(timerId, entry);
	}

	public void removeTimer(String timerId) {
		timers.remove(timerId);
	}

	public void pauseTimer(String timerId) {
		TimerEntry entry = timers.get(timerId);
		if (entry != null) {
			long now = SystemClock.elapsedRealtime();
			entry.setPaused(true, now);
		}
	}

	public void resumeTimer(String timerId) {
		TimerEntry entry = timers.get(timerId);
		if (entry != null) {
			long now = SystemClock.elapsedRealtime();
			entry.setPaused(false, now);
		}
	}

	/**
	 * Does nothing for an unknown id; multi chooses a filtered report with a one-key set instead
	 * of a plain bundle report.
	 */
	public void reportAndRemove(Context ctx, boolean multi, String timerId, JSONObject extra) {
		TimerEntry entry = timers.get(timerId);
		if (entry != null) {
			String owner = ownerIds.get(timerId);
			// Both entries are removed before reporting, so a second call for the same id does
			// nothing, even if the report then fails.
			timers.remove(timerId);
			ownerIds.remove(timerId);
			// The entry is paused at the current time, as pauseTimer does, before getDuration is
			// read.
			entry.setPaused(true, SystemClock.elapsedRealtime());
			long duration = entry.getDuration();
			try {
				// A non-null extra is modified in place by the put below.
				JSONObject j = (extra == null) ? new JSONObject() : extra;
				j.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), duration);
				Bundle bd = new Bundle();
				bd.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), owner);
				bd.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), j.toString());
				if (multi) {
					HashSet<String> keys = new HashSet<String>();
					keys.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
					ReportManager.reportWithFilter(ctx, bd, keys);
				} else {
					ReportManager.reportBundleData(ctx, bd);
				}
			} catch (Throwable e) {

			}
		}
	}

	public void clearTimers() {
		timers.clear();
	}
}
