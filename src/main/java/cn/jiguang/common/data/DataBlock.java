package cn.jiguang.common.data;

import android.os.Parcel;
import android.os.Parcelable;

/** One line of an {@link EntryList}: its text, whose tags {@code findEntry} matches. */
public final class DataBlock implements Parcelable {
    public static final Parcelable.Creator<DataBlock> CREATOR = new Parcelable.Creator<DataBlock>() {
        @Override
        public DataBlock createFromParcel(Parcel in) {
            return new DataBlock(in.readString());
        }

        @Override
        public DataBlock[] newArray(int size) {
            return new DataBlock[size];
        }
    };

    public final String text;

    public DataBlock(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }
}
