/*
 * Reads shorts and ints in sequence from a byte array through the DataAccessor interface, in the
 * chosen byte order. Each read decodes at offset plus the current position using ByteOrderUtils,
 * then moves the position forward by the value's width.
 */
package app.core.util.archive.common;

import java.nio.ByteOrder;

/**
 * Reads shorts and ints from a byte array in either big or little endian order.
 */
public final class ByteArrayReader extends DataAccessor {

    public final byte[] data;
    public final int offset;
    public final ByteOrder order;
    /**
     * Counted from offset and starts at 0. A read past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public int position;

    public ByteArrayReader(byte[] data, int offset, int length, ByteOrder order) {
        this.data = data;
        this.offset = offset;
        this.order = order;
    }

    public static DataAccessor wrap(byte[] data, final int offset, final int length, ByteOrder order) {
        return new ByteArrayReader(data, offset, length, order);
    }

    @Override
    public void advance(int count) {
        position += count;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public short readShort() {
        short result = ByteOrderUtils.readShort(data, offset + position, order);
        // For example, at position 6 this reads data[offset+6] and data[offset+7], then sets the
        // position to 8.
        position += 2;
        return result;
    }

    @Override
    public int readInt() {
        int result = ByteOrderUtils.readInt(data, offset + position, order);
        position += 4;
        return result;
    }

}
