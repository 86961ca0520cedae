package com.kwad.sdk.function;

/**
 * Takes one value.
 */
public interface ActionConsumer<T> {
    void accept(T t);
}
