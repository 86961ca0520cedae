/*
 * Implements FlowHandler by opening ResultActivity with result texts and tag extras, and by
 * sending RequestKeys requests for page lifecycle events. start copies its arguments into public
 * fields and then calls launchUpdateActivity. That method fills a Bundle, picks tag and code
 * extras by ItemKind, starts the activity and then tracks an event. open, onResume, onPause, stop,
 * seek and report each build one request and send it at once. open also records the page name and
 * calls reset when that name matches a fixed key. checkAccess stops the flow with a dialog and an
 * event whenever ConnectionChecker reports a restriction.
 */
package sdk.cleaner.core.startup.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import activities.ResultActivity;

import app.context.platform.PlatformContext;

import lib.flow.host.api.Card;
import lib.flow.host.api.FlowHandler;
import lib.flow.host.api.ItemKind;

import app.ui.splash.progress.StringDecryptor;
import app.core.shared.services.StringProvider2;
import sdk.cleaner.core.startup.bundle.EventSender;
import talroto.tuebr.uebuebhtuebs.tneueb.bundle.RequestKeys;
import app.common.core.startup.ui.ActionCallback;
import app.common.core.startup.ui.ConnectionChecker;
import app.common.core.startup.ui.MessageDialog;
import talroto.tuebr.uebuebhtuebs.startup.tracking.EventTracker;
import app.core.common.support.util.DialogUtils;

import java.util.Locale;

import trade.cleanup.matrices.viruscleaning.R;

public class UpdateHelper implements FlowHandler {
    /**
     * start writes these fields and open writes activity and pageName. Only pageName is read
     * again, in open, right after it is assigned.
     */
    public Activity activity;
    public int requestCode;
    public ItemKind callback;
    public Bundle extras;
    public String pageName;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * The context argument is ignored and the Handler is built and dropped. pageName starts as an
     * empty string, so it is not null before the first open.
     */
    public UpdateHelper(Context context) {
        new Handler(Looper.getMainLooper());
        pageName = "";
    }


    public final void launchUpdateActivity(Activity activity, int requestCode, ItemKind buildTag, Bundle extras) {
        Intent intent = new Intent(activity, ResultActivity.class);
        // A null extras gets a new Bundle. A caller's non-null Bundle is written into directly, so
        // it keeps the entries added below.
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                activity.getResources().getString(R.string.result_text_primary));
        extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                activity.getResources().getString(R.string.result_text_secondary));
        // Only a positive requestCode is formatted into the count text with Locale.US, so 3 gives
        // the result_count_format string holding 3 in ASCII digits. Zero or a negative value
        // stores an empty string instead.
        if (requestCode > 0) {
            String message =
                    String.format(Locale.US, activity.getResources().getString(R.string.result_count_format),
                            requestCode);
            extras.putString(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), message);
        } else {
            extras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        // putExtras copies the Bundle's entries into the intent here. The tag and code extras
        // added after this go onto the intent only, not into the Bundle.
        intent.putExtras(extras);

        // The constant is compared first, so a null buildTag does not throw. Null and every
        // non-PRIMARY kind fall to the branch with code 305, while PRIMARY gets 315.
        if (ItemKind.PRIMARY == buildTag) {
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    315);
        } else {
            intent.putExtra(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), 305);
        }
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
        // The event is tracked only after startActivity returns. If starting the activity throws,
        // no event is sent.
        activity.startActivity(intent);

        EventTracker.trackEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void start(Activity activity, int requestCode, ItemKind buildTag, Bundle
            extras) {
        // resetState runs before the fields are overwritten, but its body is empty.
        resetState();
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = buildTag;
        this.extras = extras;
        launchUpdateActivity(activity, requestCode, buildTag, extras);
    }

    @Override
    public void open(Activity activity, String buildTag, Bundle extras) {
        this.activity = activity;
        this.pageName = buildTag;
        // The resume request goes out for every page name, before the name is checked.
        RequestKeys.buildResumeRequest(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), buildTag).send();
        // TextUtils.equals treats two nulls as equal and null against a string as unequal, so a
        // null page name is compared without throwing.
        if (TextUtils.equals(this.pageName,
                StringDecryptor.decrypt(new byte[]{},
                new byte[]{}))) {
            reset();
        }
    }

    @Override
    public void onResume(String buildTag) {
        RequestKeys.buildResumeRequest(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), buildTag).send();

    }

    @Override
    public void onPause(String packageName) {
        // onPause and stop build the same kind of pause request from the package name.
        RequestKeys.buildPauseRequest(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageName).send();
    }

    /**
     * Progress values are ignored.
     */
    @Override
    public void onProgress(int progress) {}

    @NonNull
    @Override
    public String getTitle() {
        // The title is looked up with the context from PlatformContext, not with any activity
        // stored in this handler.
        return StringProvider2.activityManager2.get().getTag(PlatformContext.getContext());
    }

    @Override
    public String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean checkAccess(Activity activity, Card card) {
        // When restricted, the dialog is shown and a four-part event is sent before returning
        // false. An unrestricted activity returns true with no side effects.
        if (ConnectionChecker.isRestricted(activity)) {
            MessageDialog messageDialog = new MessageDialog(activity, false);
            messageDialog.setCallback(new ActionCallback() {
            });
            messageDialog.updateMessage();
            DialogUtils.show(messageDialog);

            EventSender.sendFourStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            return false;
        }
        return true;
    }

    @Override
    public void stop(String packageName) {
        RequestKeys.buildPauseRequest(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageName).send();
    }

    @Override
    public void seek() {
        RequestKeys.buildSeekRequest(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})).send();
    }

    @Override
    public void report(boolean success, String packageName) {
        // Both branches send a complete request for the package. The flag only changes which
        // decrypt call supplies the first argument.
        if (success) {
            RequestKeys.buildCompleteRequest(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageName).send();
        } else {
            RequestKeys.buildCompleteRequest(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageName).send();
        }
    }


    /**
     * Both reset methods have empty bodies, so the calls from open and start change no state.
     */
    public final void reset() {}

    public final void resetState() {}
}
