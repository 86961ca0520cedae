/*
 * Wraps the recycle DAO from ItemRecycleDatabase so callers can insert, delete and query
 * ImageRecycle records without checking whether a database exists. The DAO is resolved once, in
 * the constructor, and kept in a final field. When no database instance is returned, every write
 * silently does nothing and every query returns an empty list rather than null.
 */
package app.core.common.recycle;

import android.content.Context;

import app.core.common.support.util.TimeFormatter;
import app.gallery.data.recycle.ImageRecycle;
import app.gallery.data.recycle.ImageRecycleDao;
import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.recycle.ItemRecycleDatabase;

public class ItemRecycleRepository {

    /** DAO 实例 */
    public final ImageRecycleDao dao;

    static { StringDecryptor.decrypt(new byte[]{}, new byte[]{}); }

    public ItemRecycleRepository(Context context) {
        ItemRecycleDatabase db = ItemRecycleDatabase.getInstance(context.getApplicationContext());
        dao = (db == null) ? null : db.getDao();
    }

    // 工厂方法，使用应用级 Context 创建
    public static ItemRecycleRepository create(Context context) {
        return new ItemRecycleRepository(context.getApplicationContext());
    }

    /* ---------- 基本 CRUD & 处理方法 ---------- */

    public void delete(ImageRecycle... items) {
        if (dao != null) dao.delete(items);
    }

    public void insert(ImageRecycle... items) {
        if (dao != null) dao.insert(items);
    }

    public List<ImageRecycle> getItemsSince(int type, long timestamp) {
        // Passes the type with the cutoff from TimeFormatter.threeDaysAgoMillis() to
        // findByTypeSince.
        long thresholdMillis = TimeFormatter.threeDaysAgoMillis();
        List<ImageRecycle> result = (dao != null) ? dao.findByTypeSince(type, thresholdMillis) : null;
        return (result == null) ? new ArrayList<>() : result;
    }

    public List<ImageRecycle> findByKeyword(String keyword) {
        // Passes the keyword to findByUuid; a null result or missing DAO yields an empty list.
        List<ImageRecycle> result = (dao != null) ? dao.findByUuid(keyword) : null;
        return (result == null) ? new ArrayList<>() : result;
    }

    public void removeByKey(String key) {
        if (dao != null) dao.deleteByUuid(key);
    }
}
