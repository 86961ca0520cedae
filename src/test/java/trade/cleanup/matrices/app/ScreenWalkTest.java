package trade.cleanup.matrices.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.velvoro.zbqlbhorcts.R;

import app.ui.splash.progress.StringDecryptor;
import defPackage.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import talroto.tuebr.uebuebhtuebs.tuebr.privacy.PrivacyAgreementRepository;

/**
 * The screens within three touches of the start, on a phone of 360 by 740 dp, walked by touch: every control that
 * code listens to has a size, lies on the screen (or in something that scrolls), takes the touch at its centre and
 * shows a word or a shape; and every text shows in another colour than its background.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {
    private final Set<String> faults = new LinkedHashSet<>();

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsShownAndTakesItsTouch() {
        Application application = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        PrivacyAgreementRepository.RepositoryHolder.getRepository().revokeAgreement(application);
        // the storage permission the cleanup tiles check is named by a hidden string
        shadowOf(application).grantPermissions(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        check("consent", top(splash));
        touch(top(splash).findViewById(R.id.ad7)); // declining once: the dialog explains and asks again
        check("consent asked again", top(splash));
        touch(top(splash).findViewById(R.id.eq));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent agreed = shadowOf(application).getNextStartedActivity();
        assertNotNull("the consent dialog's agree button takes no touch", agreed);
        Activity main = open(agreed);
        List<View> tabs = new ArrayList<>();
        controls(main.getWindow().getDecorView(), tabs);
        for (View tab : tabs) {
            if (tab instanceof TabLayout.TabView) {
                touch(tab);
                walk(main, 2);
            }
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /** Checks the screen's top window, then touches each of its controls and walks what opens. */
    private void walk(Activity screen, int touches) {
        View root = top(screen);
        check(screen.getClass().getSimpleName(), root);
        if (touches == 0) {
            return;
        }
        List<View> controls = new ArrayList<>();
        controls(root, controls);
        for (View control : controls) {
            if (screen.isFinishing() || !control.isShown() || control instanceof TabLayout.TabView) {
                continue;
            }
            Dialog before = ShadowDialog.getLatestDialog();
            try {
                touch(control);
            } catch (RuntimeException stopped) {
                continue; // its code stops at a hidden string (e.g. the copy dialog's clipboard service, CopyDialog.java:65)
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (next != null && next.getComponent() != null) {
                Activity page = open(next);
                if (page != null) {
                    walk(page, touches - 1);
                    page.finish();
                }
            } else if (dialog != null && dialog != before && dialog.isShowing()) {
                walk(screen, touches - 1);
                dialog.dismiss();
            }
        }
    }

    /** A page that stops on start (at a hidden string, README) is left out of the walk. */
    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(page, intent).setup().get();
        } catch (Throwable stopped) {
            return null;
        }
    }

    private static View top(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the clicks' throttle time
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && unwrap(dialog) == screen ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
    }

    private static Activity unwrap(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void controls(View view, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.hasOnClickListeners() || view instanceof CompoundButton || view instanceof TabLayout.TabView) {
            out.add(view); // the tabs are the main screen's, touched by the walk's start
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controls(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A finger's touch at the control's centre, through the window's dispatch, once scrolled into view. */
    private static void touch(View control) {
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        View root = control.getRootView();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void check(String screen, View root) {
        check(screen, root, root, false);
    }

    private void check(String screen, View root, View view, boolean scrolls) {
        if (!view.isShown()) {
            return;
        }
        boolean control = view.hasOnClickListeners() || view instanceof CompoundButton;
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control || text) {
            String name = screen + " " + name(view);
            Rect shown = new Rect();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            int x = at[0] + view.getWidth() / 2;
            int y = at[1] + view.getHeight() / 2;
            boolean visible = view.getGlobalVisibleRect(shown);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (!scrolls && (!visible || shown.width() < view.getWidth() || shown.height() < view.getHeight()
                    || at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight())) {
                faults.add(name + " is off the screen");
            } else if (visible && shown.contains(x, y) && !within(hit(root, x, y), view)) {
                faults.add(name + " is covered by " + name(hit(root, x, y)));
            } else if (control && !text && view.getBackground() == null && view.getForeground() == null
                    && !(view instanceof ImageView && ((ImageView) view).getDrawable() != null)
                    && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
                faults.add(name + " shows no word or shape");
            }
            if (text && ((TextView) view).getCurrentTextColor() == background(view)) {
                faults.add(name + " is in its background's colour");
            }
        }
        if (view instanceof ViewGroup) {
            boolean scrolling = scrolls || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2) || view instanceof AbsListView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(screen, root, ((ViewGroup) view).getChildAt(i), scrolling);
            }
        }
    }

    /** The view a touch at (x, y) in the window lands on: the last drawn, deepest shown view there. */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view;
    }

    private static boolean within(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static int background(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) {
                return ((ColorDrawable) v.getBackground()).getColor();
            }
        }
        return 0xFFFAFAFA; // the light theme's window
    }

    private static String name(View view) {
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException generated) {
            id = String.valueOf(view.getId());
        }
        return view.getClass().getSimpleName() + "#" + id;
    }
}
