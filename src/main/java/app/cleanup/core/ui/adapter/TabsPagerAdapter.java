package app.cleanup.core.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.cleaner.core.storage.fragment.ItemPickerFragment;

public final class TabsPagerAdapter extends FragmentStateAdapter {
    public TabsPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Create a new fragment for the given position.
     *
     * @param i the position of the fragment to create
     * @return a new fragment for the given position
     */
    @Override
    public Fragment createFragment(int i) {
        if (i == 0) {
            return ItemPickerFragment.companion.newInstance(true);

        } else {
            return ItemPickerFragment.companion.newInstance(false);

        }
    }

    /**
     * Get the number of items in the collection.
     *
     * @return the number of items in the collection
     */
    @Override
    public int getItemCount() {
        return 2;
    }
}
