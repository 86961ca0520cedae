/*
 * Room entity holding one detection record per activity, with package name, label, time, reason,
 * icon and reason type stored as same-named columns.
 */
package app.core.module.detect.data.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class AppDetectInfo {

    /**
     * Non-null primary key, so there is at most one row for each activity value.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "activity")
    public String activity;

    @ColumnInfo(name = "packageName")
    public String packageName;

    @ColumnInfo(name = "label")
    public String label;

    @ColumnInfo(name = "time")
    public long time;

    @ColumnInfo(name = "reason")
    public String reason;

    @ColumnInfo(name = "icon")
    public String icon;

    @ColumnInfo(name = "reasonType")
    public String reasonType;


}
