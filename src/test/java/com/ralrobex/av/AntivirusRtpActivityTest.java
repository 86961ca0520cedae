package com.ralrobex.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.AppInfo;
import app.model.LocaleLabels;
import com.ralrobex.av.ui.view.AvActDescLayout;

/** The real-time protection alert shows the flagged app it is handed and opens its removal. */
@RunWith(RobolectricTestRunner.class)
public class AntivirusRtpActivityTest {

    @Test
    public void theAlertShowsTheFlaggedAppAndItsActionOpensItsRemoval() {
        Application application = RuntimeEnvironment.getApplication();
        AppInfo flagged = new AppInfo();
        flagged.packageName = "com.example.bad";
        flagged.appName = "Bad App";
        flagged.threatName = "EICAR-Test";
        flagged.type = 1;
        flagged.descItems.addAll(Arrays.asList("reads contacts", "sends SMS"));
        flagged.labels = new LocaleLabels("Trojan");

        AntivirusRtpActivity.launch(application, flagged);
        Intent intent = shadowOf(application).getNextStartedActivity();
        AntivirusRtpActivity page = Robolectric.buildActivity(AntivirusRtpActivity.class, intent).setup().get();

        assertEquals("EICAR-Test", ((TextView) page.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("Bad App", ((TextView) page.findViewById(R.id.summaryTextView)).getText().toString());
        assertEquals("Trojan", ((TextView) page.findViewById(R.id.detailTextView)).getText().toString());
        assertEquals(2, ((AvActDescLayout) page.findViewById(R.id.descLayoutView)).getChildCount());

        page.findViewById(R.id.actionButton).performClick();
        Intent removal = shadowOf(application).getNextStartedActivity();
        // the URI's scheme prefix and the action are hidden strings; the package name is what the code adds
        assertTrue(removal.getData().toString().endsWith("com.example.bad"));
        assertTrue(page.isFinishing());
    }
}
