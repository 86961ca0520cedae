package app.net;

public class ApiException extends Exception {
    public ApiException(String str) {
        super(str);
    }
}
