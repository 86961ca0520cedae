/*
 * Acts as a do-nothing Function0 singleton. PurchaseActivity gives it to the confirm dialog as the
 * second callback, so that choice runs no code and just returns Unit.
 */
package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseActivity$NoOp extends Lambda implements Function0 {
    public static final PurchaseActivity$NoOp INSTANCE = new PurchaseActivity$NoOp();

    @Override
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public PurchaseActivity$NoOp() {
        super(0);
    }

    public final void performAction() {
    }
}
