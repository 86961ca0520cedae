package app.exception;

/**
 * An event parameter that breaks the rules of the statistics bundle.
 */
public class ParameterException extends IllegalArgumentException {

    public ParameterException(String message) {
        super(message);
    }
}
