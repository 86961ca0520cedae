/*
 * Runs when the user declines the privacy consent dialog. It reports an analytics event, revokes
 * the stored agreement in PrivacyAgreementRepository for this activity and closes SplashActivity
 * without continuing startup.
 */
package defPackage;

import app.sdk.analytics.tracking.event.ContentParams;
import talroto.tuebr.uebuebhtuebs.tuebr.privacy.PrivacyAgreementRepository;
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
        ContentParams disagreeEvent = new ContentParams();
        disagreeEvent.setDevice(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        disagreeEvent.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        disagreeEvent.createReporter().report();
        // Unlike the agree path, no PrivacyObservable notification is sent and no route is
        // started; finishing the activity is the last step.
        PrivacyAgreementRepository.RepositoryHolder.getRepository().revokeAgreement(this.activity);
        this.activity.finish();
    }

    public RevokeAndFinishAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }
}
