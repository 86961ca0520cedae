package sdk.lan.core.net.scan;

import android.content.Context;
import android.content.Intent;

import defPackage.AlertActivity;

/** Where a finished camera check hands its result: the "done" page (type 337 leads on to the finish page). */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public interface Listener {
        void report(Context context, String title, String message, String source, int type);
    }

    private final Listener listener = new Listener() {
        @Override
        public void report(Context context, String title, String message, String source, int type) {
            Intent intent = new Intent(context, AlertActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(AlertActivity.titleKey, title);
            intent.putExtra(AlertActivity.subtitleKey, message);
            intent.putExtra(AlertActivity.typeKey, type);
            context.startActivity(intent);
        }
    };

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public Listener getListener() {
        return listener;
    }
}
