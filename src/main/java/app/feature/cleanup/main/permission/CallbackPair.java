/*
 * Adapts two Kotlin function values to PermissionCallback, so onGranted and onDenied each invoke
 * their matching function; a null function would throw when its event fires.
 */
package app.feature.cleanup.main.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackPair implements PermissionCallback {
   public final Function0<Unit> grantedAction;
   public final Function0<Unit> deniedAction;

   public CallbackPair(Function0<Unit> onGranted, Function0<Unit> onDenied) {
      this.grantedAction = onGranted;
      this.deniedAction = onDenied;
   }

   @Override
   public void onGranted() {
      this.grantedAction.invoke();
   }

   @Override
   public void onDenied() {
      this.deniedAction.invoke();
   }
}
