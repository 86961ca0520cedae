package app.result;

import java.util.List;

import app.antivirus.resultlist.AppResultItem;

/** The result page's flagged items: all of them, and split into installed apps and files. */
public class ResultData {
    public List<AppResultItem> allItems;

    public List<AppResultItem> threatItems;

    public List<AppResultItem> otherItems;

    public void removeItem(AppResultItem item) {
        if (allItems != null) {
            allItems.remove(item);
        }
        if (threatItems != null) {
            threatItems.remove(item);
        }
        if (otherItems != null) {
            otherItems.remove(item);
        }
    }
}
