/*
 * Shows a title-and-image screen with a translucent, light-mode status bar, and reports a
 * ScanEvent when bound. A tap on the title calls invokeActivityAction and keeps the screen open. A
 * tap on the image only finishes the activity.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.shared.core.ui.binding.TitleImageBinding;
import app.shared.core.base.dialog.BaseActionActivity;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackButtonActivity extends BaseActionActivity<TitleImageBinding> {


  @Override
  public TitleImageBinding inflateBinding(LayoutInflater inflater) {
    return TitleImageBinding.inflate(inflater);
  }

  @Override
  public void onBound(TitleImageBinding binding, Bundle savedState) {
    // Translucent lets the content draw under the status bar, and light mode switches its icons to
    // a dark style for a light background.
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);

    ScanEvent event = new ScanEvent();
    event.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    event.setNetwork(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    event.createReporter().report();


    ViewKtKt.onClick(binding.title, 200L, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
      }

      public final void onClick(View it) {
        invokeActivityAction();
      }
    });

    // This uses a plain listener rather than the QMUI helper used for the title, so no wait value
    // applies here.
    binding.image.setOnClickListener(v -> finish());
  }
}
