/*
 * Shared Function0 that does nothing and returns Unit; SelectionViewModel passes INSTANCE to the
 * dialog where no action is wanted.
 */
package talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
   public static final NoOpAction INSTANCE = new NoOpAction();

   @Override
   public Object invoke() {
      this.doNothing();
      return Unit.INSTANCE;
   }

   public final void doNothing() {
   }

   public NoOpAction() {
      super(0);
   }
}
