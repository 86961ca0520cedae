package com.ss.android.socialbase.appdownloader.apk.parse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads a compiled (binary) Android XML file, such as an apk's manifest, tag by tag. At a start
 * tag it gives the tag's attributes by index: name, value type, value data and raw string value.
 */
public class BinaryXmlParser {
    public static final int END_DOCUMENT = 1;
    public static final int START_TAG = 2;
    public static final int END_TAG = 3;

    private static final int CHUNK_STRING_POOL = 0x0001;
    private static final int CHUNK_START_TAG = 0x0102;
    private static final int CHUNK_END_TAG = 0x0103;

    private ByteBuffer buffer;
    private String[] strings = new String[0];
    private int[] attributes = new int[0];
    private int attributeCount;

    public void open(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = in.read(chunk)) != -1) {
            out.write(chunk, 0, read);
        }
        buffer = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(8);
    }

    public int nextToken() {
        while (buffer != null && buffer.remaining() >= 8) {
            int start = buffer.position();
            int type = buffer.getShort() & 0xffff;
            int headerSize = buffer.getShort() & 0xffff;
            int size = buffer.getInt();
            if (size < 8 || start + size > buffer.limit()) {
                break;
            }
            if (type == CHUNK_STRING_POOL) {
                readStringPool(start, headerSize);
            } else if (type == CHUNK_START_TAG) {
                buffer.position(start + headerSize + 12);
                int attributeStart = buffer.getShort() & 0xffff;
                int attributeSize = buffer.getShort() & 0xffff;
                attributeCount = buffer.getShort() & 0xffff;
                attributes = new int[attributeCount * 5];
                int base = start + headerSize + attributeStart;
                for (int i = 0; i < attributeCount; i++) {
                    buffer.position(base + i * attributeSize);
                    attributes[i * 5] = buffer.getInt();
                    attributes[i * 5 + 1] = buffer.getInt();
                    attributes[i * 5 + 2] = buffer.getInt();
                    buffer.getShort();
                    buffer.get();
                    attributes[i * 5 + 3] = buffer.get() & 0xff;
                    attributes[i * 5 + 4] = buffer.getInt();
                }
                buffer.position(start + size);
                return START_TAG;
            } else if (type == CHUNK_END_TAG) {
                buffer.position(start + size);
                return END_TAG;
            }
            buffer.position(start + size);
        }
        return END_DOCUMENT;
    }

    private void readStringPool(int start, int headerSize) {
        int count = buffer.getInt();
        buffer.getInt();
        int flags = buffer.getInt();
        int stringsStart = buffer.getInt();
        boolean utf8 = (flags & 0x100) != 0;
        strings = new String[count];
        int offsetsAt = start + headerSize;
        for (int i = 0; i < count; i++) {
            int at = start + stringsStart + buffer.getInt(offsetsAt + i * 4);
            strings[i] = utf8 ? readUtf8(at) : readUtf16(at);
        }
    }

    private String readUtf8(int at) {
        buffer.position(at);
        readLength8();
        int length = readLength8();
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private int readLength8() {
        int length = buffer.get() & 0xff;
        if ((length & 0x80) != 0) {
            length = ((length & 0x7f) << 8) | (buffer.get() & 0xff);
        }
        return length;
    }

    private String readUtf16(int at) {
        buffer.position(at);
        int length = buffer.getShort() & 0xffff;
        if ((length & 0x8000) != 0) {
            length = ((length & 0x7fff) << 16) | (buffer.getShort() & 0xffff);
        }
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = buffer.getChar();
        }
        return new String(chars);
    }

    private String string(int index) {
        return index >= 0 && index < strings.length ? strings[index] : null;
    }

    /** The number of attributes of the current start tag. */
    public int getStringCount() {
        return attributeCount;
    }

    /** The name of the attribute at the index. */
    public String getString(int index) {
        return string(attributes[index * 5 + 1]);
    }

    public int getType(int index) {
        return attributes[index * 5 + 3];
    }

    public int getValue(int index) {
        return attributes[index * 5 + 4];
    }

    public String getStringValue(int index) {
        int raw = attributes[index * 5 + 2];
        return raw != -1 ? string(raw) : string(attributes[index * 5 + 4]);
    }

    public void close() {
        buffer = null;
    }
}
