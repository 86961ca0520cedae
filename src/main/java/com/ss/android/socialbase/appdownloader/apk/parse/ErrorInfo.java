/*
 * Supplies an error code, a sub-code and detail text for ParseErrorException.
 */
package com.ss.android.socialbase.appdownloader.apk.parse;

public interface ErrorInfo {

    String[] EMPTY = new String[]{};

    int getSubCode();

    String getDetail();

    int getErrorCode();

}
