package app.sdk.core.api;

import cysatix.talroto.uebuebhtuebs.bean.BatteryRecord;
import cysatix.talroto.uebuebhtuebs.bean.EquityHolder;

import java.util.List;

/**
 * Builds a request body from a list of records.
 */
public interface RequestBuilder {

    /** Build the request body from the given records. */
    EquityHolder buildRequest(List<BatteryRecord> records);

    List<String> getTags();
}
