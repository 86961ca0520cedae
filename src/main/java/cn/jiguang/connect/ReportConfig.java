package cn.jiguang.connect;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashSet;

/**
 * The address server's answer: the connection addresses (IPv4, IPv6), the address servers to ask next
 * time (IPv4, IPv6), the domains of the service records, extra settings and the feature switch; and the
 * address server that gave it.
 */
public class ReportConfig {
    public LinkedHashSet<HostPort> firstGroup = new LinkedHashSet<>();
    public LinkedHashSet<HostPort> secondGroup = new LinkedHashSet<>();
    public LinkedHashSet<HostPort> thirdGroup = new LinkedHashSet<>();
    public LinkedHashSet<HostPort> fourthGroup = new LinkedHashSet<>();
    public LinkedHashSet<HostPort> fifthGroup = new LinkedHashSet<>();
    public JSONObject extraJson;
    public boolean switchOn;
    public HostPort sourceInfo;

    public ReportConfig(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            read(json.optJSONArray("firstGroup"), firstGroup);
            read(json.optJSONArray("secondGroup"), secondGroup);
            read(json.optJSONArray("thirdGroup"), thirdGroup);
            read(json.optJSONArray("fourthGroup"), fourthGroup);
            read(json.optJSONArray("fifthGroup"), fifthGroup);
            extraJson = json.optJSONObject("extra");
            switchOn = json.optBoolean("switch", false);
        } catch (Exception e) {
        }
    }

    private static void read(JSONArray array, LinkedHashSet<HostPort> into) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            HostPort hostPort = HostPort.parse(array.optString(i));
            if (hostPort != null && hostPort.isValid()) {
                into.add(hostPort);
            }
        }
    }

    public boolean isEmpty() {
        return firstGroup.isEmpty() && secondGroup.isEmpty();
    }
}
