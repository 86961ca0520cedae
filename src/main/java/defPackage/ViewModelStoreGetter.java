/*
 * Returns the held activity's ViewModelStore on each invocation. PhotoCleaningActivity's
 * ViewModelLazy uses it to decide where ShellViewModel is kept, so the model lives as long as that
 * store.
 */
package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.ui.splash.progress.StringDecryptor;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final ComponentActivity activity;

  public ViewModelStoreGetter(ComponentActivity componentActivity) {
    super(0);
    this.activity = componentActivity;
  }

  @Override
  public final ViewModelStore invoke() {
    ViewModelStore viewModelStore = this.activity.getViewModelStore();
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    return viewModelStore;
  }
}
