package defPackage;

import modules.base.common.analytics.events.ActionEvent;
import modules.base.common.support.privacy.PrivacyManager;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * 不同意：上报事件、撤销隐私协议状态并关闭启动页。
 */
public final class RevokeAndFinishAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        ActionEvent disagreeEvent = new ActionEvent();
        disagreeEvent.setDevice(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        disagreeEvent.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        disagreeEvent.createReporter().report();
        PrivacyManager.HOLDER.getInstance().revokeAgreement(this.activity);
        this.activity.finish();
    }

    public RevokeAndFinishAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }
}
