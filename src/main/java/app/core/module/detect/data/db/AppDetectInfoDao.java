/*
 * Room query contract for detection records: list all, newest time first; add one; fetch one by
 * activity.
 */
package app.core.module.detect.data.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AppDetectInfoDao {
    @Query("SELECT * FROM appdetectinfo ORDER BY time DESC")
    List<AppDetectInfo> getAll();

    @Insert
    void insert(AppDetectInfo appDetectInfo);

    /**
     * LIKE lets % and _ in the argument act as wildcards.
     */
    @Query("SELECT * FROM appdetectinfo WHERE activity LIKE :activity")
    AppDetectInfo findByActivity(String activity);
}
