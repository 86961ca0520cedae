/*
 * Turns a list of event records and an extras bundle into report parts for upload. Events are
 * bucketed by their getMN value, with one EventGroup per bucket, and a non-empty bundle adds a
 * single BundleReport after them. The parts list is built on the first getParts call and the same
 * list is returned afterwards, so edits to the events after that call do not change the parts. The
 * constructor derives the report kind from which inputs are present.
 */
package stats.upload;

import android.os.Bundle;

import track.event.model.EventRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A report source that groups events by {@code getMN()} into parts and adds the
 * extras bundle as a further part.
 */
public class GroupedReportSource implements ReportSource {

    /**
     * Held by reference and read only on the first getParts call.
     */
    public final List<EventRecord> events;
    public Bundle extras;
    public String token;
    public int requestCount;
    /**
     * Null until getParts first runs; reset leaves it untouched.
     */
    public ArrayList<ReportPart> cachedParts;
    public byte kind = 0;

    public GroupedReportSource(List<EventRecord> events, Bundle extras, String token, int requestCount) {
        this.events = events;
        this.extras = extras;
        this.token = token;
        this.requestCount = requestCount;
        boolean hasEvents = events != null && !events.isEmpty();
        boolean hasExtras = extras != null && !extras.isEmpty();
        // 1 when there are events, 2 when there are only extras, else 0
        if (hasEvents || hasExtras) {
            // When both events and extras are present, events take precedence and kind is 1.
            kind = hasEvents ? (byte) 1 : (byte) 2;
        }
    }

    @Override
    public boolean isEncrypted() {
        // Always true, so CrashReportBody always writes the encrypted meta block for this source.
        return true;
    }

    @Override
    public void reset() {

    }

    @Override
    public int getRequestCount() {
        return requestCount;
    }

    @Override
    public byte getKind() {
        return kind;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public List<ReportPart> getParts() {
        if (cachedParts == null) {
            cachedParts = new ArrayList<>();
            // process events
            if (events != null && !events.isEmpty()) {
                // HashMap keeps no fixed order, so the group parts can come in any order; a null
                // getMN value forms its own group under the null key.
                Map<String, List<EventRecord>> groups = new HashMap<>();
                for (EventRecord event : events) {
                    String currGroup = event.getMN();
                    List<EventRecord> bucket = groups.get(currGroup);
                    if (bucket == null) {
                        groups.put(currGroup, bucket = new ArrayList<>());
                    }
                    bucket.add(event);
                }
                for (Map.Entry<String, List<EventRecord>> group : groups.entrySet()) {
                    cachedParts.add(new EventGroup(group.getKey(), group.getValue()));
                }
            }
            // process bundle
            if (extras != null && !extras.isEmpty()) {
                // The bundle part is always added after all event groups.
                cachedParts.add(new BundleReport(extras));
            }
        }
        return cachedParts;
    }
}
