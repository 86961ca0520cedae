/*
 * Helpers for lists of SelectableItem: summing sizes, building a summary string, choosing an icon
 * for a type key, and converting between MediaItem and SelectableItem lists. describe relies on
 * totalSize for the total and on SizeFormatter to turn it into text. wrapItems and extractItems
 * work in opposite directions, but extractItems drops the wrapper flag, so selection changes made
 * on wrappers are not carried back into the MediaItems.
 */
package app.cleaner.core.ui.util;

import cleaner.sdk.model.MediaItem;

import app.cleaner.core.ui.model.SelectableItem;
import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.Iterator;

import trade.cleanup.matrices.documentcleaning.R;

public final class EntryListHelper {
    public static final EntryListHelper INSTANCE = new EntryListHelper();

    /**
     * Sums getSize over every item into a long, and an empty list gives 0. Selection is not
     * checked, so unselected items count as well.
     */
    public final long totalSize(ArrayList<SelectableItem> items) {
        Iterator<SelectableItem> it = items.iterator();
        long j = 0;
        while (it.hasNext()) {
            j += it.next().getItem().getSize();
        }
        return j;
    }

    /**
     * Builds the text from the formatted total size and then the item count, each with fixed text
     * around it. For an empty list, the size part is whatever the formatter produces for 0 bytes.
     */
    public final String describe(ArrayList<SelectableItem> items) {
        return SizeFormatter.INSTANCE.formatSize(totalSize(items)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + items.size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    // Picks the icon for a type key; unmatched keys get the fallback icon
    public final int drawableFor(String extension) {
        // Switching on hashCode and then confirming with equals stops a different string that
        // shares a hash from matching a case; such a string gets drawableRes08. A null extension
        // throws NullPointerException here.
        switch (extension.hashCode()) {
            // drawableRes07 is returned for this key and also under hashes 114597 and 120609, so
            // several keys share one icon.
            case 1827:
                if (extension.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    return R.drawable.drawableRes07;
                }
                return R.drawable.drawableRes08;
            case 99640:
                if (extension.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    return R.drawable.drawableRes02;
                }
                return R.drawable.drawableRes08;
            case 110834:
                if (extension.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    return R.drawable.drawableRes04;
                }
                return R.drawable.drawableRes08;
            case 111220:
                if (extension.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    return R.drawable.drawableRes03;
                }
                return R.drawable.drawableRes08;
            case 114597:
                if (extension.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    return R.drawable.drawableRes07;
                }
                return R.drawable.drawableRes08;
            case 115312:
                if (extension.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    return R.drawable.drawableRes05;
                }
                return R.drawable.drawableRes08;
            case 118783:
                if (extension.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    return R.drawable.drawableRes06;
                }
                return R.drawable.drawableRes08;
            case 120609:
                if (extension.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    return R.drawable.drawableRes07;
                }
                return R.drawable.drawableRes08;
            case 3088960:
                if (extension.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    return R.drawable.drawableRes02;
                }
                return R.drawable.drawableRes08;
            case 3447940:
                if (extension.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    return R.drawable.drawableRes03;
                }
                return R.drawable.drawableRes08;
            case 3682393:
                if (extension.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    return R.drawable.drawableRes06;
                }
                return R.drawable.drawableRes08;
            default:
                return R.drawable.drawableRes08;
        }
    }

    /**
     * Returns a new list of the wrapped MediaItems in the same order, dropping each wrapper's
     * selected flag.
     */
    public final ArrayList<MediaItem> extractItems(ArrayList<SelectableItem> items) {
        ArrayList<MediaItem> arrayList = new ArrayList<>();
        Iterator<SelectableItem> it = items.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getItem());
        }
        return arrayList;
    }

    public final ArrayList<SelectableItem> wrapItems(ArrayList<MediaItem> items) {
        ArrayList<SelectableItem> arrayList = new ArrayList<>();
        // The wrapper's flag is copied from the MediaItem once, and later setSelected calls on the
        // wrapper change only the wrapper.
        for (MediaItem mediaItem : items) {
            arrayList.add(new SelectableItem(mediaItem, mediaItem.isSelected()));
        }
        return arrayList;
    }
}
