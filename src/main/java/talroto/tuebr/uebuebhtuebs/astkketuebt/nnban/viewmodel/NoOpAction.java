package talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.viewmodel;

import runtime.Unit;
import runtime.support.function.Action;
import runtime.support.internal.Lambda;

public final class NoOpAction extends Lambda implements Action {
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
