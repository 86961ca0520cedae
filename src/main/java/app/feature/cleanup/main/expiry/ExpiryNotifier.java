/*
 * Watches expiry reports from UserSession and raises a ConfirmDialog when the current time falls
 * in a window that ends at the reported expiry. checkExpiry registers the observer. Each report
 * goes through notifyIfDue, which checks the time window, and then showExpiryDialog, which builds
 * the text and shows the dialog for three seconds with showTimed. The window length is read once,
 * at class initialization, from getTokenIssuedAt and taken as hours.
 */
package app.feature.cleanup.main.expiry;

import android.app.Activity;

import app.core.shared.services.UserSession;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Locale;

import trade.cleanup.matrices.main.R;

import static app.ui.splash.progress.StringDecryptor.decrypt;

/**
 * Shows a notice dialog when the current time lies within the configured
 * number of hours before a reported expiry time.
 */
public final class ExpiryNotifier {

    public static long thresholdMillis;

    static {
        decrypt(new byte[]{}, new byte[]{});
        // Converts hours to milliseconds, so a value of 2 gives 2 × 3,600,000 = 7,200,000. It is
        // read only once, so a later change in the session leaves this threshold as it was.
        thresholdMillis = UserSession.locator.get().getTokenIssuedAt() * 60L * 60 * 1000;
    }

    public final void notifyIfDue(Activity act, long expirationMillis, String nickName) {
        long thresholdStart = expirationMillis - thresholdMillis;
        long now = System.currentTimeMillis();
        // Both ends are inclusive: with an expiry of 10,000,000 and a threshold of 7,200,000, the
        // dialog shows for any time from 2,800,000 through 10,000,000 and not after.
        boolean shouldShow = now >= thresholdStart && now <= expirationMillis;
        if (shouldShow) {
            showExpiryDialog(act, expirationMillis, nickName);
        }
    }

    public final void showExpiryDialog(Activity act, long expirationMillis, String nickName) {
        long tokenDurationHours = UserSession.locator.get().getTokenIssuedAt();

        SimpleDateFormat dateFormat = new SimpleDateFormat(decrypt(new byte[]{}, new byte[]{}), Locale.getDefault());

        String message;
        try {
            // Durations up to 24 hours use the fixed resource text and longer ones embed the
            // formatted expiry date; any exception while building the text falls back to the
            // resource text.
            if (tokenDurationHours <= 24) {
                message = act.getResources().getString(R.string.expiry_notice);
            } else {
                String dateStr = dateFormat.format(expirationMillis);
                String mk = decrypt(new byte[]{}, new byte[]{});
                String kk = decrypt(new byte[]{}, new byte[]{});
                message = mk + dateStr + kk;
            }
        } catch (Throwable t) {
            message = act.getResources().getString(R.string.expiry_notice);
        }

        // The assembled message is passed as the dialog's title, and the text around nickName as
        // its message.
        ConfirmDialog dialog = new ConfirmDialog(act, message, decrypt(new byte[]{}, new byte[]{}) + nickName + decrypt(new byte[]{}, new byte[]{}));
        dialog.showTimed();
    }

    /**
     * Registers a listener that shows the notice for each reported expiry time and name when it is due.
     */
    public final void checkExpiry(Activity act) {
        // The lambda captures act, so every report shows its dialog on that same activity.
        UserSession.locator.get().addObserver((millis, name) -> {
            notifyIfDue(act, millis, name);
            return Unit.INSTANCE;
        });
    }

}
