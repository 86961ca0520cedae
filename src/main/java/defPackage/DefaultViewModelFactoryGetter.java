package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import cleaner.photos.app.util.StringDecoder;

import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;

public final class DefaultViewModelFactoryGetter extends uebuebseuebt_2<ViewModelProvider.Factory> implements uebuebhtuebs<ViewModelProvider.Factory> {
  public final ComponentActivity activity;

  public DefaultViewModelFactoryGetter(ComponentActivity componentActivity) {
    super(0);
    this.activity = componentActivity;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    return defaultViewModelProviderFactory;
  }
}
