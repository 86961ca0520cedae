/*
 * XORs every char of a string with the low 16 bits of keyPart, so applying it twice with the same
 * key restores the text; null or empty input gives an empty string.
 */
package app.device.support;

import android.text.TextUtils;

public class XorUtils {
    public static String xorString( String txt, int keyPart ) {
        if ( TextUtils.isEmpty( txt ) ) {
            return "";
        }

        char[] chars = txt.toCharArray();
        int pos = 0;
        while ( pos < chars.length ) {
            char value = chars[pos];
            chars[pos] = ( char )(value ^ keyPart);
            pos++;
        }

        return new String( chars );
    }
}
