/*
 * Process-wide LiveData holding one int, which starts at -1 until update is called.
 */
package app.core.common.config.state;

import androidx.lifecycle.LiveData;

public final class IntLiveData extends LiveData<Integer> {

    public static final IntLiveData INSTANCE = new IntLiveData();

    public final void update(int value) {
        // setValue must run on the main thread and notifies active observers.
        this.setValue(value);
    }

    static {
        INSTANCE.setValue(Integer.valueOf(-1));
    }
}
