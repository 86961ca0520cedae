package sdk.lan.core.net.scan;

import java.util.List;

/** Receives what a {@link DeviceScanner} run finds on the local network. */
public interface ResultCallback {

    /** A host that answered, as soon as it is found. */
    void onItemFound(Record record);

    /** All hosts that answered, once the run is over (empty when none did). */
    void onItems(List<Record> items);
}
