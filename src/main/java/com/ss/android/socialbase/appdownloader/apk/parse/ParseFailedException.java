package com.ss.android.socialbase.appdownloader.apk.parse;

/** An apk whose manifest could not be read. */
public class ParseFailedException extends RuntimeException {
    public ParseFailedException(String message) {
        super(message);
    }
}
