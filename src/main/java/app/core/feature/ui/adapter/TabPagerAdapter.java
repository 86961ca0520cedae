/*
 * Supplies a fixed set of fragments to a view pager, one page per list entry, in the order given.
 */
package app.core.feature.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.core.ui.screen.check.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<BaseFragment> items = new ArrayList<>();

    public TabPagerAdapter(final FragmentManager fm, final List<BaseFragment> items) {
        super(fm);
        // The pages come from the adapter's own copy, so later changes to the caller's list don't
        // reach it.
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(final int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        // Any position outside 0..size-1 falls back to the first fragment.
        return items.get(0);
    }
}
