package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import lib.ui.kit.screen.ScreenStyle;
import lib.ui.kit.ext.ClickExtKt;

import app.shared.core.ui.binding.TitleImageBinding;
import app.shared.core.base.dialog.BaseNavigateActivity;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackButtonActivity extends BaseNavigateActivity<TitleImageBinding> {


  @Override
  public TitleImageBinding inflateBinding(LayoutInflater inflater) {
    return TitleImageBinding.inflate(inflater);
  }

  @Override
  public void onBound(TitleImageBinding binding, Bundle savedState) {
    ScreenStyle.prepare(this);
    ScreenStyle.applyStandard(this);

    ScanEvent event = new ScanEvent();
    event.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    event.setNetwork(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    event.createReporter().report();


    ClickExtKt.setOnClick$default(binding.title, 0L, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
      }

      public final void onClick(View it) {
        invokePrimaryAction();
      }
    }, 1, (Object) null);

    binding.image.setOnClickListener(v -> finish());
  }
}
