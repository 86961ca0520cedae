/*
 * Splits the base record's content on a decrypted separator into a fields array and reads values
 * by fixed position. Numbers are parsed on every call rather than stored, and the array travels
 * through a Parcel after the base record's data.
 */
package cn.jiguang.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.splash.progress.StringDecryptor;

import java.io.IOException;
import java.util.Locale;

/**
 * 按下标读取各字段的记录
 */
public final class StringRecord extends BaseRecord {
    public static final Parcelable.Creator<StringRecord> CREATOR = new Parcelable.Creator<StringRecord>() {
        public StringRecord[] newRecordArray(int size) {
            return new StringRecord[size];
        }

        public StringRecord fromParcel(Parcel source) {
            return new StringRecord(source);
        }

        @Override
        public StringRecord createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public StringRecord[] newArray(int size) {
            return newRecordArray(size);
        }
    };
    /**
     * Getters read positions 1, 2, 7, 13 to 17, 19, 21, 22, 39 and 40, so getWeight needs at least
     * 41 fields.
     */
    public final String[] fields;

    private StringRecord(Parcel in) {
        super(in);
        fields = in.createStringArray();
    }

    public StringRecord(String data) throws IOException {
        super(data);
        // The separator is a regex, and trailing empty fields are dropped by String.split, so a
        // record ending in empty values gives a shorter array.
        fields = content.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 用 count 格式化来源后生成 StringRecord
     */
    public static StringRecord createWithCount(int count) throws IOException {
        // Locale.ENGLISH keeps the formatted count in ASCII digits.
        return new StringRecord(String.format(Locale.ENGLISH, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), count));
    }

    public String getTitle() {
        // Removes every occurrence of two decrypted substrings from the second field.
        return fields[1].replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "").replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    public char getType() {
        // An empty type field throws StringIndexOutOfBoundsException.
        return fields[2].charAt(0);
    }

    public int getStatus() {
        // Not caught: a short array throws ArrayIndexOutOfBoundsException, and non-numeric text
        // throws NumberFormatException. Every getter below acts the same way.
        return Integer.parseInt(fields[7]);
    }

    public long getCreateTime() {
        return Long.parseLong(fields[13]);
    }

    public long getUpdateTime() {
        return Long.parseLong(fields[14]);
    }

    public long getExpireTime() {
        return Long.parseLong(fields[15]);
    }

    public long getRetryTime() {
        return Long.parseLong(fields[16]);
    }

    public long getDelay() {
        return Long.parseLong(fields[17]);
    }

    public long getInterval() {
        return Long.parseLong(fields[19]);
    }

    public long getLastTime() {
        return Long.parseLong(fields[21]);
    }

    public long getNextTime() {
        return Long.parseLong(fields[22]);
    }

    public int getPriority() {
        return Integer.parseInt(fields[39]);
    }

    public int getWeight() {
        return Integer.parseInt(fields[40]);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base data to match the read order in the Parcel constructor.
        dest.writeStringArray(fields);
    }
}
