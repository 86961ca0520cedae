package speedtest.model.record;

import org.json.JSONObject;

/**
 * One stored record of a report, as the JSON that goes into its body.
 */
public class SpeedRecord {

    public final JSONObject data;

    public SpeedRecord(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
