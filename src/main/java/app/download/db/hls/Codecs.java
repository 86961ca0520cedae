/*
 * Converts download data to and from JSON text through the single shared Codec held in the codec
 * field. Playlist segments go out through encodePlaylist and come back through decodePlaylist as a
 * Playlist. Track records are written by encodeTrack and read by parseTrack, and getTrackIndex and
 * extractUrl build on parseTrack. Codec has no fields, so its methods can be called in any order.
 * It also formats millisecond durations as clock text, matches filter text against fixed values,
 * and hands sorted segment lists to a PlaylistManager for saving.
 */
package app.download.db.hls;

import android.text.TextUtils;

import app.download.db.hls.m3u8.PlaylistManager;
import app.download.db.hls.m3u8.Segment;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Codecs.
 *
 * <p>
 *     Holds the shared {@link Codec} instance.
 * </p>
 */
public final class Codecs {

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The marker argument is ignored; this constructor just runs the no-arg one, and the
        // instance is built once when the class is first initialized.
        codec = new Codec(null);
    }


    /**
     * Codec.
     *
     * <p>
     *     Encodes and decodes playlist and track data as JSON, and formats durations.
     * </p>
     */
    public static final class Codec {
        public Codec() {
        }

        /**
         * Parses codecData as a JSON object, sets one fixed key to an empty string (overwriting
         * any value already there) and returns the re-serialized text; input that is not a JSON
         * object throws JSONException.
         */
        public final String wrapEmpty(String codecData) throws JSONException {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            JSONObject jsonObject = new JSONObject(codecData);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            String result = jsonObject.toString();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return result;
        }

        /**
         * A null list yields an empty string, while an empty list still yields an object whose
         * array value is the text "[]".
         */
        public final String encodePlaylist(List<Segment> items) throws JSONException {
            if (items == null) {
                return "";
            }
            JSONObject root = new JSONObject();
            JSONArray array = new JSONArray();
            Iterator<Segment> iterator = items.iterator();

            // Each segment becomes an object holding its name and duration; the duration is
            // written as String.valueOf text, for example 4.5F becomes "4.5", which decodePlaylist
            // reads back with Float.parseFloat.
            while (iterator.hasNext()) {
                Segment segment = iterator.next();
                String segmentName = segment.getName();
                float segmentDuration = segment.getDuration();
                JSONObject segmentObject = new JSONObject();
                segmentObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), segmentName);
                segmentObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        String.valueOf(segmentDuration));
                array.put(segmentObject);
            }

            // The segment array is stored under the root key as serialized text rather than as a
            // nested array, so decodePlaylist must fetch it with getString and parse it a second
            // time.
            String arrayText = array.toString();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            root.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), arrayText);
            String result = root.toString();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return result;
        }

        /**
         * Null or empty input gives a Playlist with an empty, modifiable list instead of an error;
         * malformed JSON, a missing key or a non-numeric duration throws.
         */
        public final Playlist decodePlaylist(String playlist) throws JSONException {
            if (TextUtils.isEmpty(playlist)) {
                return new Playlist(new ArrayList<>());
            }
            JSONObject root = new JSONObject(playlist);
            JSONArray array = new JSONArray(root.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            List<Segment> result = new ArrayList<>();
            int length = array.length();

            for (int i = 0; i < length; ++i) {
                // Each array element must be a JSON object; any other value fails this cast with
                // ClassCastException.
                JSONObject segmentObject = (JSONObject) array.get(i);
                String name = segmentObject.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                String durationText = segmentObject.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                float duration = Float.parseFloat(durationText);

                result.add(new Segment(name, duration));
            }

            return new Playlist(result);
        }

        /**
         * Returns the major value of the parsed track record, or -1 when parseTrack returns null.
         */
        public final int getTrackIndex(String json) {
            CacheKey td = parseTrack(json);
            if (td != null) {
                return td.getMajor();
            }
            return -1;
        }

        /**
         * Returns the url of the parsed track record, or null whenever parseTrack returns null.
         */
        public final String extractUrl(String jsonExtent) {
            CacheKey td = parseTrack(jsonExtent);
            if (td != null) {
                return td.getUrl();
            }
            return null;
        }

        // True when the candidate equals one of two constants (ignoring case)
        // or the lowercased text contains a constant.
        public final boolean matchesFilter(String candidate, String text) {
            // An empty or null candidate counts as no match; because result stays true, the method
            // returns false only when both the candidate check and the text check fail.
            boolean empty = TextUtils.isEmpty(candidate);
            boolean result = true;
            int matchesCandidate;
            if (!empty) {
                String lowerCandidate = candidate.toLowerCase();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                String firstValue = StringDecryptor.decrypt(new byte[]{}, new byte[]{}).toLowerCase();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                if (!TextUtils.equals(lowerCandidate, firstValue)) {
                    String lowerCandidateAgain = candidate.toLowerCase();
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    String secondValue = StringDecryptor.decrypt(new byte[]{}, new byte[]{}).toLowerCase();
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    if (!TextUtils.equals(lowerCandidateAgain, secondValue)) {
                        matchesCandidate = 0;
                    } else {
                        matchesCandidate = 1;
                    }
                } else {
                    matchesCandidate = 1;
                }
            } else {
                matchesCandidate = 0;
            }

            boolean containsValue;
            // Empty or null text never matches; otherwise the text is lowercased and must contain
            // the fixed value exactly, since the search is case-sensitive.
            if (!TextUtils.isEmpty(text)) {
                String lowerText = text.toLowerCase();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                containsValue = StringsKt.contains(lowerText,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
            } else {
                containsValue = false;
            }

            return matchesCandidate == 0 && !containsValue ? false : result;
        }

        /**
         * Reads a url, a title, a long time and two ints from fixed keys; any failure, including
         * null or malformed input or a missing or wrongly typed field, is caught and returns null.
         */
        public final CacheKey parseTrack(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String trackUrl = jsonObject.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                String title = jsonObject.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                long time = jsonObject.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                int major = jsonObject.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                int minor = jsonObject.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return new CacheKey(trackUrl, title, time, major, minor);
            } catch (Exception ignored) {
                return null;
            }
        }

        // Formats milliseconds as seconds, minutes and, when present, hours.
        public final String formatDuration(long duration) {
            // Rounds up to whole seconds: 1001 ms gives 2 seconds and 0 gives 0. For example,
            // 3,725,000 ms is 3725 seconds, which splits into 5 seconds, 62 total minutes, 2
            // remaining minutes and 1 hour.
            long totalSeconds = (long) Math.ceil(duration * 1.0F / 1000);
            StringBuilder result = new StringBuilder();
            long base = 60;
            int remainsSeconds = (int) (totalSeconds % base);
            String secondsText = String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    Arrays.copyOf(new Object[]{Integer.valueOf(remainsSeconds)}, 1));
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            result.append(secondsText);

            long minutesTotal = totalSeconds / base;
            int remainsMinutes = (int) (minutesTotal % base);
            String minutesText;
            // When the minute part is zero, one of two fixed texts is used, chosen by whether
            // minutesTotal is above 59, that is, whether an hour prefix will follow; 3,600,000 ms
            // gives 60 total minutes and takes the first of the two.
            if (remainsMinutes != 0) {
                minutesText = String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        Arrays.copyOf(new Object[]{Integer.valueOf(remainsMinutes)}, 1));
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            } else {
                if (minutesTotal > 59L) {
                    minutesText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                } else {
                    minutesText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
            }
            // The text is built from the right: seconds first, then minutes inserted before them,
            // then the hour prefix inserted at the front.
            result.insert(0, minutesText);

            // Hours are not wrapped, so 90,000,000 ms gives 25 hours and the prefix "25:"; under
            // one hour no prefix is added.
            long hours = minutesTotal / base;
            if (hours != 0L) {
                result.insert(0, hours + ":");
            }

            String formatted = result.toString();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return formatted;
        }

        /**
         * Builds a JSON object with five fields in the order url, title, time, major, minor and
         * returns its serialized text.
         */
        public final String encodeTrack(String url, String title, long time, int major, int minor) throws JSONException {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            JSONObject v = new JSONObject();
            v.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), url);
            v.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), title);
            v.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), time);
            v.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), major);
            v.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), minor);
            String result = v.toString();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return result;
        }

        /**
         * Creates a new PlaylistManager on every call and returns its saveSorted result; the
         * wildcard list is passed through a raw List cast.
         */
        public final boolean saveSortedList(String item, List<? extends Segment> el) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return new PlaylistManager().saveSorted(item, (List) el);
        }

        public Codec(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Assigned once in the static initializer; since Codec has no fields, sharing it carries no
     * state between callers.
     */
    public static final Codecs.Codec codec;
}
