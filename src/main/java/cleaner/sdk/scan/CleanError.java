/*
 * Immutable error report that holds the scan type it arose in, a numeric code and a message.
 * toString prints all three for logging.
 */
package cleaner.sdk.scan;

public final class CleanError {
    public final int code;
    public final String message;
    public final ScanType scanType;

    public CleanError(ScanType scanType, int code, String message) {
        this.scanType = scanType;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "CleanError(scanType=" + this.scanType + ", code=" + this.code + ", message='" + this.message + "')";
    }

    public final int getCode() {
        return this.code;
    }
}
