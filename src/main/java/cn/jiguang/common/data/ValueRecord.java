/*
 * Keeps the base record's content as lines, each beginning with a key followed by a decrypted
 * separator. getValue returns the trimmed text after that separator on the first matching line.
 * getIntValue looks up one fixed key, reads the number before a second separator, and returns -1
 * when that fails.
 */
package cn.jiguang.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.splash.progress.StringDecryptor;

import java.io.IOException;
import java.util.Locale;

/**
 * 按行保存键值的记录
 */
public final class ValueRecord extends BaseRecord {
    public static final Parcelable.Creator<ValueRecord> CREATOR = new Parcelable.Creator<ValueRecord>() {
        public ValueRecord[] newRecordArray(int size) {
            return new ValueRecord[size];
        }

        public ValueRecord fromParcel(Parcel source) {
            return new ValueRecord(source);
        }

        @Override
        public ValueRecord createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public ValueRecord[] newArray(int size) {
            return newRecordArray(size);
        }
    };

    /**
     * Holds no fields of its own, so only the base record's state goes through the Parcel.
     */
    private ValueRecord(Parcel in) {
        super(in);
    }

    public ValueRecord(String data) throws IOException {
        super(data);
    }

    /**
     * 用 count 格式化来源后生成 ValueRecord
     */
    public static ValueRecord createWithCount(int count) throws IOException {
        return new ValueRecord(String.format(Locale.ENGLISH, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                count));
    }

    public int getIntValue() {
        try {
            String value = getValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // A missing key makes getValue return null, so split throws NullPointerException.
            // That, like a non-numeric first part, ends in -1, which cannot be told apart from a
            // stored -1.
            return Integer.parseInt(value.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))[0]);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 找到以 match 加分隔符开头的行，返回分隔符之后的值；找不到时返回 null
     *
     * @param match 行首的键
     */
    public String getValue(String match) {
        String[] list = content.split("\n");
        for (String it : list) {
            // Only the first line that starts with the key is used. match plus separator is also
            // used as the split regex. The text between its first and second occurrence is
            // returned, and anything after a repeated key is ignored.
            if (it.startsWith(match + StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                // A line holding only the key and separator splits into no parts, so index 1
                // throws ArrayIndexOutOfBoundsException here.
                return it.split(match + StringDecryptor.decrypt(new byte[]{}, new byte[]{}))[1].trim();
            }
        }
        return null;
    }
}
