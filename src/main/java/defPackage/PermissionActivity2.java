/*
 * Shows either a content area or a title text, depending on two runtime permission checks, and
 * requests permissions when the content area is tapped. Request code 1 ties the request in
 * requestPermissionsOnClick to onRequestPermissionsResult. Once the first result comes back
 * granted, that callback switches back to the content view. The Companion launches the screen with
 * a plain intent that carries no extras.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.common.core.base.ViewBindingActivity;
import appkit.main.common.ui.PermissionHelper;
import app.main.modules.screens.databinding.LinearImageGridBinding;
import app.ui.splash.progress.StringDecryptor;

import lib.ui.core.util.StatusBarUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class PermissionActivity2 extends ViewBindingActivity<LinearImageGridBinding> {
  public static final void requestPermissionsOnClick(PermissionActivity2 activity, ArrayList perms, View v) {
    PermissionHelper.requestPermissions(activity, perms, 1);
  }

  public static final void onCloseClick(PermissionActivity2 activity, View v) {
    activity.finish();
  }

  @Override
  public LinearImageGridBinding inflateBinding(LayoutInflater inflater) {
    return LinearImageGridBinding.inflate(inflater);
  }

  @Override
  public void initView(LinearImageGridBinding binding, Bundle savedInstanceState) {
    StatusBarUtils.makeStatusBarTransparent(this);
    StatusBarUtils.applyStatusBarStyle(this);
    binding.backButton.setOnClickListener(v -> PermissionActivity2.onCloseClick(this, v));
    // The content click listener below captures this list and passes it unchanged to
    // PermissionHelper.
    ArrayList perms = CollectionsKt.arrayListOf(new String[] {});
    // Both permission results are compared against 1 to pick which view is shown
    if (ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt(new byte[] {}, new byte[] {})) != 1
        && ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt(new byte[] {}, new byte[] {})) != 1) {
      // Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two views is shown
      // in each branch.
      binding.content.setVisibility(0  );
      binding.titleText.setVisibility(8  );
    } else {
      binding.content.setVisibility(8  );
      binding.titleText.setVisibility(0  );
    }
    // The listener is attached whichever branch ran, so the content area always triggers the
    // request when tapped while visible.
    binding.content.setOnClickListener(v -> PermissionActivity2.requestPermissionsOnClick(this, perms, v));
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first entry of grantResults is checked, and 0 is PackageManager.PERMISSION_GRANTED.
    // An empty result array or any other request code leaves the views unchanged.
    if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
      binding.content.setVisibility(0);
      binding.titleText.setVisibility(8);
    }
  }

  public static final class Companion {
    public final void start(Context context) {
      context.startActivity(new Intent(context, PermissionActivity2.class));
    }

    public Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Single static instance. Its marker constructor just delegates to the no-arg one.
   */
  public static final PermissionActivity2.Companion Companion = new PermissionActivity2.Companion(null);
}
