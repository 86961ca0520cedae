/*
 * Checked exception carrying only a message, declared by AveScanner.matches.
 */
package core.scan;

public class ScanException extends Exception {
    public ScanException(String message) {
        super(message);
    }
}
