/*
 * Drives a permission flow through shared static state. start stores the dialog and screen
 * classes, wraps the two outcome functions in a CallbackPair, and then either reports granted at
 * once or falls through to requestPermission. requestPermission hands
 * RequestRecorder.requestIfNeeded a granted action and a Boolean branch: true opens the request
 * dialog class, false opens the denied screen, whose action can open the rationale dialog. Every
 * handler reads the static callback when it fires, so start must run first, and a later start
 * redirects pending screens to the newer callback.
 */
package app.feature.cleanup.main.permission;

import android.app.Activity;

import app.shared.core.base.dialog.BaseActionActivity;
import core.lib.base.ui.permission.PermissionDialogActivity;
import core.lib.base.ui.permission.RequestRecorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionHelper {
   /**
    * Set by start and read through the getters by the nested handlers; while null, the matching
    * screen is skipped.
    */
   public static Class<? extends PermissionDialogActivity<?>> rationaleClass;
   public static Class<? extends PermissionDialogActivity<?>> requestClass;
   public static Class<? extends BaseActionActivity<?>> deniedClass;
   /**
    * Holds the latest CallbackPair; each handler below reads this field when it fires rather than
    * capturing it, so replacing it mid-flow changes who hears the outcome.
    */
   public static PermissionCallback callback;
   public static final PermissionHelper INSTANCE = new PermissionHelper();

   /**
    * Raw Class getters let the anonymous handlers in requestPermission read the current field
    * values at the moment they run.
    */
   public static final Class getRationaleClass() {
      return rationaleClass;
   }

   public static final Class getRequestClass() {
      return requestClass;
   }

   public static final Class getDeniedClass() {
      return deniedClass;
   }

   public static final PermissionCallback getCallback() {
      return callback;
   }

   /**
    * All four static fields are overwritten on every call, so two overlapping flows share one set
    * of classes and one callback.
    */
   public final void start(final Activity activity, Class<? extends BaseActionActivity<?>> deniedClass, Class<? extends PermissionDialogActivity<?>> requestClass, Class<? extends PermissionDialogActivity<?>> rationaleClass, Function0<Unit> onGranted, final Function0<Unit> onDenied) {
      PermissionHelper.deniedClass = deniedClass;
      PermissionHelper.requestClass = requestClass;
      PermissionHelper.rationaleClass = rationaleClass;
      PermissionHelper.callback = new CallbackPair(onGranted, onDenied);

      // Fast path: when the app op is already allowed, no screen is shown and onGranted fires
      // before start returns.
      if (RequestRecorder.INSTANCE.isAppOpAllowed(activity)) {
         PermissionCallback cb = callback;
         if (cb != null) {
            cb.onGranted();
         }
      } else {
         // onDenied is never called from start itself, only from the screens opened by
         // requestPermission.
         requestPermission(activity);
      }
   }

   /**
    * Callable without start, but then callback is null and every outcome is dropped, and null
    * class fields mean no screen opens.
    */
   public final void requestPermission(final Activity activity) {
      RequestRecorder.INSTANCE.requestIfNeeded(
              activity,
              () -> {
                 PermissionCallback cb = callback;
                 if (cb != null) {
                    cb.onGranted();
                 }

                 return Unit.INSTANCE;
              },
              new Function1<Boolean, Unit>() {
                 @Override
                 public Unit invoke(Boolean it) {
                    // true opens the request dialog and false opens the denied screen; a null
                    // Boolean would throw on unboxing.
                    if (it) {
                       final Class requestTarget = getRequestClass();
                       // With no request class set, no dialog opens and no outcome is reported, so
                       // the flow ends silently.
                       if (requestTarget != null) {
                          // This dialog reports through three routes: a PermissionCallback
                          // forwarding both outcomes, a settings action, and a third action that
                          // reports denied and records a result.
                          PermissionDialogActivity.COMPANION.start(
                                  activity,
                                  requestTarget,
                                  new core.lib.base.ui.permission.PermissionCallback() {
                                     @Override
                                     public void onGranted() {
                                        PermissionCallback cb = callback;
                                        if (cb != null) {
                                           cb.onGranted();
                                        }
                                     }

                                     @Override
                                     public void onDenied() {
                                        PermissionCallback cb = callback;
                                        if (cb != null) {
                                           cb.onDenied();
                                        }
                                     }
                                  },
                                  new Function1<Activity, Unit>() {
                                     @Override
                                     public Unit invoke(Activity settingsActivity) {
                                        // Only calls openSettings on the activity the dialog
                                        // passes in; no outcome is reported from this action.
                                        RequestRecorder.INSTANCE.openSettings(settingsActivity);
                                        return Unit.INSTANCE;
                                     }
                                  },
                                  new Function0<Unit>() {
                                     @Override
                                     public Unit invoke() {
                                        PermissionCallback cb = callback;
                                        if (cb != null) {
                                           cb.onDenied();
                                        }

                                        // Runs after the denial is forwarded, so listeners see
                                        // onDenied before RequestRecorder stores result 1.
                                        RequestRecorder.INSTANCE.recordResult(1);
                                        return Unit.INSTANCE;
                                     }
                                  }
                          );
                       }
                    } else {
                       // False branch: the denied screen comes first and can escalate to the
                       // rationale dialog; a null class ends the flow silently.
                       final Class deniedTarget = getDeniedClass();
                       if (deniedTarget != null) {
                          BaseActionActivity.COMPANION.start(
                                  activity,
                                  deniedTarget,
                                  new core.lib.base.ui.permission.PermissionCallback() {
                                     @Override
                                     public void onGranted() {
                                        PermissionCallback cb = callback;
                                        if (cb != null) {
                                           cb.onGranted();
                                        }
                                     }

                                     @Override
                                     public void onDenied() {
                                        PermissionCallback cb = callback;
                                        if (cb != null) {
                                           cb.onDenied();
                                        }
                                     }
                                  },
                                  new Function1<Activity, Unit>() {
                                     @Override
                                     public Unit invoke(final Activity promptActivity) {
                                        final Class rationaleTarget = getRationaleClass();
                                        if (rationaleTarget != null) {
                                           // Started from the original activity, not
                                           // promptActivity, so the denied screen stays underneath
                                           // until an action below finishes it.
                                           PermissionDialogActivity.COMPANION.start(
                                                   activity,
                                                   rationaleTarget,
                                                   new core.lib.base.ui.permission.PermissionCallback() {
                                                      @Override
                                                      public void onGranted() {
                                                         PermissionCallback cb = callback;
                                                         if (cb != null) {
                                                            cb.onGranted();
                                                         }
                                                      }

                                                      @Override
                                                      public void onDenied() {
                                                         PermissionCallback cb = callback;
                                                         if (cb != null) {
                                                            cb.onDenied();
                                                         }
                                                      }
                                                   },
                                                   new Function1<Activity, Unit>() {
                                                      @Override
                                                      public Unit invoke(Activity settingsActivity) {
                                                         // Opens settings, then finishes the denied screen;
                                                         // the request dialog's settings action closes no
                                                         // screen.
                                                         RequestRecorder.INSTANCE.openSettings(settingsActivity);
                                                         promptActivity.finish();
                                                         return Unit.INSTANCE;
                                                      }
                                                   },
                                                   new Function0<Unit>() {
                                                      // Reports denied, then finishes the denied screen;
                                                      // unlike the request dialog's third action, no
                                                      // result is recorded here.
                                                      @Override
                                                      public Unit invoke() {
                                                         PermissionCallback cb = callback;
                                                         if (cb != null) {
                                                            cb.onDenied();
                                                         }

                                                         promptActivity.finish();
                                                         return Unit.INSTANCE;
                                                      }
                                                   }
                                           );
                                        }

                                        // Reached whether or not a rationale class is set; with
                                        // none, the denied screen stays open and this action
                                        // reports nothing.
                                        return Unit.INSTANCE;
                                     }
                                  }
                          );
                       }
                    }

                    return Unit.INSTANCE;
                 }
              }
      );
   }
}
