package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final ComponentActivity $this_viewModelStore;

   public ViewModelStoreSupplier(ComponentActivity activity) {
      super(0);
      this.$this_viewModelStore = activity;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore viewModelStore = this.$this_viewModelStore.getViewModelStore();
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      return viewModelStore;
   }
}
