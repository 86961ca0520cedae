/*
 * A singleton ServiceHooks implementation that reacts to the host's lifecycle hooks. On start it
 * opens one of two activities depending on a stored boolean preference. On stop it posts a true
 * BooleanHolder on the default EventBus when a session code equals 1 and another preference is
 * set, and on destroy it posts false, so BooleanHolder subscribers receive these signals.
 */
package app.main.core.module;

import android.content.Context;
import android.content.Intent;

import app.ui.splash.progress.StringDecryptor;
import app.cleaner.base.ui.feature.state.BooleanHolder;
import app.core.shared.services.ServiceHooks;
import app.core.shared.services.UserSession;
import app.core.common.settings.storage.PrefStore;

import app.context.AppInfo;
import org.greenrobot.eventbus.EventBus;

import defPackage.TabIconBinder;
import defPackage.PermissionTabActivity;

public final class AppLauncher implements ServiceHooks {
  public static final AppLauncher INSTANCE;
  static {
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    INSTANCE = new AppLauncher();
  }

  @Override
  public void onStart() {
    Context context = AppInfo.getContext();
    // The default is false, so with no stored value the TabIconBinder activity is started.
    boolean flagSet =
        PrefStore.getBoolean(context,
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
    if (flagSet) {
      context = AppInfo.getContext();
      Intent intent = new Intent(context, PermissionTabActivity.class);
      context.startActivity(intent);
    } else {
      context = AppInfo.getContext();
      Intent intent = new Intent(context, TabIconBinder.class);
      context.startActivity(intent);
    }
  }

  @Override
  public void onStop() {
    int CODETOSHOW = UserSession.locator.get()
        .getCodeFor(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    // Only code 1 goes on; any other value posts nothing.
    boolean onStop = CODETOSHOW == 1;
    if (onStop) {
      Context context = AppInfo.getContext();
      // Unlike onStart, the default here is true, so a missing preference counts as set.
      boolean flagSet =
          PrefStore.getBoolean(context,
              StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
      if (flagSet) {
        EventBus.getDefault().post(new BooleanHolder(true));
      }
    }
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().post(new BooleanHolder(false));
  }
}
