package org.hera.crash.ndk;

/**
 * Stand-in for the crash SDK's native ANR capture (a JNI library, not served). Nothing is
 * captured natively here; Java crash capture goes on without it.
 */
public final class ANRCapture {

    public static void nativeInit() {
    }
}
