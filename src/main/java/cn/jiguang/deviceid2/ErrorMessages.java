package cn.jiguang.deviceid2;

/** The text of the core's start and registration error codes. */
public class ErrorMessages {
    public static String getMessage(int code) {
        switch (code) {
            case 1000:
                return "core not initialized";
            case 1001:
                return "receiver permission not declared";
            case 1002:
                return "required permission not granted";
            case 1008:
                return "app key is not 24 characters long";
            case 10001:
                return "app key is empty";
            case 10002:
                return "app key differs from the one in the manifest";
            case 10003:
                return "no app key given";
            default:
                return "error " + code;
        }
    }
}
