package sdk.util;

import kotlin.jvm.functions.Function1;

/** Creates its value once from the first argument given, under double-checked locking. */
public class SingletonHolder<T, A> {
   public volatile T value;
   public Function1<? super A, ? extends T> initializer;

   public SingletonHolder(Function1<? super A, ? extends T> initializer) {
      this.initializer = initializer;
   }

   public final T get(A arg) {
      // The unlocked read of the volatile field skips locking once a value exists. Inside the lock
      // the field is read again, so only the first caller runs the initializer.
      T existing = this.value;
      if (existing != null) {
         return existing;
      }

      Object result;
      synchronized(this) {
         result = this.value;
         if (result == null) {
            Function1<? super A, ? extends T> init = this.initializer;
            result = init.invoke(arg);
            this.value = (T) result;
            // Later arguments are ignored, and dropping the initializer lets it be collected.
            this.initializer = null;
         }
      }

      return (T) result;
   }
}
