package core.data;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Constructor reference used by PrefsStore.StoreHolder to create the instance.
public final class StoreFactory extends FunctionReferenceImpl implements Function1<Context, PrefsStore> {
   public static final StoreFactory INSTANCE = new StoreFactory();

   public StoreFactory() {
      super(1, PrefsStore.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
   }

   @Override
   public final PrefsStore invoke(Context p1) {
      return new PrefsStore(p1, null);
   }
}
