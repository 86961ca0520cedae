/*
 * Supplies the lazy initialiser for AdStatusManager's listener list. It is a zero-argument Kotlin
 * function object whose invoke builds a new, empty ArrayList.
 */
package app.ui.splash.progress;

import appinit.lifecycle.api.AttributionType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListFactory extends Lambda<List<Function1<? super AttributionType, ? extends Unit>>> implements Function0<List<Function1<? super AttributionType, ? extends Unit>>> {
    public static final ListFactory INSTANCE = new ListFactory();
    
    public ListFactory() {
        // Arity 0 matches the Function0 interface.
        super(0);
    }
    
    @Override
    public final List<Function1<? super AttributionType, ? extends Unit>> invoke() {
        // The list is mutable because query and addListener add and remove entries.
        return new ArrayList<>();
    }
}
