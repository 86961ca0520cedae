/*
 * Keeps barrage state in static fields shared through the single INSTANCE: a list of goods
 * parcels, a JSON array and an integer cursor. Each is set and read through the CommentReader
 * methods and reset together by clear. Comment lists come from reading the text of a stream that
 * BroadcastFacade opens for sourceKey, using defaultSource when that text is null or empty, and
 * passing it to VipOrderJsonParser.parseBarrages. hasComment reads an integer from preferences
 * instead of the stream. The getters return null, or -1 for the cursor, until the matching setter
 * runs.
 */
package app.common.core.data;

import com.brilaria.lazyprofit.bean.BarrageAndComment;

import app.analytics.events.report.Dispatcher2;
import app.core.sdk.parser.VipOrderJsonParser;
import client.core.sdk.util.PrefsHelper;
import cysatix.talroto.uebuebhtuebs.bean.GoodsProfitParcel;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.broadcast.BroadcastFacade;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONArray;

/**
 * Singleton that holds the barrage items, the current index and a JSON
 * cache, and parses comment payloads read from a stream source.
 */
public final class BarrageDataSource implements CommentReader {

    public static final String logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String prefsName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String pathPrefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String sourceKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String defaultSource = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Static, so every instance and caller sees one list; setGoodsList stores the caller's
     * reference as given.
     */
    public static List<GoodsProfitParcel> cachedItems;
    public static JSONArray cachedJsonArray;
    /**
     * -1 marks no position; setIndex stores any int without a range check.
     */
    public static int cursor = -1;
    /**
     * Created eagerly; loadStreamText reads through this instance rather than this.
     */
    public static final BarrageDataSource INSTANCE = new BarrageDataSource();

    /** Drop every cache. */
    public void clear() {
        cachedItems = null;
        cachedJsonArray = null;
        // Restores the same -1 as the initializer, so getIndex again reports no position.
        cursor = -1;
    }

    public List<GoodsProfitParcel> getItems() {
        return cachedItems;
    }

    @Override
    public void setGoodsList(List<GoodsProfitParcel> goodsProfitList) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        cachedItems = goodsProfitList;
    }

    public int getIndex() {
        return cursor;
    }

    @Override
    public void setIndex(int position) {
        cursor = position;
    }

    @Override
    public void setTitle(String title) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void setMessage(String message) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void setJsonData(JSONArray jsonArray) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        cachedJsonArray = jsonArray;
    }

    @Override
    public JSONArray toJson() {
        return cachedJsonArray;
    }

    /**
     * Parse the comment list from the stored source text, falling back to
     * the default source when it is missing or empty. Returns an empty
     * list if parsing fails.
     */
    @Override
    public List<BarrageAndComment> getComments() {
        String payload = loadStreamText(sourceKey);
        // An empty stored text is treated like a missing stream or a failed read, both of which
        // make loadStreamText return null.
        if (payload == null || payload.length() == 0) {
            payload = defaultSource;
        }
        try {
            // Any exception from the parser or the decrypt call is caught below, so a failed parse
            // and an empty source both reach the caller as an empty list.
            return VipOrderJsonParser.instance.parseBarrages(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), payload);
        } catch (Exception exception) {
            String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            exception.printStackTrace();
            String logLine = message + Unit.INSTANCE;
            return CollectionsKt.emptyList();
        }
    }

    /**
     * True when the stored value for the key is not positive; an absent
     * key reads as 2.
     */
    @Override
    public boolean hasComment(String key) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        int state = PrefsHelper.getInt5(
                prefsName,
                app.context.AppInfo.getContext(),
                pathPrefix + key,
                2);
        // A stored 0 or negative value gives true; 1 gives false, and so does the default 2 used
        // for an absent key.
        return state <= 0;
    }

    /** Same parsing as {@link #getComments()}. */
    @Override
    public List<BarrageAndComment> getPendingComments() {
        String payload = loadStreamText(sourceKey);
        // This repeats the fallback and parse in getComments, so a change to one must be made in
        // both.
        if (payload == null || payload.length() == 0) {
            payload = defaultSource;
        }
        try {
            return VipOrderJsonParser.instance.parseBarrages(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), payload);
        } catch (Exception exception) {
            String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            exception.printStackTrace();
            String logLine = message + Unit.INSTANCE;
            return CollectionsKt.emptyList();
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Internals">
    /**
     * Read the whole stream opened for the key; null when there is no
     * stream or reading fails. An error from closing is rethrown unchecked.
     */
    public final String loadStreamText(String key) {
        try {
            Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), logTag);
            InputStream stream = BroadcastFacade.instance.openStream(key);
            String result = null;
            // With no stream the read is skipped and null is returned, which sends callers to
            // defaultSource.
            if (stream != null) {
                try {
                    // A read error is logged and swallowed, leaving result null, while finally
                    // still closes the stream.
                    result = INSTANCE.readStream(stream);
                } catch (Exception exception) {
                    String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    exception.printStackTrace();
                    String logLine = message + Unit.INSTANCE;
                } finally {
                    // If close throws, the outer catch rethrows it unchecked and any text already
                    // read is lost.
                    stream.close();
                }
            }
            return result;
        } catch (IOException exception) {
            // sneakyThrow never returns; the throw here only satisfies the compiler.
            throw sneakyThrow(exception);
        }
    }

    public final String readStream(InputStream inputStream) throws IOException {
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), logTag);
        StringBuilder builder = new StringBuilder();
        // No charset is given, so bytes are decoded with the platform default. The reader is not
        // closed here, because loadStreamText closes the underlying stream.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        // readLine drops line terminators and lines are joined with no separator, so "a\nb"
        // becomes "ab".
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        String result = builder.toString();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception escapes without being
        // declared by callers.
        throw (T) thrown;
    }
    // </editor-fold>
}
