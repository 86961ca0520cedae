package core.tracking;

import cleaner.sdk.model.BeaconDevice;

import java.util.ArrayList;

/** Drops the groups a scan found nothing in. */
public final class CleanFilter {
    private CleanFilter() {
    }

    public static ArrayList<BeaconDevice> filter(ArrayList<BeaconDevice> groups) {
        ArrayList<BeaconDevice> out = new ArrayList<>();
        for (BeaconDevice group : groups) {
            if (group != null && !group.getItems().isEmpty()) {
                out.add(group);
            }
        }
        return out;
    }
}
