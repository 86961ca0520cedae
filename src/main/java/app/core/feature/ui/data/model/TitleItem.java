package app.core.feature.ui.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of the ad-intercept options list: its view type, its title and its count (also its action). */
public final class TitleItem implements MultiItemEntity {
    private final int itemType;
    private final String title;
    private final int count;

    public TitleItem(int itemType, String title, int count) {
        this.itemType = itemType;
        this.title = title;
        this.count = count;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}
