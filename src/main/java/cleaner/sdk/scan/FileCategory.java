/*
 * File categories for scan results. The constructor ignores its code argument, so these numbers
 * cannot be read back at run time.
 */
package cleaner.sdk.scan;

public enum FileCategory {
    UN_KNOW(500),
    IMAGE(501),
    VIDEO(502),
    AUDIO(503),
    LOG(504),
    APK(505),
    DOCUMENT(506),
    TEMP(702),
    EMPTY_FILE(712);

    private FileCategory(int code) {
    }

    /**
     * Returns a new array on each call, listing every constant in declaration order.
     */
    public static final FileCategory[] all() {
        return new FileCategory[]{UN_KNOW, IMAGE, VIDEO, AUDIO, LOG, APK, DOCUMENT, TEMP, EMPTY_FILE};
    }
}
