package com.kwad.library.loader.classloader;

/**
 * The host's class loader, as the parent of a plug-in's class loader.
 */
public class ClassLoaderHolder extends ClassLoader {
    public ClassLoaderHolder(ClassLoader hostClassLoader) {
        super(hostClassLoader);
    }
}
