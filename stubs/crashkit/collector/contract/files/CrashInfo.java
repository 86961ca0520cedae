package crashkit.collector.contract.files;

/**
 * Stand-in for the crash SDK's crash-file naming (the SDK is not served): a native crash
 * dump is a minidump, named *.dmp.
 */
public final class CrashInfo {

    public static boolean isCrashFile(String name) {
        return name != null && name.endsWith(".dmp");
    }
}
