package core.data;

import android.content.Context;

import kotlin.jvm.functions.Function1;

// Constructor reference used by PrefsStore.StoreHolder to create the instance.
public final class StoreFactory implements Function1<Context, PrefsStore> {
   public static final StoreFactory INSTANCE = new StoreFactory();

   public StoreFactory() {
   }

   @Override
   public final PrefsStore invoke(Context context) {
      return new PrefsStore(context, null);
   }
}
