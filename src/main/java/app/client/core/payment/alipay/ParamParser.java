package app.client.core.payment.alipay;

import java.util.HashMap;
import java.util.Map;

/**
 * Splits a signed order string ("key=value&key2=value2") into its parameters.
 */
public final class ParamParser {

    private ParamParser() {
    }

    public static Map<String, String> parse(String orderInfo) {
        Map<String, String> params = new HashMap<>();
        if (orderInfo == null) {
            return params;
        }
        for (String pair : orderInfo.split("&")) {
            int index = pair.indexOf('=');
            if (index > 0) {
                params.put(pair.substring(0, index), pair.substring(index + 1));
            }
        }
        return params;
    }
}
