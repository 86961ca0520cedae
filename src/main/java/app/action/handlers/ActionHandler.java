package app.action.handlers;

import android.os.Bundle;

/**
 * A rule of the stats SDK for one event id: {@link #handle} tells whether it applies to the
 * event, {@link #run} whether the event may then be reported.
 */
public interface ActionHandler {

    boolean handle(int eventId, Bundle bundle);

    boolean run();
}
