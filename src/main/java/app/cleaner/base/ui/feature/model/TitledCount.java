/*
 * Carries a title and a count, plus the position it reports through PositionedItem.
 */
package app.cleaner.base.ui.feature.model;

public final class TitledCount implements lib.list.adapter.base.core.entity.PositionedItem {
    public final String title;
    public final int count;
    /**
     * Set only by the constructor; no setter is shown.
     */
    public int position;

    public TitledCount(int position, String title, int count) {
        this.position = position;
        this.title = title;
        this.count = count;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public int getPosition() {
        return this.position;
    }
}
