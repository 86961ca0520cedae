// Stand-in for the account SDK's settings holder. The account (sign-in) service is not rebuilt and
// nothing configures its SDK here: there is no event logger and no error handler, and both of its
// switches are off.
package app.sdk;

import android.content.Context;
import android.os.Bundle;

public final class Sdk {

    public interface EventLogger {
        void logEvent(int code, Bundle bundle);
    }

    public interface ErrorHandler {
        void onApiError(Context context, int code, String message);
    }

    public interface Switches {
        boolean isActive();

        boolean isEnabled();
    }

    private static final Switches OFF = new Switches() {
        @Override
        public boolean isActive() {
            return false;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }
    };

    private Sdk() {
    }

    public static EventLogger getLoader() {
        return null;
    }

    public static ErrorHandler getErrorHandler() {
        return null;
    }

    public static Switches getConverter() {
        return OFF;
    }
}
