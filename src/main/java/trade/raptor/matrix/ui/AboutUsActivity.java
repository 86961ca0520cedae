package trade.raptor.matrix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.QMUITopBar;

import common.util.core.tools.ByteUnit;
import common.util.core.tools.DecimalRounder;
import common.util.core.tools.PixelUtils;
import common.util.core.tools.StringDecoder;
import common.widget.core.button.TopBarButton;
import common.widget.core.statusbar.StatusBarHelper;
import common.widget.core.text.TitleView;

import app.info.module.api.AppInfoProvider;
import feature.main.core.config.ChannelInfo;
import app.info.module.ui.databinding.ProfileCardBinding;
import app.ui.splash.progress.StringDecryptor;

import framework.base.ui.activity.BaseBindingActivity;

public final class AboutUsActivity extends BaseBindingActivity<ProfileCardBinding> {
   public static final void openUserAgreement(AboutUsActivity activity, View view) {
      byte[] input = new byte[0];
      byte[] key = new byte[0];
      StringDecryptor.decrypt(input, key);
      WebActivity.launcher.open(activity, ChannelInfo.locator.getInstance().getChannelName(activity));
   }

   public static final void openPrivacyPolicy(AboutUsActivity activity, View view) {
      byte[] input = new byte[0];
      byte[] key = new byte[0];
      StringDecryptor.decrypt(input, key);
      WebActivity.launcher.open(activity, ChannelInfo.locator.getInstance().getChannel(activity));
   }

   @Override
   public ProfileCardBinding getopts(LayoutInflater inflater) {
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
   public void doOnCreate(ProfileCardBinding binding, Bundle savedInstanceState) {
      byte[] input = new byte[0];
      byte[] key = new byte[0];
      StringDecryptor.decrypt(input, key);
      StatusBarHelper.translucent(this);
      StatusBarHelper.setLightMode(this);
      QMUITopBar topBar = binding.topBar;
      TitleView titleView = topBar.emënrek(ByteUnit.getAppName());
      titleView.setTextColor(ContextCompat.getColor(this, R$color.colorTopBarText));
      titleView.setTextSize(PixelUtils.sp2px(19.0F));
      topBar.setTitleGravity(16);
      TopBarButton backButton = topBar.addLeftBackImageButton();
      backButton.setImageResource(R$drawable.iconBack);
      backButton.setOnClickListener(new DecimalRounder() {
         @Override
         public void onViewClick(View view) {
            AboutUsActivity.this.finish();
         }
      });
      binding.avatar.setImageDrawable(ByteUnit.getAppIcon());
      binding.nameText.setText(ByteUnit.getAppName());
      binding.subtitleText.setText(AppInfoProvider.locator.get().getAppVersion(this));
      StringDecoder spanBuilder = StringDecoder.create(binding.actionText);
      spanBuilder.append(this.getString(R$string.textPrivacyPolicy));
      int linkColor = ContextCompat.getColor(this, R$color.colorLink);
      spanBuilder.appendLink(linkColor, false, view -> openPrivacyPolicy(this, view));
      spanBuilder.setTextSize(13, true);
      spanBuilder.append(" " + this.getString(R$string.textAnd) + " ");
      linkColor = ContextCompat.getColor(this, R$color.colorLink);
      spanBuilder.setColor(linkColor);
      spanBuilder.setTextSize(13, true);
      spanBuilder.append(this.getString(R$string.textUserAgreement));
      linkColor = ContextCompat.getColor(this, R$color.colorLink);
      spanBuilder.appendLink(linkColor, false, view -> openUserAgreement(this, view));
      spanBuilder.setTextSize(13, true);
      spanBuilder.build();
      binding.copyrightText.setText(this.getString(R$string.textCopyright, new Object[]{AppInfoProvider.locator.get().getAppLabel(this)}));
   }
}
