package appkit.main.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.shared.services.FragmentProvider2;
import app.core.shared.services.StringProvider2;
import app.core.shared.services.UserSession;
import app.main.modules.screens.databinding.ScrollDetailBinding;
import app.ui.splash.progress.ResourceStrings;
import defPackage.MenuActivity;
import framework.service.registry.core.ServiceRegistry;
import trade.raptor.matrix.ui.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "mine" tab: its module registers the tab, which shows the feature grid and the rows, and they open their pages. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @After
    public void unregister() {
        ServiceRegistry.INSTANCE.getServices().remove(FragmentProvider2.class);
        ServiceRegistry.INSTANCE.getServices().remove(StringProvider2.class);
        ServiceRegistry.INSTANCE.getServices().remove(UserSession.class);
    }

    @Test
    public void theTabShowsItsEntriesAndTheyOpenTheirPages() {
        new AttributionListener().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        ServiceRegistry.INSTANCE.getServices().put(StringProvider2.class, ResourceStrings.INSTANCE);
        // The session's implementation is the account part's: a proxy of a signed-out user records the calls.
        List<String> sessionCalls = new ArrayList<>();
        ServiceRegistry.INSTANCE.getServices().put(UserSession.class, Proxy.newProxyInstance(
                UserSession.class.getClassLoader(), new Class<?>[]{UserSession.class}, (proxy, method, args) -> {
                    sessionCalls.add(method.getName());
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? (Object) false : type == long.class ? (Object) 0L : type == int.class ? (Object) 0 : null;
                }));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = FragmentProvider2.locator.get().getCurrentFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ScrollDetailBinding binding = ((HomeFragment2) tab).getBinding();
        assertEquals(8, binding.gridView.getAdapter().getItemCount());
        assertEquals(6, binding.list.getAdapter().getItemCount());
        // Neither paid nor on trial: the offer shows instead of the expiry.
        assertEquals(View.VISIBLE, binding.secondaryButton.getVisibility());
        assertEquals(View.GONE, binding.primaryButton.getVisibility());

        // The clicks are throttled against the clock: let it pass the throttle time first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.menuButton.performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        RecyclerView rows = binding.list;
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(sessionCalls.contains("init"));
    }
}
