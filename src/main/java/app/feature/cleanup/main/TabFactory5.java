/*
 * Function1 that maps a tab index to the tab the given TabLayout holds at that index, failing
 * instead of returning null.
 */
package app.feature.cleanup.main;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabFactory5 extends Lambda implements Function1 {
    public final TabLayout tabLayout;

    @Override
    public Object invoke(Object o) {
        // A boxed Number argument is narrowed to int before the lookup; any other type fails the
        // cast.
        return createTab(((Number) o).intValue());
    }

    public final TabLayout.Tab createTab(int i) {
        TabLayout.Tab tabAt = this.tabLayout.getTabAt(i);
        // checkNotNull throws for an index with no tab, so callers never receive null.
        Intrinsics.checkNotNull(tabAt);
        return tabAt;
    }

    public TabFactory5(TabLayout tabLayout) {
        super(1);
        this.tabLayout = tabLayout;
    }
}
