package core.data;

import android.content.Context;

import kotlin.jvm.functions.Function1;

// Constructor reference used by Hub.HubHolder to create the instance.
public final class HubFactory implements Function1<Context, Hub> {
   public static final HubFactory INSTANCE = new HubFactory();

   public HubFactory() {
   }

   @Override
   public final Hub invoke(Context context) {
      return new Hub(context, null);
   }
}
