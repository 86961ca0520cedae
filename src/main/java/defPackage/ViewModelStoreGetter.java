package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import cleaner.photos.app.util.StringDecoder;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;

public final class ViewModelStoreGetter extends uebuebseuebt_2<ViewModelStore> implements uebuebhtuebs<ViewModelStore> {
  public final ComponentActivity activity;

  public ViewModelStoreGetter(ComponentActivity componentActivity) {
    super(0);
    this.activity = componentActivity;
  }

  @Override
  public final ViewModelStore invoke() {
    ViewModelStore viewModelStore = this.activity.getViewModelStore();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    return viewModelStore;
  }
}
