/*
 * Process-wide LiveData holding the current Status, which starts as null.
 */
package app.core.common.config.state;

import androidx.lifecycle.LiveData;

public final class StatusLiveData extends LiveData<Status> {

    public static final StatusLiveData INSTANCE = new StatusLiveData();

    public final Status getCurrent() {
        // Returns null until update is first called, or after null is passed to update.
        return (Status) this.getValue();
    }

    public final void update(Status status) {
        this.setValue(status);
    }

    static {
        INSTANCE.setValue(null);
    }
}
