/*
 * Converts between the UI's AudioCleanItemBean lists and the SDK's MediaItem lists and builds
 * display values from them. totalSize sums item sizes, describe formats that sum with the element
 * count, and toModels and toBeans map elements one-to-one in list order, which the view model uses
 * for loading and deleting items.
 */
package app.cleaner.core.audio.util;

import app.core.common.support.util.SizeFormatter;
import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import cleaner.sdk.model.MediaItem;

import trade.cleanup.matrices.audiocleaning.R;
import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

public final class AudioItemUtils {

    public static final AudioItemUtils INSTANCE = new AudioItemUtils();


    /**
     * Adds getItem().getSize() for every bean; an empty list gives 0, and sizes 1000 and 2048 give
     * 3048.
     */
    public final long totalSize(ArrayList<AudioCleanItemBean> arrayList) {
        Iterator<AudioCleanItemBean> it = arrayList.iterator();
        long total = 0;
        while (it.hasNext()) {
            AudioCleanItemBean next = it.next();
            total += next.getItem().getSize();
        }
        return total;
    }

    /**
     * Computes the total once, then joins the formatted size, decrypted text, the element count
     * and more decrypted text.
     */
    public final String describe(ArrayList<AudioCleanItemBean> arrayList) {
        long totalSize = totalSize(arrayList);
        return SizeFormatter.formatFileSize(totalSize) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + arrayList.size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public final int getIconRes(String str) {
        byte[] firstValue = new byte[]{};
        byte[] firstKey = new byte[]{};
        byte[] secondValue = new byte[]{};
        byte[] secondKey = new byte[]{};

        return (Intrinsics.areEqual(str, StringDecryptor.decrypt(firstValue, firstKey)) || Intrinsics.areEqual(str, StringDecryptor.decrypt(secondValue, secondKey))) ? R.drawable.ic_audio_file : R.drawable.ic_audio_file;
    }

    /**
     * Unwraps each bean's item into a new list; the beans themselves are left unchanged.
     */
    public final ArrayList<MediaItem> toModels(ArrayList<AudioCleanItemBean> arrayList) {
        ArrayList<MediaItem> arrayList2 = new ArrayList<>();
        Iterator<AudioCleanItemBean> it = arrayList.iterator();
        while (it.hasNext()) {
            AudioCleanItemBean next = it.next();
            arrayList2.add(next.getItem());
        }
        return arrayList2;
    }

    /**
     * Copies each item's current isSelected flag into its new bean, so selection state carries
     * over from the SDK model.
     */
    public final ArrayList<AudioCleanItemBean> toBeans(ArrayList<MediaItem> arrayList) {
        ArrayList<AudioCleanItemBean> arrayList2 = new ArrayList<>();
        for (MediaItem mediaItem : arrayList) {
            arrayList2.add(new AudioCleanItemBean(mediaItem, mediaItem.isSelected()));
        }
        return arrayList2;
    }
}
