/*
 * Each invoke returns a new, empty ArrayList of ScanCallback; the shared INSTANCE is handed to a
 * lazy initializer, so the callback list is built only when it is first needed.
 */
package app.cleaner.core.feature.scan;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class CallbackListFactory extends Lambda<List<ScanCallback>> implements Function0<List<ScanCallback>> {
    public static final CallbackListFactory INSTANCE = new CallbackListFactory();

    public CallbackListFactory() {
        super(0);
    }

    @Override
    public final List<ScanCallback> invoke() {
        return new ArrayList<>();
    }
}
