/*
 * Room entity for the image_recycle table: each row records one file moved into the recycle list,
 * keyed by uuid, with its old and new names and paths. toFileInfo turns a row into a MediaItem at
 * its new path, and getFileSuffix never returns null.
 */
package app.gallery.data.recycle;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import cleaner.sdk.model.MediaItem;

import app.ui.splash.progress.StringDecryptor;

/**
 * 存放图片删除列表,可恢复删除
 */
@Entity(tableName = "image_recycle")
public class ImageRecycle {
    /**
     * 文件uuid
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "uuid")
    public String uuid;
    /**
     * 文件原名称
     */
    @ColumnInfo(name = "old_file_name")
    public String oldFileName;
    /**
     * 文件新名称
     */
    @ColumnInfo(name = "new_file_name")
    public String newFileName;
    /**
     * 文件原路径
     */
    @ColumnInfo(name = "old_path")
    public String oldPath;
    /**
     * 文件新路径
     */
    @ColumnInfo(name = "new_path")
    public String newPath;
    /**
     * 文件大小
     */
    @ColumnInfo(name = "file_size")
    public long fileSize;
    /**
     * 文件创建时间
     */
    @ColumnInfo(name = "create_time")
    public long createTime;
    /**
     * 文件所在分组
     */
    @ColumnInfo(name = "tab_key")
    public String tabKey;
    /**
     * 文件类型
     */
    @ColumnInfo(name = "source_type")
    public int sourceType;
    /**
     * 文件后缀
     */
    @ColumnInfo(name = "file_suffix")
    public String fileSuffix;

    /**
     * Builds a MediaItem for the file's new location from newPath, fileSize and createTime, with
     * false as the fourth argument, then sets the item's tabKey to newFileName.
     */
    public MediaItem toFileInfo() {
        MediaItem imageInfo = new MediaItem(newPath, fileSize, createTime, false);
        imageInfo.tabKey = newFileName;
        return imageInfo;
    }


    /**
     * Joins all ten fields into one string, each after label text from StringDecryptor; string
     * fields except fileSuffix are followed by a quote, and a closing brace ends it.
     */
    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{},new byte[]{}) +
                uuid + '\'' +
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) +
                oldFileName + '\'' +
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) +
                newFileName + '\'' +
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) +
                oldPath + '\'' +
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) +
                newPath + '\'' +
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) +
                fileSize +
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) +
                createTime +
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) +
                tabKey + '\'' +
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) +
                sourceType +
                StringDecryptor.decrypt(new byte[]{},new byte[]{}) +
                fileSuffix +
                '}';
    }

    public String getNewFileName() {
        return newFileName;
    }

    /**
     * A null suffix becomes an empty string, so callers can append it to a name without a null
     * check.
     */
    public String getFileSuffix() {
        return fileSuffix == null ? "" : fileSuffix;
    }
}
