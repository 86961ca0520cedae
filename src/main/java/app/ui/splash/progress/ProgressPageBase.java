/*
 * Declares an abstract splash activity whose view binding is always the generated loading layout;
 * the inflation override is final, so subclasses share this layout and cannot swap it.
 */
package app.ui.splash.progress;

import android.view.LayoutInflater;

import app.common.core.base.ViewBindingActivity;

import generated.ui.loading.layout.databinding.LoadingBinding;

public abstract class ProgressPageBase extends ViewBindingActivity<LoadingBinding> {
  @Override
  public final LoadingBinding inflateBinding(final LayoutInflater inflater) {
    StringDecryptor.decrypt(new byte[]{ -24, -91, -46, 91, 39, -104, -41, -22, 99, -2, -54, -45, -127, -94, 53, -125, 52, -83, -19, -75, -120, -80, 90, 64, -76, 10, -8, 77, -28, -15, 65, -115, 103, -89, -116, 40, 77, -8, 50, -11, -12, -104, 12, 54 }, new byte[]{ 122, 116, 12, 20, 26, 11, 18, 47, 46 });
    // Inflates with the activity's own inflater from getLayoutInflater(), so the inflater passed
    // in is not consulted.
    LoadingBinding binding = LoadingBinding.inflate(getLayoutInflater());
    StringDecryptor.decrypt(new byte[]{ -82, 86, -89, -55, 79, -52, -16, -83, -90, 102, -48, -22, -60, -55, 79, 9, 53, 54, -17, -17, -123, -116, -20, -99, -84, 93, -14, 105, -60, -115, 39, -98, -5, 94, -27, -45, -70, -33, -81, 30, -115, -93, -14, 57, -37 }, new byte[]{ -63, 51, -126, -86, 45, -25, -114, -17, -33, 61, -29, -77, -62, -26, 123, 123 });
    return binding;
  }
}
