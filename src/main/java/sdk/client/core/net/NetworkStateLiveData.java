package sdk.client.core.net;

import androidx.lifecycle.MutableLiveData;

/**
 * Shared live data holding a boolean state.
 */
public final class NetworkStateLiveData extends MutableLiveData<Boolean> {
    public static final NetworkStateLiveData INSTANCE = new NetworkStateLiveData();
}
