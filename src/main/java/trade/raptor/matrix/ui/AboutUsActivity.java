package trade.raptor.matrix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.info.module.api.AppInfoProvider;
import app.core.shared.services.StringProvider;
import app.info.module.ui.databinding.ProfileCardBinding;
import app.ui.splash.progress.StringDecryptor;

import app.common.core.base.ViewBindingActivity;

public final class AboutUsActivity extends ViewBindingActivity<ProfileCardBinding> {
   /**
    * Opens WebActivity on the string that StringProvider's getValueString returns for this
    * activity; the click span on the user-agreement segment calls it.
    */
   public static final void openUserAgreement(AboutUsActivity activity, View view) {
      byte[] input = new byte[0];
      byte[] key = new byte[0];
      StringDecryptor.decrypt(input, key);
      WebActivity.launcher.open(activity, StringProvider.Locator.getInstance().getValueString(activity), false);
   }

   /**
    * Works like openUserAgreement, but takes its string from getNameString and is wired to the
    * privacy-policy segment.
    */
   public static final void openPrivacyPolicy(AboutUsActivity activity, View view) {
      byte[] input = new byte[0];
      byte[] key = new byte[0];
      StringDecryptor.decrypt(input, key);
      WebActivity.launcher.open(activity, StringProvider.Locator.getInstance().getNameString(activity), false);
   }

   @Override
   public ProfileCardBinding inflateBinding(LayoutInflater inflater) {
      byte[] input = new byte[0];
      byte[] key = new byte[0];
      StringDecryptor.decrypt(input, key);
      ProfileCardBinding binding = ProfileCardBinding.inflate(inflater);
      byte[] closingInput = new byte[0];
      byte[] closingKey = new byte[0];
      StringDecryptor.decrypt(closingInput, closingKey);
      return binding;
   }

   @Override
   public void initView(ProfileCardBinding binding, Bundle savedInstanceState) {
      byte[] input = new byte[0];
      byte[] key = new byte[0];
      StringDecryptor.decrypt(input, key);
      // The translucent status bar lets content draw behind it, and light mode switches the
      // status-bar icons to dark so they stay visible on a light background.
      QMUIStatusBarHelper.translucent(this);
      QMUIStatusBarHelper.setStatusBarLightMode(this);
      QMUITopBar topBar = binding.topBar;
      QMUIQQFaceView titleView = topBar.setTitle(AppUtils.getAppName());
      titleView.setTextColor(ContextCompat.getColor(this, R.color.colorTopBarText));
      titleView.setTextSize(SizeUtils.sp2px(19.0F));
      topBar.setTitleGravity(16);
      QMUIAlphaImageButton backButton = topBar.addLeftBackImageButton();
      backButton.setImageResource(R.drawable.iconBack);
      // The debouncing listener ignores clicks that come too soon after one it has already
      // handled, so rapid taps do not trigger the handler repeatedly.
      backButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
         @Override
         public void onDebouncingClick(View view) {
            AboutUsActivity.this.finish();
         }
      });
      binding.avatar.setImageDrawable(AppUtils.getAppIcon());
      binding.nameText.setText(AppUtils.getAppName());
      binding.subtitleText.setText(AppInfoProvider.locator.get().getAppVersion(this));
      // SpanUtils styles the segment appended most recently, so each setter below applies to the
      // text added by the append just before it; moving a setter above its append would style the
      // wrong segment.
      SpanUtils spanBuilder = SpanUtils.with(binding.actionText);
      spanBuilder.append(this.getString(R.string.textPrivacyPolicy));
      int linkColor = ContextCompat.getColor(this, R.color.colorLink);
      spanBuilder.setClickSpan(linkColor, false, view -> openPrivacyPolicy(this, view));
      spanBuilder.setFontSize(13, true);
      // The connecting word gets the link color but no click span, so only the two policy segments
      // respond to taps.
      spanBuilder.append(" " + this.getString(R.string.textAnd) + " ");
      linkColor = ContextCompat.getColor(this, R.color.colorLink);
      spanBuilder.setForegroundColor(linkColor);
      spanBuilder.setFontSize(13, true);
      spanBuilder.append(this.getString(R.string.textUserAgreement));
      linkColor = ContextCompat.getColor(this, R.color.colorLink);
      spanBuilder.setClickSpan(linkColor, false, view -> openUserAgreement(this, view));
      spanBuilder.setFontSize(13, true);
      // create builds the styled text and sets it on actionText; without this call none of the
      // appended segments are shown.
      spanBuilder.create();
      // textCopyright is formatted with a single argument, the app label from AppInfoProvider,
      // while the name line above uses AppUtils.getAppName.
      binding.titleText.setText(this.getString(R.string.textCopyright, new Object[]{AppInfoProvider.locator.get().getAppLabel(this)}));
   }
}
