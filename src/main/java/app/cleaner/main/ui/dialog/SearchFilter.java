/*
 * Narrows a list of media items to those whose first child's name matches a query. filter
 * lowercases the query and keeps the survivors in a pool. When the next query extends the previous
 * one, only that pool is searched; otherwise the search restarts from the full list. Under
 * Locale.CHINA, titles and queries become KeyKind key sequences; elsewhere they are split into
 * words with WORD_SPLIT. Both paths accept either a run of title pieces that starts with the query
 * or initials containing the query. filterAsync runs filter through a bolts background task.
 */
package app.cleaner.main.ui.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import app.base.core.ui.search.FilterResultListener;

import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

public class SearchFilter {
    /**
     * Compiled once in the static initializer and shared by every instance.
     */
    public static final Pattern WORD_SPLIT;
    /**
     * Holds the survivors of the last query. It becomes the candidate pool when the next query
     * starts with lastQuery.
     */
    public final List<MediaItem> filtered = new ArrayList<>();
    public final List<MediaItem> items;
    public final Handler handler;

    /**
     * Null until the first filter call, and always stored lowercased.
     */
    public String lastQuery;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Splits titles into words
        WORD_SPLIT = Pattern.compile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public SearchFilter(List<MediaItem> items) {
        this.items = items;
        // Bound to the main looper whichever thread constructs the filter.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Needs at least one query key, because get(0) is read unguarded; matchesItem returns early
     * when there are none. Builds three strings: the first character of each item key's text, a
     * run of texts, and a run of alternate texts. Each run starts at the first key that
     * prefix-matches the first query key, in either direction. For example, with item key texts
     * "zhang" and "san", the initials are "zs", so the query "zs" matches.
     */
    public final boolean matchesInitials(ArrayList<KeyKind.Key> queryKeys, ArrayList<KeyKind.Key> itemKeys, String query) {
        StringBuilder initialsBuilder = new StringBuilder();
        StringBuilder prefixMatchBuilder = new StringBuilder();
        StringBuilder pinyinMatchBuilder = new StringBuilder();

        String firstQueryPinyin = queryKeys.get(0).text;
        String firstQueryLetter = queryKeys.get(0).altText;

        for (int i = 0; i < itemKeys.size(); i++) {
            KeyKind.Key itemKey = itemKeys.get(i);
            String itemPinyin = itemKey.text.toLowerCase(Locale.US);
            String itemLetter = itemKey.altText.toLowerCase(Locale.US);

            // Once a run has started, every later key is appended whether it matches or not. Each
            // run is thus a contiguous tail of the title's keys.
            if (itemPinyin.startsWith(firstQueryPinyin) || firstQueryPinyin.startsWith(itemPinyin)) {
                prefixMatchBuilder.append(itemPinyin);
            } else if (prefixMatchBuilder.length() > 0) {
                prefixMatchBuilder.append(itemPinyin);
            }

            initialsBuilder.append(itemPinyin.charAt(0));

            if (itemLetter.startsWith(firstQueryLetter) || firstQueryLetter.startsWith(itemLetter)) {
                pinyinMatchBuilder.append(itemLetter);
            } else if (pinyinMatchBuilder.length() > 0) {
                pinyinMatchBuilder.append(itemLetter);
            }
        }

        // Check initials match
        if (initialsBuilder.toString().contains(query.replaceAll(" ", ""))) {
            return true;
        }
        // Check prefix match
        if (prefixMatchBuilder.toString().startsWith(query)) {
            return true;
        }
        // Check alternate-text prefix match
        return pinyinMatchBuilder.toString().startsWith(query);
    }

    /**
     * Only the name of the first child is examined. An item with no children, or with an empty
     * first name, never matches.
     */
    public boolean matchesItem(MediaItem item, String query) {
        List<MediaItem> tracks = item.getChildren();
        if (tracks == null || tracks.size() == 0) {
            return false;
        }

        String trackTitle = tracks.get(0).getName();
        if (TextUtils.isEmpty(trackTitle)) {
            return false;
        }

        // Chinese locale: compare by key sequences instead of words
        if (Locale.getDefault().equals(Locale.CHINA)) {
            KeyKind keyKind = KeyKind.getInstance();
            ArrayList<KeyKind.Key> queryKeys = keyKind.toKeys(query);
            if (queryKeys.size() == 0) {
                return false;
            }
            ArrayList<KeyKind.Key> itemKeys = keyKind.toKeys(trackTitle);
            return matchesInitials(queryKeys, itemKeys, query);
        } else {
            // The query is already lowercased by filter, and the title is lowercased here, so
            // matching ignores case.
            String[] queryWords = WORD_SPLIT.split(query);
            String lowerTitle = trackTitle.toLowerCase(Locale.US);
            String[] itemWords = WORD_SPLIT.split(lowerTitle);

            if (queryWords.length == 0) {
                return false;
            }

            // If WORD_SPLIT yields "hello", "world", "song", the run is "world song ", which
            // starts with the query "world so". The initials are "hws", which contain the query
            // "hw".
            StringBuilder matchedWords = new StringBuilder();
            StringBuilder initialsBuilder = new StringBuilder();

            for (int i = 0; i < itemWords.length; i++) {
                String word = itemWords[i];
                if (word.startsWith(queryWords[0])) {
                    matchedWords.append(word).append(' ');
                } else if (matchedWords.length() > 0) {
                    matchedWords.append(word).append(' ');
                }
                // Skips empty pieces the split can produce, so charAt(0) isn't called on an empty
                // string.
                if (!TextUtils.isEmpty(itemWords[i])) {
                    initialsBuilder.append(itemWords[i].charAt(0));
                }
            }

            if (matchedWords.toString().startsWith(query)) {
                return true;
            }
            String initials = initialsBuilder.toString();
            String queryInitials = query.replaceAll(" ", "");
            return initials.contains(queryInitials);
        }
    }

    /**
     * After "ab", the query "abc" searches only the survivors of "ab". The query "a" doesn't start
     * with "abc", so it refills the pool from items first.
     */
    public ArrayList<MediaItem> filter(String query) {
        query = query.toLowerCase(Locale.US);
        if (lastQuery == null || !query.startsWith(lastQuery)) {
            filtered.clear();
            filtered.addAll(items);
        }

        lastQuery = query;
        // The result is a separate list from the pool, so callers can keep it while later calls
        // rewrite the pool.
        ArrayList<MediaItem> result = new ArrayList<>();
        ArrayList<MediaItem> filtered = new ArrayList<>();
        for (MediaItem item : this.filtered) {
            if (matchesItem(item, query)) {
                result.add(item);
                filtered.add(item);
            }
        }

        // Replaces the pool with this query's survivors.
        this.filtered.clear();
        this.filtered.addAll(filtered);
        return result;
    }

    /**
     * The callback runs on the bolts background thread, not the main looper. It receives the
     * caller's query as given, because the lowercasing happens only inside filter.
     */
    public void filterAsync(String query, FilterResultListener callback) {
        bolts.Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ArrayList<MediaItem> result = filter(query);
                callback.onResult(query, result);
                return null;
            }
        });
    }

    /**
     * With force false this does nothing. With force true, every pending callback and message on
     * the main-thread handler is removed.
     */
    public void cancel(boolean force) {
        if (force) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
