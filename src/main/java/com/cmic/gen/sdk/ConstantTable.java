/*
 * Holds string constants that StringDecryptor.decrypt produces when the class is initialized.
 * There are two named defaults in a nested holder and an array of seven keys.
 */
package com.cmic.gen.sdk;

import app.ui.splash.progress.StringDecryptor;

public class ConstantTable {

    /**
     * Java initializes this nested holder on its first use, separately from the outer class's keys
     * array.
     */
    public static final class Defaults {
        public static String primary = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        public static String secondary = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    }
    /**
     * The array is public and not final, so any caller can replace it or overwrite its entries.
     */
    public static String[] keys = {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{})};

}
