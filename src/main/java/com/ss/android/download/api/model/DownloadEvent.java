/*
 * Builds an immutable analytics event for download and ad flows through the nested builder.
 * Callers chain setters, then call build(), which fills a default title, folds extraParams into
 * payload, builds mergedExtra when shouldReport is set, and finally replaces payload with a
 * wrapper object. The DownloadEvent constructor then copies every builder field through the static
 * accessors. Because build() overwrites the builder's payload, mergedExtra and extraLabel, the
 * event holds the rewritten values rather than what the caller set.
 */
package com.ss.android.download.api.model;

import android.text.TextUtils;

import com.ss.android.download.api.util.JsonMerger;
import com.ss.android.downloadlib.addownload.AdGlobals;

import static app.ui.splash.progress.StringDecryptor.decrypt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class DownloadEvent {

    /**
     * When true, build() stores the caller's payload as one JSON string under a single key instead
     * of as a nested object.
     */
    public final boolean packed;
    public final List<String> tagList;
    public final long timestamp;
    public final long delayMs;
    /**
     * After build() this is the wrapper object (packedExtra, merged with defaultParams when
     * present), not the object passed to setPayload; the caller's data sits inside it.
     */
    public final JSONObject payload;
    public final int priority;
    public final Object extraObject;
    /**
     * Holds the builder's mergedExtra, which build() creates only when shouldReport is true, so it
     * stays null otherwise unless the public builder field was set directly.
     */
    public final JSONObject extraJson;
    public final String source;
    public final boolean shouldReport;
    public final boolean adEvent;

    public String getEventCategory() {
        return eventCategory;
    }

    /**
     * Taken from the builder's extraLabel, which build() sets to eventTag only on the shouldReport
     * path; otherwise it keeps whatever was assigned to that public field, null by default.
     */
    public final String eventCategory;

    public boolean isAdEvent() {
        return adEvent;
    }

    public boolean getShouldReport() {
        return shouldReport;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public Object getExtraObject() {
        return extraObject;
    }

    public final String label;
    public final String eventTag;
    public final String displayName;
    public final JSONObject defaultParams;
    /**
     * Unlike the other event fields this one is not final; build() replaces a null or empty title
     * with a fixed decrypted string before the constructor reads it.
     */
    public String title;

    public boolean isPacked() {
        return packed;
    }

    public String getLabel() {
        return label;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public JSONObject getDefaultParams() {
        return defaultParams;
    }

    public String getEventTag() {
        return eventTag;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Copies references, not contents: tagList, payload, defaultParams and the JSON objects are
     * the same instances the builder holds, so later changes through the builder stay visible
     * here.
     */
    public DownloadEvent(DownloadEventBuilder downloadEventBuilder){
        this.title = DownloadEventBuilder.getTitle(downloadEventBuilder);
        this.label= DownloadEventBuilder.getLabel(downloadEventBuilder);
        this.eventTag = DownloadEventBuilder.getEventTag(downloadEventBuilder);
        this.packed = DownloadEventBuilder.isPacked(downloadEventBuilder);
        this.timestamp = DownloadEventBuilder.getTimestamp(downloadEventBuilder);
        this.source = DownloadEventBuilder.getSource(downloadEventBuilder);
        this.delayMs = DownloadEventBuilder.getDelayMs(downloadEventBuilder);
        this.payload = DownloadEventBuilder.getPayload(downloadEventBuilder);
        this.defaultParams = DownloadEventBuilder.getDefaultParams(downloadEventBuilder);
        this.tagList = DownloadEventBuilder.getTagList(downloadEventBuilder);
        this.priority = DownloadEventBuilder.getPriority(downloadEventBuilder);
        this.extraObject = DownloadEventBuilder.getExtraObject(downloadEventBuilder);
        this.shouldReport = DownloadEventBuilder.getShouldReport(downloadEventBuilder);
        // adEvent is read from the field directly because the builder has no static accessor for
        // it.
        this.adEvent = downloadEventBuilder.adEvent;
        this.eventCategory = DownloadEventBuilder.getExtraLabel(downloadEventBuilder);
        this.extraJson = DownloadEventBuilder.getMergedExtra(downloadEventBuilder);
        this.displayName = DownloadEventBuilder.getDisplayName(downloadEventBuilder);
    }

    @Override
    public String toString() {
        // Alternates decrypted separator labels with field values; tagList, extraObject and
        // extraJson print as an empty string when null, while other null references print as
        // "null" through StringBuilder.append.
        return  new StringBuilder()
                .append(decrypt(new byte[]{}, new byte[]{})).append(title).append(decrypt(new byte[]{}, new byte[]{})).append(label)
                .append(decrypt(new byte[]{}, new byte[]{})).append(eventTag).append(decrypt(new byte[]{}, new byte[]{})).append(packed)
                .append(decrypt(new byte[]{}, new byte[]{})).append(timestamp).append(decrypt(new byte[]{}, new byte[]{})).append(source)
                .append(decrypt(new byte[]{}, new byte[]{})).append(delayMs).append(decrypt(new byte[]{}, new byte[]{})).append(payload)
                .append(decrypt(new byte[]{}, new byte[]{})).append(defaultParams).append(decrypt(new byte[]{}, new byte[]{})).append(tagList!=null?tagList.toString():"")
                .append(decrypt(new byte[]{}, new byte[]{})).append(priority).append(decrypt(new byte[]{}, new byte[]{})).append(extraObject!=null?extraObject.toString():"")
                .append(decrypt(new byte[]{}, new byte[]{})).append(shouldReport).append(decrypt(new byte[]{}, new byte[]{})).append(eventCategory)
                .append(decrypt(new byte[]{}, new byte[]{})).append(extraJson!=null?extraJson.toString():"")
                .toString();
    }

    public static class DownloadEventBuilder {

        /**
         * Both flags start false, so a builder without setShouldReport(true) skips mergedExtra
         * entirely and an unset packed flag nests payload as an object.
         */
        public boolean shouldReport = false;
        public boolean adEvent;
        public String title;
        public String label;
        public String extraLabel;
        public String eventTag;
        public boolean packed = false;
        public long timestamp;
        public String source;
        public long delayMs;
        public JSONObject payload;
        public JSONObject defaultParams;
        /**
         * Has no setter and is read only by build(); an entry is copied into payload only when
         * payload lacks that key, so payload values win on conflicts.
         */
        public Map<String, Object> extraParams;
        public List<String> tagList;
        public int priority;
        public Object extraObject;
        /**
         * Written by build() and read into extraJson; any value set before build() is replaced
         * when shouldReport is true and left as is otherwise.
         */
        public JSONObject mergedExtra;
        public String displayName;

        /**
         * These static accessors are the path the DownloadEvent constructor uses to read builder
         * state after build() has rewritten it.
         */
        public static String getSource(DownloadEventBuilder downloadEventBuilder){
            return downloadEventBuilder.source;
        }

        public static boolean getShouldReport(DownloadEventBuilder downloadEventBuilder){
            return downloadEventBuilder.shouldReport;
        }

        public static String getTitle(DownloadEventBuilder downloadEventBuilder) {
            return downloadEventBuilder.title;
        }

        public static boolean isPacked(DownloadEventBuilder downloadEventBuilder) {
            return downloadEventBuilder.packed;
        }

        public static String getLabel(DownloadEventBuilder downloadEventBuilder){
            return downloadEventBuilder.label;
        }

        public static JSONObject getMergedExtra(DownloadEventBuilder downloadEventBuilder){
            return downloadEventBuilder.mergedExtra;
        }

        public static JSONObject getDefaultParams(DownloadEventBuilder downloadEventBuilder){
            return downloadEventBuilder.defaultParams;
        }

        public static String getEventTag(DownloadEventBuilder downloadEventBuilder){
            return downloadEventBuilder.eventTag;
        }

        public static long getTimestamp(DownloadEventBuilder downloadEventBuilder){
            return downloadEventBuilder.timestamp;
        }

        public static long getDelayMs(DownloadEventBuilder downloadEventBuilder){
            return downloadEventBuilder.delayMs;
        }

        public static int getPriority(DownloadEventBuilder downloadEventBuilder){
            return downloadEventBuilder.priority;
        }

        public static String getExtraLabel(DownloadEventBuilder downloadEventBuilder){
            return downloadEventBuilder.extraLabel;
        }

        /**
         * Returns a raw List, so the constructor's assignment to List<String> is an unchecked
         * conversion.
         */
        public static List getTagList(DownloadEventBuilder downloadEventBuilder){
            return downloadEventBuilder.tagList;
        }

        public static String getDisplayName(DownloadEventBuilder downloadEventBuilder){
            return downloadEventBuilder.displayName;
        }

        public static JSONObject getPayload(DownloadEventBuilder downloadEventBuilder){
            return downloadEventBuilder.payload;
        }

        public static Object getExtraObject(DownloadEventBuilder downloadEventBuilder){
            return downloadEventBuilder.extraObject;
        }

        /**
         * Each setter only stores its value and returns this, so calls chain and their order does
         * not matter; all derived values are computed in build().
         */
        public DownloadEventBuilder setAdEvent(boolean adEvent) {
            this.adEvent = adEvent;
            return this;
        }

        public DownloadEventBuilder setShouldReport(boolean shouldReport) {
            this.shouldReport = shouldReport;
            return this;
        }

        public DownloadEventBuilder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public DownloadEventBuilder setEventTag(String eventTag){
            this.eventTag = eventTag;
            return this;
        }

        public DownloadEventBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public DownloadEventBuilder setLabel(String label){
            this.label = label;
            return this;
        }

        public DownloadEventBuilder setDelayMs(long delayMs) {
            this.delayMs = delayMs;
            return this;
        }

        public DownloadEventBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public DownloadEventBuilder setPacked(boolean packed){
            this.packed = packed;
            return this;
        }

        public DownloadEventBuilder setPayload(JSONObject payload){
            this.payload = payload;
            return this;
        }

        public DownloadEventBuilder setDefaultParams(JSONObject defaultParams){
            this.defaultParams = defaultParams;
            return this;
        }

        public DownloadEventBuilder setTagList(List<String> tagList){
            this.tagList = tagList;
            return this;
        }

        public DownloadEventBuilder setPriority(int priority){
            this.priority = priority;
            return this;
        }

        public DownloadEventBuilder setExtraObject(Object extraObject){
            this.extraObject = extraObject;
            return this;
        }

        public DownloadEvent build() {
            // TextUtils.isEmpty is true for both null and "", so either case gets the default
            // title.
            if (TextUtils.isEmpty(title)) {
                title = decrypt(new byte[]{}, new byte[]{});
            }

            // Created on every call; it becomes the new payload at the end whether or not packed
            // or shouldReport is set.
            JSONObject packedExtra = new JSONObject();

            // Guarantees the has(), keys() and toString() calls below never see a null payload.
            if (payload == null) {
                payload = new JSONObject();
            }

            try {

                // 将extraParams拼入payload
                if (extraParams != null && !extraParams.isEmpty()) {
                    Set<Map.Entry<String, Object>> entrySet = extraParams.entrySet();
                    for (Map.Entry<String, Object> entry : entrySet) {
                        if (!payload.has(entry.getKey())) {
                            // putOpt does nothing when the value is null, so a null entry in
                            // extraParams leaves payload without that key.
                            payload.putOpt(entry.getKey(), entry.getValue());
                        }
                    }
                }

                // 初始化 mergedExtra
                if (shouldReport) {
                    // extraLabel is overwritten only here, so eventCategory equals eventTag
                    // whenever shouldReport is true.
                    extraLabel = eventTag;
                    mergedExtra = new JSONObject();
                    // Packed mode stores the whole payload as one string; the else branch copies
                    // top-level keys one by one, so nested objects are shared with payload rather
                    // than copied.
                    if(packed) {
                        mergedExtra.put(decrypt(new byte[]{}, new byte[]{}), payload.toString());
                    }
                    else {
                        Iterator<String> keys = payload.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object value = payload.get(key);
                            mergedExtra.put(key, value);
                        }
                    }
                    // These four put calls replace any payload key of the same name, so they win
                    // over values copied above.
                    mergedExtra.put(decrypt(new byte[]{}, new byte[]{}), title);
                    mergedExtra.put(decrypt(new byte[]{}, new byte[]{}), label);
                    mergedExtra.put(decrypt(new byte[]{}, new byte[]{}), timestamp);
                    mergedExtra.put(decrypt(new byte[]{}, new byte[]{}), delayMs);

                    if (!TextUtils.isEmpty(displayName)) {
                        mergedExtra.put(decrypt(new byte[]{}, new byte[]{}), displayName);
                    }

                    if (defaultParams != null) {
                        // defaultParams is passed ahead of mergedExtra, and the merged result
                        // replaces mergedExtra before the packed-only keys below are added.
                        mergedExtra = JsonMerger.merge(new JSONObject[]{defaultParams, mergedExtra});
                    }

                    if (packed) {
                        // A source value already in mergedExtra, for example one brought in from
                        // defaultParams, is kept; the builder's source is used only when that key
                        // is absent and source is non-empty.
                        if (!mergedExtra.has(decrypt(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(source)) {
                            mergedExtra.put(decrypt(new byte[]{}, new byte[]{}), source);
                        }
                        mergedExtra.put(decrypt(new byte[]{}, new byte[]{}), decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                // This packing runs regardless of shouldReport and repeats the mergedExtra rule
                // for the event's own payload.
                if(packed) {
                    packedExtra.put(decrypt(new byte[]{}, new byte[]{}), payload.toString());
                    if (!packedExtra.has(decrypt(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(source)) {
                        packedExtra.put(decrypt(new byte[]{}, new byte[]{}), source);
                    }
                    packedExtra.put(decrypt(new byte[]{}, new byte[]{}), decrypt(new byte[]{}, new byte[]{}));
                }
                else{
                    // Unpacked mode nests the payload object as is, so its keys stay typed JSON
                    // values under one wrapper key instead of a string.
                    packedExtra.put(decrypt(new byte[]{}, new byte[]{}), payload);
                }
                if (!TextUtils.isEmpty(displayName)) {
                    packedExtra.putOpt(decrypt(new byte[]{}, new byte[]{}), displayName);
                }

                if (defaultParams != null) {
                    // Here payload stops being the caller's object: after this line it is the
                    // wrapper, and the original content is reachable only inside it.
                    payload = JsonMerger.merge(new JSONObject[]{defaultParams, packedExtra});
                }
                else {
                    payload = packedExtra;
                }
            }
            catch (Exception e) {
                // Any exception from the JSON calls is logged and swallowed; build() still returns
                // an event with whatever state was reached, so payload may be unwrapped and
                // mergedExtra partly filled.
                AdGlobals.getInstance()
                        .logException(e, decrypt(new byte[]{}, new byte[]{}));
            }

            // The constructor reads the builder only after the rewrites above, so it sees the
            // final payload, mergedExtra and extraLabel.
            return new DownloadEvent(this);
        }
    }

}
