/*
 * Each invoke returns a new, empty ArrayList of cleaner.sdk.scan.ScanCallback; the shared INSTANCE
 * is handed to a lazy initializer, so the listener list is built only on first access.
 */
package app.cleaner.core.feature.scan;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class ListenerListFactory extends Lambda<List<cleaner.sdk.scan.ScanCallback>>
        implements Function0<List<cleaner.sdk.scan.ScanCallback>> {
    public static final ListenerListFactory INSTANCE = new ListenerListFactory();

    public ListenerListFactory() {
        super(0);
    }

    @Override
    public final List<cleaner.sdk.scan.ScanCallback> invoke() {
        return new ArrayList<>();
    }
}
