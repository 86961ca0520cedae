/*
 * An abstract cursor over binary data that can be repositioned and reads shorts and ints.
 */
package app.core.util.archive.common;

public abstract class DataAccessor {

    public abstract void advance(int count);

    public abstract void setPosition(int position);

    public abstract short readShort();

    public abstract int readInt();
}
