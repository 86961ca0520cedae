/*
 * Two kinds of helpers share this class. Static methods write text to a file under a size cap
 * through writeBounded. They also find or delete files named prefix + number + suffix whose number
 * is at least fileDuration milliseconds before now. Instance methods render values as an indented
 * text tree in one shared StringBuilder, one value per line. writeValue picks a writer by runtime
 * type, and container writers make child dumpers on the same builder one or two levels deeper, so
 * text appears in call order.
 */
package cysatix.ttuebba.uebuebhtuebs.sync;

import app.ui.splash.progress.StringDecryptor;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TextDumper {
    /**
     * Tabs written before each line; the contents of containers go to child dumpers at indent + 1
     * or indent + 2.
     */
    public int indent = 0;
    /**
     * Shared by every child dumper, so all nested output lands in this one builder.
     */
    public StringBuilder out;

    public TextDumper(StringBuilder out, int indent) {
        this.out = out;
        this.indent = indent;
    }

    /**
     * Counts each char as two bytes against maxlen - size. Example: maxlen 100, size 90 and len 8
     * need 16 bytes but only 10 remain, so 10 >> 1 = 5 chars are written. Returns false without
     * writing when size already reaches maxlen, or when writing or flushing throws; the exception
     * is logged.
     */
    public static boolean writeBounded(Writer fos, char[] bytes, int len, long size, long maxlen) {
        if (size >= maxlen) {
            return false;
        }
        // each char is counted as two bytes against the remaining space
        long left = maxlen - size;
        try {
            if (size + (len << 1) <= maxlen) {
                fos.write(bytes, 0, len);
            } else {
                fos.write(bytes, 0, (int) (left >> 1));
            }

            fos.flush();
        } catch (IOException e) {
            Logger2.logWarn(e);
            return false;
        }
        return true;
    }

    /**
     * Returns files in dirPath named prefix + number + suffix whose number lies in 0..now -
     * fileDuration. Example: now 1000000 and fileDuration 600000 give a cutoff of 400000, which
     * keeps log_350000.txt but not log_500000.txt. A null prefix or suffix, a missing path, no
     * matches or a caught Throwable all give an empty list.
     */
    public static List<File> listMatchingFiles(final String dirPath, final String prefix, final String suffix, long fileDuration, boolean sort, Comparator<File> cmp) {

        List<File> result = new ArrayList<>();
        if (prefix == null || suffix == null) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), prefix, suffix);
            return result;
        }
        long curTime = System.currentTimeMillis();
        long beforeTime = curTime - fileDuration;

        File file = new File(dirPath);
        if (file.exists() && file.isDirectory()) {
            try {
                File[] files;
                files = file.listFiles(
                        new FilenameFilter() {
                            @Override
                            public final boolean accept(File dir, String name) {
                                if (name == null) {
                                    return false;
                                }
                                return (name.startsWith(prefix) && name.endsWith(suffix));
                            }
                        }
                );
                if (files == null || files.length == 0) {
                    return result;
                }

                result = filterByTimestamp(files, prefix, suffix, 0, beforeTime);
            } catch (Throwable ex) {
                Logger2.logWarn(ex);
            }
        }
        return result;
    }

    /**
     * Keeps files, in the given order, whose parsed number falls in startTs..endTs inclusive.
     * Names that parseTimestamp rejects give -1 and are skipped, and so are negative numbers such
     * as log_-5.txt.
     */
    public static List<File> filterByTimestamp(File[] files, String prefix, String suffix, long startTs, long endTs) {
        List<File> result = new ArrayList<>();
        for (File f : files) {
            long ts = parseTimestamp(f.getName(), prefix, suffix);
            if (ts < 0) {
                continue;
            }
            if (startTs <= ts && ts <= endTs) {
                result.add(f);
            }
        }
        return result;
    }

    /**
     * Creates missing parent directories and the file, then writes through appendText. Null or
     * blank text returns false without touching the file. A file already at maxFileSize or more is
     * overwritten from the start, because control turns false; otherwise the text is appended up
     * to the cap.
     */
    public static boolean writeFile(String path, String text, int maxFileSize) {
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), path);
        if (text == null || text.trim().length() <= 0) {
            return false;
        }

        File file = new File(path);
        try {
            if (!file.exists()) {
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            }
            long maxlen = maxFileSize;
            long size = file.length();
            boolean control = true;
            if (size >= maxlen) {
                control = false;
            }
            return appendText(file, text, maxlen, control);
        } catch (Throwable ex) {
            // Prints the stack trace when logWarn returns false.
            if (!Logger2.logWarn(ex)) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * With append false the FileWriter truncates the file. The size is read after the writer
     * opens, so in that case it is 0 and all of maxFileSize is available. A null file, or any
     * Throwable such as one from a null msg, returns false.
     */
    public static boolean appendText(File file, String msg, long maxFileSize, boolean append) {
        if (file == null) {
            return false;
        }
        try {
            Writer fos = new BufferedWriter(new FileWriter(file, append));
            long size = file.length();
            boolean ok = writeBounded(fos, msg.toCharArray(), msg.length(), size, maxFileSize);
            fos.close();
            return ok;
        } catch (Throwable ex) {
            Logger2.logWarn(ex);
        }
        return false;
    }

    /**
     * Deletes what listMatchingFiles returns. Failed deletes are not retried, and only successes
     * count toward the logged total.
     */
    public static void deleteMatchingFiles(String dirPath, String prefix, String suffix, long fileDuration) {
        List<File> files = listMatchingFiles(dirPath, prefix, suffix, fileDuration, false, null);
        int deleted_num = 0;
        try {
            for (final File f : files) {
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), f.getName());
                boolean suc = f.delete();
                if (suc) {
                    deleted_num++;
                }
            }
            Logger2.debug( new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(deleted_num).toString());
        } catch (Throwable e) {
            Logger2.logWarn(e);
        }
    }

    /**
     * Parses the text between prefix and the first occurrence of suffix: log_123.txt with prefix
     * log_ and suffix .txt gives substring(4, 7) = 123. A null name, a mismatch, a number that is
     * not a long, or a null prefix or suffix gives -1.
     */
    public static long parseTimestamp(String name, String prefix, String suffix) {
        if (name == null) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return -1;
        }

        try {
            if (name.startsWith(prefix) && name.endsWith(suffix)) {
                int first = prefix.length();
                // If suffix first occurs inside the prefix, as with prefix a.txt and name
                // a.txt5.txt, the end index comes before the start. substring then throws and -1
                // is returned.
                int last = name.indexOf(suffix);
                return Long.parseLong(name.substring(first, last));

            }
        } catch (Throwable ex) {
            Logger2.logWarn(ex);
        }
        return -1;
    }

    /**
     * Returns this for chaining. A null value appends StringDecryptor text with no indent or
     * comment. Among collections only Map and List are handled, so a Set, like any type not
     * listed, reaches the last branch and throws WireException.
     */
    public <T> TextDumper writeValue(T b, String comment) {
        if (b == null) {
            out.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        if (b instanceof Byte) {
            writeByte((Byte) b, comment);
        } else if (b instanceof Boolean) {
            writeBoolean((Boolean) b, comment);
        } else if (b instanceof Short) {
            writeShort((Short) b, comment);
        } else if (b instanceof Integer) {
            writeInt((Integer) b, comment);
        } else if (b instanceof Long) {
            writeLong((Long) b, comment);
        } else if (b instanceof Float) {
            writeFloat((Float) b, comment);
        } else if (b instanceof Double) {
            writeDouble((Double) b, comment);
        } else if (b instanceof String) {
            writeString((String) b, comment);
        } else if (b instanceof Map) {
            writeMap((Map) b, comment);
        } else if (b instanceof List) {
            writeCollection((List) b, comment);
        } else if (b instanceof DataRecord) {
            writeRecord((DataRecord) b, comment);
        } else if (b instanceof byte[]) {
            writeBytes((byte[]) b, comment);
        } else if (b instanceof boolean[]) {
            // box the flags so each one is written through writeBoolean
            boolean[] flags = (boolean[]) b;
            Boolean[] boxed = new Boolean[flags.length];
            for (int i = 0; i < flags.length; i++) {
                boxed[i] = flags[i];
            }
            writeArray(boxed, comment);
        } else if (b instanceof short[]) {
            writeShortArray((short[]) b, comment);
        } else if (b instanceof int[]) {
            writeIntArray((int[]) b, comment);
        } else if (b instanceof long[]) {
            writeLongArray((long[]) b, comment);
        } else if (b instanceof float[]) {
            writeFloatArray((float[]) b, comment);
        } else if (b instanceof double[]) {
            writeDoubleArray((double[]) b, comment);
        } else if (b.getClass().isArray()) {
            writeArray((Object[]) b, comment);
        } else {
            throw new WireException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Each scalar writer emits one line: indent tabs, the optional comment, the value and a
     * newline.
     */
    public TextDumper writeByte(byte b, String comment) {
        writeIndent(comment);
        out.append(b)
                .append('\n');

        return this;
    }

    public TextDumper writeBoolean(boolean v, String comment) {
        writeIndent(comment);
        out.append(v ? 'T' : 'F')
                .append('\n');
        return this;
    }

    public TextDumper writeShort(short v, String comment) {
        writeIndent(comment);
        out.append(v)
                .append('\n');
        return this;
    }

    public TextDumper writeInt(int v, String comment) {
        writeIndent(comment);
        out.append(v)
                .append('\n');
        return this;
    }

    public TextDumper writeLong(long v, String comment) {
        writeIndent(comment);
        out.append(v)
                .append('\n');
        return this;
    }

    public TextDumper writeFloat(float v, String comment) {
        writeIndent(comment);
        out.append(v)
                .append('\n');
        return this;
    }

    public TextDumper writeDouble(double v, String comment) {
        writeIndent(comment);
        out.append(v)
                .append('\n');
        return this;
    }

    public TextDumper writeString(String v, String comment) {

        writeIndent(comment);
        // Unlike the non-null branch, this one appends no newline.
        if (v == null) {
            out.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            out.append(v)
                    .append('\n');
        }
        return this;
    }

    /**
     * A null collection writes its own indent because writeArray is not reached. Otherwise the
     * collection is copied to an array in iteration order and laid out by writeArray.
     */
    public <T> TextDumper writeCollection(Collection<T> v, String comment) {
        if (v == null) {
            writeIndent(comment);
            out.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }

        return writeArray(v.toArray(), comment);
    }

    /**
     * After the size header, each entry becomes '(' one level in, key and value two levels in
     * through writeValue, and ')' one level in; '}' at this indent closes the map. Example: {a=1}
     * at indent 0 gives the header, then ( after one tab, a and 1 after two tabs, ) after one tab,
     * and }. An empty map ends after its header with no '}'.
     */
    public <K, V> TextDumper writeMap(Map<K, V> v, String comment) {
        writeIndent(comment);
        if (v == null) {
            out.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        if (v.isEmpty()) {
            out.append(v.size())
                    .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }

        out.append(v.size())
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        TextDumper dumper = new TextDumper(out, indent + 1);
        TextDumper innerDumper = new TextDumper(out, indent + 2);
        Iterator<Map.Entry<K, V>> it = v.entrySet()
                .iterator();
        while (it.hasNext()) {
            Map.Entry<K, V> entry = it.next();
            dumper.writeChar('(', null);
            innerDumper.writeValue(entry.getKey(), null);
            innerDumper.writeValue(entry.getValue(), null);
            dumper.writeChar(')', null);

        }
        writeChar('}', null);
        return this;
    }

    /**
     * Elements go through writeValue one level deeper, so nested values recurse with their own
     * layout, and ']' closes at this indent. Example: Integer[]{1, 2} at indent 1 gives the header
     * after one tab, 1 and 2 after two tabs, and ] after one. An empty array has no ']'.
     */
    public <T> TextDumper writeArray(T[] v, String comment) {
        writeIndent(comment);
        if (v == null) {
            out.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        if (v.length == 0) {
            out.append(v.length)
                    .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        out.append(v.length)
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        TextDumper dumper = new TextDumper(out, indent + 1);
        for (T bv : v) {
            dumper.writeValue(bv, null);
        }
        writeChar(']', null);
        return this;
    }

    /**
     * Begins a line but does not end it. A non-null comment is followed by StringDecryptor text,
     * and the caller then appends the value and the newline.
     */
    public final void writeIndent(String comment) {
        for (int i = 0; i < indent; i++) {
            out.append('\t');
        }
        if (comment != null) {
            out.append(comment)
                    .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same layout as writeArray, but each byte goes straight to writeByte without writeValue's
     * type dispatch.
     */
    public TextDumper writeBytes(byte[] v, String comment) {
        writeIndent(comment);
        if (v == null) {
            out.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        if (v.length == 0) {
            out.append(v.length)
                    .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        out.append(v.length)
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        TextDumper dumper = new TextDumper(out, indent + 1);
        for (byte bv : v) {
            dumper.writeByte(bv, null);
        }
        writeChar(']', null);
        return this;
    }

    /**
     * Writes the bracket lines; closing brackets come from the parent dumper, so they line up with
     * its header.
     */
    public TextDumper writeChar(char c, String comment) {
        writeIndent(comment);
        out.append(c)
                .append('\n');
        return this;
    }

    /**
     * The int, long, short, float and double array writers copy the layout of writeBytes with
     * their own element writer, so a change to the header or closing line belongs in each of them.
     */
    public TextDumper writeIntArray(int[] v, String comment) {
        writeIndent(comment);
        if (v == null) {
            out.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        if (v.length == 0) {
            out.append(v.length)
                    .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        out.append(v.length)
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        TextDumper dumper = new TextDumper(out, indent + 1);
        for (int iv : v) {
            dumper.writeInt(iv, null);
        }
        writeChar(']', null);
        return this;
    }

    public TextDumper writeLongArray(long[] v, String comment) {
        writeIndent(comment);
        if (v == null) {
            out.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        if (v.length == 0) {
            out.append(v.length)
                    .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        out.append(v.length)
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        TextDumper dumper = new TextDumper(out, indent + 1);
        for (long lv : v) {
            dumper.writeLong(lv, null);
        }
        writeChar(']', null);
        return this;
    }

    public TextDumper writeShortArray(short[] v, String comment) {

        writeIndent(comment);
        if (v == null) {
            out.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        if (v.length == 0) {
            out.append(v.length)
                    .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        out.append(v.length)
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        TextDumper dumper = new TextDumper(out, indent + 1);
        for (short sv : v) {
            dumper.writeShort(sv, null);
        }
        writeChar(']', null);
        return this;
    }

    public TextDumper writeFloatArray(float[] v, String comment) {
        writeIndent(comment);
        if (v == null) {
            out.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        if (v.length == 0) {
            out.append(v.length)
                    .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        out.append(v.length)
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        TextDumper dumper = new TextDumper(out, indent + 1);
        for (float fv : v) {
            dumper.writeFloat(fv, null);
        }
        writeChar(']', null);
        return this;
    }

    public TextDumper writeDoubleArray(double[] v, String comment) {
        writeIndent(comment);
        if (v == null) {
            out.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        if (v.length == 0) {
            out.append(v.length)
                    .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return this;
        }
        out.append(v.length)
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        TextDumper dumper = new TextDumper(out, indent + 1);
        for (double dv : v) {
            dumper.writeDouble(dv, null);
        }
        writeChar(']', null);
        return this;
    }

    /**
     * The comment goes on the '{' line, and the record appends its fields at indent + 1 through
     * appendTo, so an AppInfo shows only the two brace lines. A null record gets one tab and
     * StringDecryptor text whatever the indent.
     */
    public TextDumper writeRecord(DataRecord v, String comment) {
        writeChar('{', comment);
        if (v == null) {
            out.append('\t')
                    .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            v.appendTo(out, indent + 1);
        }
        writeChar('}', null);
        return this;
    }

}
