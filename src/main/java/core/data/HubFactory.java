package core.data;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Constructor reference used by Hub.HubHolder to create the instance.
public final class HubFactory extends FunctionReferenceImpl implements Function1<Context, Hub> {
   public static final HubFactory INSTANCE = new HubFactory();

   public HubFactory() {
      super(1, Hub.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
   }

   @Override
   public final Hub invoke(Context p1) {
      return new Hub(p1, null);
   }
}
