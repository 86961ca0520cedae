package app.core.util.archive.common;

/**
 * Bounds checks for array ranges.
 */
public class ArrayChecks {

    /**
     * Throws ArrayIndexOutOfBoundsException unless {@code start} and {@code count} describe a range
     * inside an array of length {@code arrayLength}.
     */
    public static void checkBounds(int arrayLength, int start, int count) {
        if ((start | count) < 0 || start > arrayLength || arrayLength - start < count) {
            throw new ArrayIndexOutOfBoundsException(start);
        }
    }
}
