/*
 * Returns the held activity's default ViewModelProvider.Factory each time it is invoked.
 * PhotoCleaningActivity passes it to ViewModelLazy, which needs a factory only when the store has
 * no ShellViewModel yet.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.splash.progress.StringDecryptor;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class DefaultViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  public final ComponentActivity activity;

  public DefaultViewModelFactoryGetter(ComponentActivity componentActivity) {
    super(0);
    this.activity = componentActivity;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    // The factory is read from the activity on every call rather than cached, so it reflects the
    // activity at that moment.
    ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    return defaultViewModelProviderFactory;
  }
}
