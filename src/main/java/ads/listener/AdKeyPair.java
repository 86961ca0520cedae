package ads.listener;

import java.util.Objects;

/**
 * The ad network's own error code and message.
 */
public final class AdKeyPair {
    public final String code;
    public final String message;

    public AdKeyPair(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AdKeyPair)) {
            return false;
        }
        AdKeyPair pair = (AdKeyPair) other;
        return Objects.equals(code, pair.code) && Objects.equals(message, pair.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, message);
    }

    @Override
    public String toString() {
        return "AdKeyPair(code=" + code + ", message=" + message + ")";
    }
}
