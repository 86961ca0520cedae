/*
 * Turns playlist text into Segment lists and writes Segment lists back into a playlist file. The
 * text is split on a StringDecryptor marker. Each chunk after the first becomes one Segment: its
 * first line gives the duration and its second line a URI, resolved by UrlUtils.resolveUrl against
 * the playlist link. loadEntries first fetches a nested playlist with HttpFetcher when the content
 * points to one. writeEntries keeps the existing file's header and rebuilds the body with
 * serialize.
 */
package app.download.db.hls.m3u8;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class ManifestLoader {
    public ManifestLoader() {
        // the handler is only created on the main thread and is not kept
        if (ThreadUtils.isMainThread()) {
            new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    if (msg.what == 1) {
                        Object[] objList = (Object[]) msg.obj;
                        ManifestLoader.this.load((String) objList[0], (String) objList[1], (LoadCallback) objList[2]);
                    }
                }
            };
        }
    }

    /**
     * Runs on the caller's thread. A null or empty result from splitEntries calls onEmpty, and
     * anything else calls onLoaded. With a null listener the parsed list is dropped.
     */
    public final void load(final String realM3u8Link, final String manifest, final LoadCallback listener) {
        List<Segment> segments = splitEntries(realM3u8Link, manifest);
        if (listener != null) {
            if (segments == null || segments.size() <= 0) {
                listener.onEmpty();
            } else {
                listener.onLoaded(segments);
            }
        }
    }

    /**
     * Expects a duration line, a newline and then a URI line; any further lines are ignored. With
     * fewer than two lines it returns null, and splitEntries adds that null to its list as it is.
     */
    public final Segment parseEntry(@NonNull final String realM3u8Link, @NonNull final String entry) {
        String[] params = entry.split("\n");
        if (params.length < 2) {
            return null;
        }
        String realLink = UrlUtils.resolveUrl(realM3u8Link,  params[1].trim());
        // parseVersion turns the first line into seconds; see its handling of a trailing character
        // and of bad input.
        float duration = parseVersion(params[0].trim());
        Segment segment = new Segment(realLink, duration);
        return segment;
    }

    public final List<Segment> splitEntries(final String realM3u8Link, final String content) {
        if (!TextUtils.isEmpty(content)) {
            // The text before the first marker is a header and is skipped by starting at index 1.
            // Content holding three markers gives four chunks and three segments. Content with no
            // marker gives one chunk and a null result. split drops trailing empty chunks.
            String[] entries = content.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (entries.length > 1) {
                List<Segment> segments = new ArrayList<Segment>(entries.length - 1);
                for (int i = 1; i < entries.length; i++) {
                    segments.add(parseEntry(realM3u8Link, entries[i]));
                }
                return segments;
            }
            return null;
        }
        return null;
    }

    /**
     * Writes only when serialize produced text and the file at saveAs already has content.
     * Otherwise it returns false and leaves the file untouched.
     */
    public boolean writeEntries(@NonNull final String saveAs, final List<Segment> entries) {
        boolean result = false;
        String content = serialize(entries);
        if (!TextUtils.isEmpty(content)) {
            String oldContent = FileUtils.readFile(saveAs);
            if (!TextUtils.isEmpty(oldContent)) {
                // With the marker past position 0, everything before it is kept as the header, and
                // a newline is added if one is missing. A marker at position 0, or no marker at
                // all (-1), takes the other branch, which uses a StringDecryptor header instead.
                // Both branches append a StringDecryptor trailer.
                int headerPos = oldContent.indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (headerPos > 0) {
                    String optHeader = oldContent.substring(0, headerPos);
                    int missingNewline = optHeader.endsWith("\n") ? 0 : 1;
                    String header = optHeader;
                    if (missingNewline != 0) {
                        header = optHeader + "\n";
                    }
                    content = header + content + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                } else {
                    content = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + content + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
                result = FileUtils.writeFile(saveAs, content);
            }
        }
        return result;
    }

    /**
     * A manifest containing the marker string is treated as pointing to another playlist.
     * resolveLink picks that link and the fetched text is parsed against it, so relative segment
     * URIs resolve beside the nested playlist. Otherwise the manifest itself is parsed against
     * anyM3u8Link. Empty input gives null.
     */
    public List<Segment> loadEntries(final String anyM3u8Link, final String manifest) {
        List<Segment> segments = null;
        if (!TextUtils.isEmpty(manifest)) {
            String playlistLink;
            if (manifest.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                playlistLink = resolveLink(anyM3u8Link, manifest);
                if (!TextUtils.isEmpty(playlistLink)) {
                    HttpFetcher fetcher = new HttpFetcher();
                    segments = splitEntries(playlistLink, fetcher.fetch(playlistLink));
                }
            } else {
                segments = splitEntries(anyM3u8Link, manifest);
            }
        }
        return segments;
    }

    /**
     * Each segment becomes one record: a prefix, the duration in Float.toString form (4f appears
     * as "4.0"), a separator, the name and "\n". A null list gives an empty string, which
     * writeEntries treats as nothing to write.
     */
    public String serialize(List<Segment> segments) {
        String header = "";
        if (segments != null) {
            for (int i = 0; i < segments.size(); i++) {
                Segment entry = segments.get(i);
                header = header + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                header = header + entry.getDuration();
                header = header + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                header = header + entry.getName();
                header = header + "\n";
            }
        }
        return header;
    }

    /**
     * Splits on the marker, then splits the text after the first marker into lines and uses index
     * 1, the line after the remainder of the marker line, resolved against realM3u8Link. Without
     * the marker it returns null.
     */
    public final String resolveLink(final String realM3u8Link, final String targetM3u8Link) {
        String next = null;
        if (!TextUtils.isEmpty(targetM3u8Link)) {
            String[] parts = targetM3u8Link.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (parts.length > 1) {
                String lines = parts[1];
                parts = lines.split("\n");
                next = parts[1].trim();
                return UrlUtils.resolveUrl(realM3u8Link, next);
            }
        }
        return next;
    }

    /**
     * Drops one trailing character when the input ends with the StringDecryptor suffix, then
     * parses a float. Text that does not parse gives 0.0, so "abc" gives 0.0 and "6.006" gives
     * 6.006.
     */
    public final float parseVersion(@NonNull String seconds) {
        String trimSeconds = seconds;
        float duration = 0.0f;
        if (trimSeconds.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            trimSeconds = trimSeconds.substring(0, trimSeconds.length() - 1);
        }
        try {
            duration = Float.parseFloat(trimSeconds);
        } catch (NumberFormatException ignored) {
        }
        return duration;
    }
}
