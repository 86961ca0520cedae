package common.util;

import common.Pair2;

/**
 * Joins name/value parts, in the order given, into the string whose signature the server sends.
 */
public final class ParamSigner {
    private ParamSigner() {
    }

    public static String buildSignString(Pair2[] pairs) {
        StringBuilder sb = new StringBuilder();
        for (Pair2 pair : pairs) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(pair.getName()).append('=').append(pair.getValue());
        }
        return sb.toString();
    }
}
