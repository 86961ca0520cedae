package appkit.main.common.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.main.modules.screens.databinding.ScrollDetailBinding;
import app.ui.splash.progress.ResourceStrings;
import com.brilaria.lazyprofit.activity.RefundH5Activity;
import defPackage.AboutActivity;
import defPackage.MenuActivity;
import defPackage.TabIconBinder;
import trade.cleanup.matrices.app.StartTest;
import trade.cleanup.matrices.app.TinkerApp;
import trade.raptor.matrix.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The "mine" tab, the main screen's second tab: the feature grid and the rows open their pages (the orders row the
 * refund page), and its menu page's rows open theirs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class MineTabTest {

    @Test
    public void theTabAndItsMenuOpenTheirPages() {
        TabIconBinder main = Robolectric.buildActivity(TabIconBinder.class, StartTest.agree()).setup().get();
        main.binding.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment2 tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment2) {
                tab = (HomeFragment2) fragment;
            }
        }

        ScrollDetailBinding binding = tab.getBinding();
        assertEquals(8, binding.gridView.getAdapter().getItemCount());
        assertEquals(6, binding.list.getAdapter().getItemCount());
        // Neither paid nor on trial: the offer shows instead of the expiry.
        assertEquals(View.VISIBLE, binding.secondaryButton.getVisibility());
        assertEquals(View.GONE, binding.primaryButton.getVisibility());

        // The clicks are throttled against the clock: let it pass the throttle time first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = binding.list;
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the orders row: the account part opens the SDK's refund page, which, with no address mode configured,
        // loads the key address of the SDK's settings
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent refund = shadowOf(main).getNextStartedActivity();
        assertEquals(RefundH5Activity.class.getName(), refund.getComponent().getClassName());
        RefundH5Activity page = Robolectric.buildActivity(RefundH5Activity.class, refund).setup().get();
        assertEquals(ResourceStrings.INSTANCE.getSummary(main), shadowOf(page.webView).getLastLoadedUrl());

        binding.menuButton.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        RecyclerView list = menu.getBinding().recycler;
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(4));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // the about row: the feature gate starts the about page
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
