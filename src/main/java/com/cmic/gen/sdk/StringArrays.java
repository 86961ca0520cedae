/*
 * Declares five public string arrays, all empty here; final fixes each reference but not the array
 * contents.
 */
package com.cmic.gen.sdk;

public class StringArrays {
    public static final String[] firstList = {

    };

    public static final String[] secondList = {

    };
    public static final String[] thirdList = {

    };
    public static final String[] fourthList = {

    };
    public static final String[] fifthList = {

    };
}
