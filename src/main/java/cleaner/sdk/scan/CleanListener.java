/*
 * Callbacks that receive removed file paths with a size, plus freed-space progress.
 */
package cleaner.sdk.scan;

import java.util.List;

public interface CleanListener {
    void onFilesRemoved(List<String> paths, long size);

    void onSpaceFreed(long mode, boolean isComplete);
}
