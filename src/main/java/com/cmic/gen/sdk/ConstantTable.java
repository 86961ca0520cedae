package com.cmic.gen.sdk;

import obfuscator.runtime.strings.runtime.StringDecoder;

public class ConstantTable {

    public static final class Defaults {
        public static String primary = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        public static String secondary = StringDecoder.decrypt(new byte[]{}, new byte[]{});

    }
    public static String[] keys = {
            StringDecoder.decrypt(new byte[]{}, new byte[]{}),
            StringDecoder.decrypt(new byte[]{}, new byte[]{}),
            StringDecoder.decrypt(new byte[]{}, new byte[]{}),
            StringDecoder.decrypt(new byte[]{}, new byte[]{}),
            StringDecoder.decrypt(new byte[]{}, new byte[]{}),
            StringDecoder.decrypt(new byte[]{}, new byte[]{}),
            StringDecoder.decrypt(new byte[]{}, new byte[]{})};

}
