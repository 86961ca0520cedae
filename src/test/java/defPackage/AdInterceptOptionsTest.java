package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.feature.ui.adapter.TitleAdapter;
import app.core.feature.ui.data.model.TitleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import trade.cleanup.matrices.adintercept.R;

@RunWith(RobolectricTestRunner.class)
public class AdInterceptOptionsTest {

    @Test
    public void theOptionsOpenTheNetworkAndPermissionChecks() {
        OptionsActivity activity = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        RecyclerView list = activity.getBinding().recyclerView;
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int exactly = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title);
        assertEquals(activity.getString(R.string.permission_check_title), title.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(NetworkCheckActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(PermissionTabActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRowWithABadgeReusedForTheNetworkCheckShowsNoBadge() {
        OptionsActivity activity = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        RecyclerView list = activity.getBinding().recyclerView;
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int exactly = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder permissionRow = list.findViewHolderForAdapterPosition(1);
        assertEquals(android.view.View.VISIBLE, permissionRow.itemView.findViewById(R.id.view_badge).getVisibility());
        // scrolled off, the row is bound again to the network check (count 0)
        list.getAdapter().bindViewHolder(permissionRow, 0);
        assertEquals(android.view.View.GONE, permissionRow.itemView.findViewById(R.id.view_badge).getVisibility());
    }

    @Test
    public void theNetworkCheckTellsWhenThereIsNoConnection() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(context.getString(R.string.network_check_title),
                textOf(Robolectric.buildActivity(NetworkCheckActivity.class).setup().get()));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(context.getString(R.string.network_unavailable),
                textOf(Robolectric.buildActivity(NetworkCheckActivity.class).setup().get()));
    }

    @Test
    public void theFeedbackRowOpensTheFeedbackPageWhichRefusesShortTextAndTellsOfAFailedSubmit() throws Exception {
        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        // the list holds no feedback row (count 2); its branch of the click handler opens the page
        OptionsActivity.onItemClick(options, new TitleAdapter(new java.util.ArrayList<>(java.util.Collections.singletonList(new TitleItem(0, "", 2)))), null, 0);
        android.content.Intent opened = shadowOf(options).getNextStartedActivity();
        assertEquals(FeedbackActivity2.class.getName(), opened.getComponent().getClassName());

        app.context.AppInfo.init(org.robolectric.RuntimeEnvironment.getApplication(), 1300, "app", false, "flavor", 0, 0); // as the start does
        new app.core.main.vip.PrivacyCallbacks().provideServiceRegistrant().invoke(framework.service.registry.core.ServiceRegistry.INSTANCE);
        FeedbackActivity2 page = Robolectric.buildActivity(FeedbackActivity2.class, opened).setup().get();
        page.getBinding().emailInput.setText("abc");
        page.getBinding().labelSeven.performClick();
        assertEquals(page.getString(R.string.feedback_too_short), ShadowToast.getTextOfLatestToast());
        // the server's address is read under hidden keys, so the request finds no server
        page.getBinding().emailInput.setText("ads pop up over the home screen");
        page.getBinding().labelSeven.performClick();
        tasks.TaskUtils.submit(() -> null).get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.feedback_submit_failed), ShadowToast.getTextOfLatestToast());
    }

    private static String textOf(android.app.Activity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
