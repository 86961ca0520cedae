package cysatix.ttuebba.uebuebhtuebs.sync;

/** A value that the record codec can't write or read. */
public class WireException extends RuntimeException {
    public WireException(String message) {
        super(message);
    }
}
