package app.store;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.common.util.AppContext;
import app.model.AppInfo;
import app.scan.task.TaskContext;

/**
 * What the antivirus pages keep between them: the flagged items of the last scan, the items the
 * user chose to ignore (kept in the "anti_virus" preferences, skipped by later scans) and the
 * clipboard check, whose text the result page offers to clean.
 */
public class IgnoreStore {
    public static final String PREFS = "anti_virus";

    public static final String KEY_IGNORED = "ignored_items";

    public static final String KEY_IGNORED_CLIP = "ignored_clip";

    public static final TaskContext contextHolder = new TaskContext();

    public static final List<AppInfo> results = new ArrayList<>();

    static {
        contextHolder.context = AppContext.INSTANCE.getContext();
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The flagged items of the last scan that are still to be handled. */
    public static synchronized List<AppInfo> getIgnored() {
        return new ArrayList<>(results);
    }

    /** Keeps a scan's flagged items, leaving out those on the ignore list, and returns them. */
    public static synchronized List<AppInfo> setResults(Context context, List<AppInfo> found) {
        Set<String> ignored = getIgnoreList(context);
        results.clear();
        for (AppInfo info : found) {
            if (!ignored.contains(keyOf(info))) {
                results.add(info);
            }
        }
        return new ArrayList<>(results);
    }

    public static synchronized void remove(AppInfo info) {
        results.remove(info);
    }

    /** Forgets a package that is no longer installed. */
    public static synchronized void clearCache(String packageName) {
        for (int i = results.size() - 1; i >= 0; i--) {
            if (results.get(i).isVirusApp() && packageName.equals(results.get(i).packageName)) {
                results.remove(i);
            }
        }
    }

    public static String keyOf(AppInfo info) {
        return info.isVirusApp() ? info.packageName : info.path;
    }

    public static Set<String> getIgnoreList(Context context) {
        return new HashSet<>(prefs(context).getStringSet(KEY_IGNORED, new HashSet<String>()));
    }

    /** Puts an item on the ignore list: it is no longer shown after a scan. */
    public static void addIgnored(Context context, AppInfo info) {
        Set<String> ignored = getIgnoreList(context);
        ignored.add(keyOf(info));
        prefs(context).edit().putStringSet(KEY_IGNORED, ignored).apply();
        remove(info);
    }

    public static String getClipText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
            return null;
        }
        CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
        return text == null ? null : text.toString();
    }

    /** True while the clipboard holds text that the user has not chosen to keep. */
    public static boolean hasIgnored(Context context) {
        String text = getClipText(context);
        return !TextUtils.isEmpty(text) && !text.equals(prefs(context).getString(KEY_IGNORED_CLIP, null));
    }

    public static boolean isReady(Context context) {
        return hasIgnored(context);
    }

    public static String getIgnoreLabel(Context context) {
        return getClipText(context);
    }

    /** Cleans the clipboard. */
    public static void handleCard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    /** The security advice has been seen on the settings page: its card is not offered again. */
    public static void addIgnoredActivity(Context context) {
        app.prefs.remote.PrefsHelper.putBoolean(context, "sp_key_ignore_safety_advice", PREFS, true);
    }

    /** Keeps the clipboard's current text: it is not offered for cleaning again. */
    public static void save(Context context) {
        prefs(context).edit().putString(KEY_IGNORED_CLIP, getClipText(context)).apply();
    }
}
