/*
 * Builds an ordered list of DataBlock items from the base record's content, one per
 * newline-separated line, and carries that list through a Parcel after the base record's own data.
 * findEntry then picks a block by matching one of the tags in its text.
 */
package cn.jiguang.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.splash.progress.StringDecryptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 有次序的 DataBlock 列表
 */
public final class EntryList extends BaseRecord {
    /**
     * The methods here only delegate: createFromParcel calls the private Parcel constructor, and
     * newArray allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<EntryList> CREATOR = new Parcelable.Creator<EntryList>() {
        public EntryList[] newEntryArray(int size) {
            return new EntryList[size];
        }

        public EntryList fromParcel(Parcel source) {
            return new EntryList(source);
        }

        @Override
        public EntryList createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public EntryList[] newArray(int size) {
            return newEntryArray(size);
        }
    };
    public final ArrayList<DataBlock> entries;

    private EntryList(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the base data first and the list
        // second; the two orders must stay identical.
        entries = in.createTypedArrayList(DataBlock.CREATOR);
    }

    public EntryList(String data) throws IOException {
        super(data);
        String[] blocks = content.split("\n");
        entries = new ArrayList<>();
        // Lines that DataBlock rejects with any exception are dropped silently, so entries can
        // hold fewer items than content has lines.
        for (String s : blocks) {
            try {
                entries.add(new DataBlock(s));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 用 count 格式化来源后生成 EntryList
     */
    public static EntryList createWithCount(int count) throws IOException {
        // Locale.ENGLISH keeps the formatted count in ASCII digits whatever the device locale is.
        return new EntryList(String.format(Locale.ENGLISH, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), count));
    }

    /**
     * Splits each block's text on a decrypted separator, which String.split treats as a regex. It
     * returns the first block holding a part equal to classify, or null when no block matches.
     */
    public DataBlock findEntry(String classify) {
        for (DataBlock block : entries) {
            String[] tags = block.text.split(StringDecryptor.decrypt(new byte[]{0x3c}, new byte[]{}));
            for (String tag : tags) {
                if (tag.equals(classify)) {
                    return block;
                }
            }
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base data so the Parcel constructor reads it back in the same order.
        dest.writeTypedList(entries);
    }
}
