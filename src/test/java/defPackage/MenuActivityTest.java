package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.core.shared.services.FeatureGate;
import app.core.shared.services.StringProvider;
import app.core.shared.services.StringProvider2;
import app.ui.splash.progress.ResourceStrings;
import framework.service.registry.core.ServiceRegistry;
import talroto.tuebr.uebuebhtuebs.tuebr.privacy.LinkStrings;
import trade.raptor.matrix.ui.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @After
    public void unregister() {
        ServiceRegistry.INSTANCE.getServices().remove(StringProvider.class);
        ServiceRegistry.INSTANCE.getServices().remove(StringProvider2.class);
        ServiceRegistry.INSTANCE.getServices().remove(FeatureGate.class);
    }

    @Test
    public void menuRowsOpenTheirPages() {
        // The app's registrant puts these two string providers; the gate's implementation is
        // another part's, so a proxy records what the menu asks of it.
        List<String> gateCalls = new ArrayList<>();
        ServiceRegistry.INSTANCE.getServices().put(StringProvider.class, LinkStrings.INSTANCE);
        ServiceRegistry.INSTANCE.getServices().put(StringProvider2.class, ResourceStrings.INSTANCE);
        ServiceRegistry.INSTANCE.getServices().put(FeatureGate.class, Proxy.newProxyInstance(
                FeatureGate.class.getClassLoader(), new Class<?>[]{FeatureGate.class}, (proxy, method, args) -> {
                    gateCalls.add(method.getName());
                    return method.getName().equals("getAppVersion") ? "9.9" : null;
                }));

        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView list = activity.getBinding().recycler;
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(4));
        assertTrue(gateCalls.contains("getAppVersion"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());

        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertTrue(gateCalls.contains("startAboutUsActivity"));
    }
}
