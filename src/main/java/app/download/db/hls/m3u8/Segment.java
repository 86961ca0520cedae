/*
 * Mutable pair of a name and a duration in seconds. The name starts as a resolved URI, and
 * PlaylistManager.renameEntries may replace it with a local file name.
 */
package app.download.db.hls.m3u8;

public class Segment {
    public String name;
    public float duration;

    public Segment(String url, float seconds) {
        this.name = url;
        this.duration = seconds;
    }
    public float getDuration() {
        return duration;
    }
    public void setName(String nameChange) {
        name = nameChange;
    }
    public String getName() {
        return name;
    }

}
