/*
 * Result screen, built on AdActivity, that the alert screen opens for type 337. handleIntent pulls
 * an optional custom title and an action type from the extras. getType turns the action type into
 * 315 when it matches a fixed value and into 305 otherwise, and setupViews uses that type to
 * decide whether the close button is shown. onCreate stores a timestamp and a flag in PrefStore
 * and logs an event before setting the description and subtitle text.
 */
package defPackage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import talroto.tuebr.uebuebhtuebs.tneueb.bundle.RequestKeys;
import app.common.core.startup.ui.EventLogger;
import app.core.common.settings.storage.PrefStore;
import app.ui.splash.progress.StringDecryptor;


import trade.cleanup.matrices.viruscleaning.R;

public class ScanResultActivity extends AdActivity {

    public String customTitle;
    public String actionType;

    @Override
    public boolean shouldTrackDuration() {
        return true;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing intent or missing extras leave both fields null, so getType returns 305 and
        // the default action text is used.
        if (intent == null) return;
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        customTitle = extras.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        actionType = extras.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupViews() {
        bannerLayout.setVisibility(View.GONE);
        int type = getType();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Chosen once here; the click lambda captures it and stores it in PrefStore when the close
        // button is tapped.
        String recurring = type == 305
                ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Only type 305 shows the close button, which sends a request, stores the value and
        // finishes.
        if (type == 305) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(view -> {
                RequestKeys.buildSeekRequest(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .send();
                PrefStore.putString(ScanResultActivity.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), recurring);
                finish();
            });

        }
        // A null or empty custom title falls back to the string resource.
        if (TextUtils.isEmpty(customTitle)) {
            actionView.setText(R.string.scan_result_action);
        } else {
            actionView.setText(customTitle);
        }
    }

    @Override
    public int getType() {
        // The isEmpty check covers a null actionType; for example, a null actionType yields 305.
        if (!TextUtils.isEmpty(actionType) && StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(actionType))
            return 315;
        return 305;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the current time in milliseconds since the epoch.
        PrefStore.putLong(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        PrefStore.putBoolean(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
        EventLogger.logEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Runs after super.onCreate, so descriptionView and subtitleView must already be bound by
        // then.
        descriptionView.setText(getString(R.string.scan_result_description));
        subtitleView.setText(getString(R.string.scan_result_subtitle));
    }
}
