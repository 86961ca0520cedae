/*
 * Runs when the user accepts the privacy consent dialog that SplashActivity builds. It reports an
 * analytics event, records agreement in PrivacyAgreementRepository and notifies PrivacyObservable,
 * then continues SplashActivity's startup route.
 */
package defPackage;

import appinit.lifecycle.api.PrivacyObservable;
import app.sdk.analytics.tracking.event.ContentParams;
import talroto.tuebr.uebuebhtuebs.tuebr.privacy.PrivacyAgreementRepository;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * 同意：上报同意事件、记录隐私协议状态、通知 PrivacyRouter 后继续启动流程。
 */
public final class AgreeAndProceedAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        ContentParams reporterUmoAgree = new ContentParams();
        reporterUmoAgree.setDevice(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        reporterUmoAgree.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        reporterUmoAgree.createReporter().report();
        // Agreement is stored and observers are notified before proceedToNext runs, so the agreed
        // state is already recorded when navigateNext starts a route.
        PrivacyAgreementRepository.RepositoryHolder.getRepository().markAgreed(this.activity);
        PrivacyObservable.instance.notifyAgreed();
        SplashActivity.proceedToNext(this.activity);
    }

    public AgreeAndProceedAction(SplashActivity splashActivity) {
        // Arity 0 matches Function0, so the action takes no arguments when the dialog invokes it.
        super(0);
        this.activity = splashActivity;
    }
}
