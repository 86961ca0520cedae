package app.core.util.archive.common;

import java.util.Calendar;

/** An entry of a zip archive as {@link ZipWriter} writes it; -1 marks a value not known yet. */
public class EntryInfo {
    public String name;
    public String comment;
    public byte[] extra;
    public long crc = -1;
    public long compressedSize = -1;
    public long size = -1;
    public long localHeaderOffset = -1;
    public int method = -1;
    public int dosTime = -1;
    public int dosDate = -1;

    public EntryInfo(EntryInfo other) {
        name = other.name;
        comment = other.comment;
        extra = other.extra;
        crc = other.crc;
        compressedSize = other.compressedSize;
        size = other.size;
        localHeaderOffset = other.localHeaderOffset;
        method = other.method;
        dosTime = other.dosTime;
        dosDate = other.dosDate;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getCompressedSize() {
        return compressedSize;
    }

    public void setCompressedSize(long compressedSize) {
        this.compressedSize = compressedSize;
    }

    public long getCrc() {
        return crc;
    }

    /** Sets the MS-DOS time and date of the entry from a time in milliseconds. */
    public void setTime(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        dosTime = (cal.get(Calendar.HOUR_OF_DAY) << 11) | (cal.get(Calendar.MINUTE) << 5) | (cal.get(Calendar.SECOND) >> 1);
        dosDate = ((cal.get(Calendar.YEAR) - 1980) << 9) | ((cal.get(Calendar.MONTH) + 1) << 5) | cal.get(Calendar.DAY_OF_MONTH);
    }
}
