/*
 * Two scan strictness modes, with no fields or methods attached.
 */
package core.scan;

public enum ScanMode {
    STRICT,
    LENIENT,
}
