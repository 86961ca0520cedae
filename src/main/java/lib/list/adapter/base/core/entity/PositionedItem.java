package lib.list.adapter.base.core.entity;

/** A list row that knows its position in the list. */
public interface PositionedItem {
    int getPosition();
}
