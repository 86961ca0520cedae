/*
 * Reports the start and end of a clean run and of each scanned item; the end calls also carry
 * trigger mode, duration and sizes.
 */
package ka.cleanstats;

import cleaner.container.ContainerType;

import cleaner.sdk.scan.ScanType;

public interface CleanReporter {
    void reportContainerEnd(ScanType scanType, boolean manual, ContainerType containerType, long time, long cleanSize, long storageSize);

    void reportItemEnd(ScanType scanType, boolean manual, long time, long garbageSize, long storageSize);

    void reportCleanStart(ScanType scanType);

    void reportItemStart(ScanType scanType);
}
