/*
 * Wraps an optional action as a Kotlin Function0 so PermissionGuide.showDialog can pass it to
 * PermissionDialog as the dismissal handler. Invoking it runs the action if there is one and
 * returns Unit.
 */
package core.client.app.module.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Forwards the dialog's dismissal to the optional callback. */
public final class DismissCallback extends Lambda implements Function0 {
    public final Function0<Unit> $onDismiss;

    @Override
    public Object invoke() {
        handle();
        return Unit.INSTANCE;
    }

    public DismissCallback(Function0<Unit> action) {
        super(0);
        this.$onDismiss = action;
    }

    public final void handle() {
        Function0<Unit> action = this.$onDismiss;
        // A null action is allowed, because checkAndShow$default passes null when bit 8 of its
        // mask is set, so dismissal then does nothing.
        if (action != null) {
            action.invoke();
        }
    }
}
