package app.core.module.detect.data.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.context.AppInfo;

/** The ad-intercept records (one row per intercepted activity), read by ServiceToggleActivity. */
@Database(entities = {AppDetectInfo.class}, version = 1, exportSchema = false)
public abstract class AppDetectStore extends RoomDatabase {
    public static final Companion Companion = new Companion();

    public static volatile AppDetectStore instance;

    public abstract AppDetectInfoDao detectDao();

    public static final class Companion {
        public final AppDetectStore getInstance() {
            if (instance == null) {
                synchronized (AppDetectStore.class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(AppInfo.getContext(), AppDetectStore.class, "app_detect.db").build();
                    }
                }
            }
            return instance;
        }
    }
}
