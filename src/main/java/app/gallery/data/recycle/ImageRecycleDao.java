package app.gallery.data.recycle;

import androidx.room.Dao;

import java.util.List;

/**
 * ImageRecycle的Dao接口, 由 ImageRecycleDaoImpl 实现
 */
@Dao
public interface ImageRecycleDao {
    void insert(ImageRecycle... users);

    void delete(ImageRecycle... users);

    void deleteByUuid(String uuid);

    List<ImageRecycle> findByUuid(String uuid);

    List<ImageRecycle> findByTypeSince(int type, long createTime);
}
