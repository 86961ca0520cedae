package com.kwad.components.core.store;

/**
 * An entry of the report store.
 */
public class StoreEntry {
}
