package core.clean;

import cleaner.container.ContainerType;

import java.util.List;

/** Events of one clean run, from the engine to SdkManager. */
public interface CleanProgressCallback {
    void onStart();

    void onItemFound(String path, long sizeBytes);

    void onFilesRemoved(List<String> paths, long freedBytes);

    void onSpaceFreed(long freedBytes, boolean success);

    void onItemEnd(ContainerType category, long freedBytes, boolean success);
}
