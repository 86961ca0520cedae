/*
 * Supplies a ViewPager with five fixed pages, each a different fragment type fed from one of the
 * five lists given at construction. getItem creates a new fragment for a position and hands it its
 * list. getCount fixes the page count at five, and getItemPosition maps each fragment type back to
 * the same index. The adapter holds the caller's own ArrayList objects, so any change the caller
 * makes to a list is seen by pages created after that change.
 */
package cleaner.app.ui.clean.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cleaner.sdk.model.MediaItem;

import app.ui.splash.progress.StringDecryptor;
import cleaner.app.ui.download.clean.CleanListFragment;
import cleaner.app.ui.download.clean.CleanSelectFragment;
import cleaner.app.ui.download.clean.DownCleanFragment;
import cleaner.app.ui.download.clean.DownCleanListFragment;
import cleaner.app.ui.download.clean.DownloadCleanFragment;

import java.util.ArrayList;

/**
 * Adapter que proporciona cinco fragmentos, cada uno con su propia lista de elementos.
 *
 * Se utiliza un {@link FragmentStatePagerAdapter} que recicla fragmentos
 * cuando se desplazan fuera de la vista.
 */
public final class SectionsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * These fields are references to the caller's lists, not copies; a fragment created later
     * receives the list object as it stands at that time.
     */
    public final ArrayList<MediaItem> cleanListItems;
    public final ArrayList<MediaItem> cleanSelectItems;
    public final ArrayList<MediaItem> downCleanItems;
    public final ArrayList<MediaItem> downCleanListItems;
    public final ArrayList<MediaItem> downloadCleanItems;

    public SectionsPagerAdapter(FragmentManager fm,
                                ArrayList<MediaItem> cleanListItems,
                                ArrayList<MediaItem> cleanSelectItems,
                                ArrayList<MediaItem> downCleanItems,
                                ArrayList<MediaItem> downCleanListItems,
                                ArrayList<MediaItem> downloadCleanItems) {
        // With this behavior only the page currently shown reaches RESUMED; the neighbouring
        // fragments kept alive by the pager stay at STARTED.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.cleanListItems = cleanListItems;
        this.cleanSelectItems = cleanSelectItems;
        this.downCleanItems = downCleanItems;
        this.downCleanListItems = downCleanListItems;
        this.downloadCleanItems = downloadCleanItems;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f;
        switch (position) {
            case 0:
                CleanListFragment fragCleanList = new CleanListFragment();
                fragCleanList.setItems(cleanListItems);
                f = fragCleanList;
                break;
            case 1:
                CleanSelectFragment fragCleanSelect = new CleanSelectFragment();
                fragCleanSelect.setItems(cleanSelectItems);
                f = fragCleanSelect;
                break;
            case 2:
                DownCleanFragment fragDownClean = new DownCleanFragment();
                fragDownClean.setItems(downCleanItems);
                f = fragDownClean;
                break;
            case 3:
                DownCleanListFragment fragDownList = new DownCleanListFragment();
                // This page takes its list through setAllItems rather than setItems.
                fragDownList.setAllItems(downCleanListItems);
                f = fragDownList;
                break;
            case 4:
                DownloadCleanFragment fragDownloadClean = new DownloadCleanFragment();
                fragDownloadClean.setItems(downloadCleanItems);
                f = fragDownloadClean;
                break;
            default:
                // Any position outside 0..4 throws; for getItem(5), the message is made by
                // formatting 5 into a pattern from StringDecryptor.decrypt.
                throw new IllegalArgumentException(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), position));
        }
        return f;
    }

    @Override
    public int getCount() {
        // This count must match the cases in getItem; raising it without adding a case makes the
        // pager reach the throwing default branch.
        return 5;
    }

    @Override
    public int getItemPosition(Object object) {
        if (object instanceof CleanListFragment) return 0;
        if (object instanceof CleanSelectFragment) return 1;
        if (object instanceof DownCleanFragment) return 2;
        if (object instanceof DownCleanListFragment) return 3;
        if (object instanceof DownloadCleanFragment) return 4;
        return super.getItemPosition(object);
    }
}
