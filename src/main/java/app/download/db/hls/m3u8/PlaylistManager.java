/*
 * Links local playlist files to ManifestLoader. loadList reads a playlist file and parses it into
 * segments. saveSorted renames a segment list to the files found beside the playlist, in numeric
 * order, and then rewrites the playlist through writeEntries. The constructor creates a handler
 * only on the main thread and does not keep it; that handler is the only code that reads listener.
 */
package app.download.db.hls.m3u8;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaylistManager
{
    public ResultListener listener;
    public ManifestLoader loader;

    public PlaylistManager() {
        this.loader = new ManifestLoader();
        // the handler is only created on the main thread and is not kept
        if (ThreadUtils.isMainThread()) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1 && PlaylistManager.this.listener != null) {
                        PlaylistManager.this.listener.onResult((List<Object>) msg.obj);
                    }
                }
            };
        }
    }

    /**
     * Returns false for a null or empty list. File names are sorted by their integer value. If
     * listEntries returns null, renameEntries leaves the list as it is and writeEntries still
     * runs.
     */
    public boolean saveSorted(final String saveAs, List<Segment> entries) {
        if (entries != null && entries.size() > 0) {
            List<String> files = FileUtils.listEntries(saveAs);
            if (files != null) {
                Collections.sort(files, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        return compareAsNumbers(lhs, rhs);
                    }

                    // When lhs is not an integer, both values stay 0 and the pair compares equal.
                    // When only rhs fails, lhs is compared with 0. For example, "10" against "9"
                    // gives 1, which sorts 9 first.
                    public int compareAsNumbers(String lhs, String rhs) {
                        int a = 0;
                        int b = 0;
                        try {
                            a = Integer.valueOf(lhs);
                            b = Integer.valueOf(rhs);
                        }
                        catch (Exception exception) {}
                        return a - b;
                    }
                });
            }
            this.renameEntries(entries, files);
            return this.loader.writeEntries(saveAs, entries);
        }
        return false;
    }

    /**
     * Segment i takes the name of file i. Segments beyond the number of files are then dropped, so
     * 5 segments and 3 files leave 3 segments named after those files. Removing from the end keeps
     * the remaining indices valid.
     */
    public final void renameEntries(List<Segment> entries, List<String> entries2) {
        if (entries != null && entries2 != null) {
            int chSize = Math.min(entries.size(), entries2.size());
            for (int i = 0; i < chSize; ++i) {
                entries.get(i).setName(entries2.get(i));
            }
            if (chSize < entries.size()) {
                for (int i = entries.size() - 1; i >= chSize; --i) {
                    entries.remove(i);
                }
            }
        }
    }

    /**
     * Returns null for an empty URL or path. A missing file reads as an empty string, which
     * loadEntries turns into null.
     */
    public List<Segment> loadList(String videoUrl, String pname) {
        if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(pname)) {
            return null;
        }
        if (this.loader != null) {
            String manifest = FileUtils.readFile(pname);
            return this.loader.loadEntries(videoUrl, manifest);
        }
        return null;
    }

}
