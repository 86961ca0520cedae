/*
 * Provides a shared callback instance whose onEvent ignores its arguments, for use wherever a
 * callback is required but no reaction is wanted.
 */
package sdk.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Constants {
   public static final Constants.Callback2 DEFAULT_CALLBACK = new Constants.Callback2((DefaultConstructorMarker)null);

   public static final class Callback2 {
      public Callback2() {
      }

      public final void onEvent(String type, String json) {
      }

      public Callback2(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
