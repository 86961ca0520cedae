/*
 * Menu action that does nothing when invoked. MenuActivity pairs it with the row that shows the
 * timeout label and the app version, so tapping that row has no effect.
 */
package defPackage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function1 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object context) {
        perform((Context) context);
        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(1);
    }

    /**
     * The body is empty, but invoke still casts its argument to Context first.
     */
    public final void perform(Context context) {
    }
}
