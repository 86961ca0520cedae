/*
 * Hex-encodes digests of a string, a file or a byte array, computed by FileDigest with an
 * algorithm name from StringDecryptor. Null input or a failed file digest gives null.
 */
package app.device.support;

import java.io.File;

import app.ui.splash.progress.StringDecryptor;

public class HashUtils {
    public static String digestString( String data ){
        if ( data == null ) {
            return null;
        }

        // getBytes uses the platform default charset, so the same text can hash differently where
        // that default differs.
        byte[] result = FileDigest.digestBytes( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ), data.getBytes() );
        return HexUtils.toHex( result );
    }

    public static String digestFile( File file ) {
        byte[] digestBytes = FileDigest.digestFile( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ), file );
        if ( digestBytes == null ) {
            return null;
        }

        return HexUtils.toHex( digestBytes );
    }

    public static String digestBytes( byte[] bytes ) {
        // An empty array counts as missing here, unlike digestString, which still hashes an empty
        // string.
        if ( bytes == null || bytes.length == 0 ) {
            return null;
        }

        byte[] result = FileDigest.digestBytes( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ), bytes );
        return HexUtils.toHex( result );
    }

    public static String emptyString() {
        // An empty byte array decodes to an empty string.
        return new String( new byte[] {} );
    }
}
