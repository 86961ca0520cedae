package appinit.lifecycle.api;

import android.app.Application;
import android.content.Context;

import appcore.process.info.current.ProcessInfo;

import huebtuebke.bskm_2;
import huebtuebke.eb_2;
import huebtuebke.hueb_2;
import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;
import huebtuebke.uebmuebah.hbantk_2;
import huebtuebke.uebteuebses_2;

import services.registry.core.spi.ServiceRegistrant;

import java.util.Iterator;
import java.util.List;

public final class AttributionDispatcher<T extends AppLifecycle & InitSource & PrivacyChecker & AttributionProvider> implements AppLifecycle, PrivacyChecker, AttributionProvider {
    public final T delegate;
    public final eb_2 lazyInitializers;

    public AttributionDispatcher(T t) {
        this.delegate = t;
        // The collected initializers followed by the delegate itself, built on first use
        final class InitializersLoader extends uebuebseuebt_2<List<? extends AppLifecycle>>
                implements uebuebhtuebs<List<? extends AppLifecycle>> {
            @Override
            public final List<AppLifecycle> invoke() {
                return hbantk_2.ëëëën(((InitSource) delegateOf(AttributionDispatcher.this)).collect(), delegateOf(AttributionDispatcher.this));
            }

            InitializersLoader() {
                super(0);
            }
        }
        this.lazyInitializers = uebteuebses_2.ëëhtës(bskm_2.SYNCHRONIZED, new InitializersLoader());
    }

    public final List<AppLifecycle> getInitializers() {
        return (List) this.lazyInitializers.getValue();
    }

    public static final AppLifecycle delegateOf(AttributionDispatcher attributionDispatcher) {
        return attributionDispatcher.delegate;
    }

    public static final List initializersOf(AttributionDispatcher attributionDispatcher) {
        return attributionDispatcher.getInitializers();
    }

    public final void dispatchBaseContext(final Context context, final Application application) {
        provideServiceRegistrant().invoke(ServiceRegistrant.instance);
        onBaseContextAttached(application, huebtuebke.ttuebba.huebnuebmes.mkkkts_2.ëëhtës(context.getPackageName(), ProcessInfo.currentProcessName()), isPrivacyAgreementAgreed(application));
    }

    // Without consent, the agreement and attribution callbacks wait for the observables to fire
    public final void dispatchOnCreate(final Application application) {
        onCreate(application, ProcessInfo.isMainProcess(), isPrivacyAgreementAgreed(application));
        if (isPrivacyAgreementAgreed(application)) {
            final class AgreedNotifier extends uebuebseuebt_2 implements uebuebhtuebs {
                @Override
                public Object invoke() {
                    notifyAgreed();
                    return hueb_2.ëëhtës;
                }

                public final void notifyAgreed() {
                    AttributionDispatcher.this.onPrivacyAgreementAgreed(application, ProcessInfo.isMainProcess());
                }

                AgreedNotifier() {
                    super(0);
                }
            }
            InitRunner.instance.runOnce(new AgreedNotifier());
            AttributionType attribution = getAttribution(application);
            if (attribution != null) {
                final class AttributionCompleter extends uebuebseuebt_2 implements mkkkts_2 {
                    @Override
                    public Object invoke(Object o) {
                        complete((AttributionType) o);
                        return hueb_2.ëëhtës;
                    }

                    public final void complete(AttributionType attributionType) {
                        AttributionDispatcher.this.onAttributionComplete(application, attributionType, ProcessInfo.isMainProcess());
                    }

                    AttributionCompleter() {
                        super(1);
                    }
                }
                AttributedRunner.instance.runOnceAttributed(attribution, new AttributionCompleter());
                return;
            } else {
                attributeOnce(application);
                return;
            }
        }
        PrivacyObservable.instance.addListener(new PrivacyObservable.PrivacyListener() {
            @Override
            public void update(PrivacyObservable privacyObservable) {
                privacyObservable.deleteObserver(this);
                final class LateAgreedNotifier extends uebuebseuebt_2 implements uebuebhtuebs {
                    @Override
                    public Object invoke() {
                        notifyAgreed();
                        return hueb_2.ëëhtës;
                    }

                    public final void notifyAgreed() {
                        AttributionDispatcher.this.onPrivacyAgreementAgreed(application, ProcessInfo.isMainProcess());
                    }

                    LateAgreedNotifier() {
                        super(0);
                    }
                }
                InitRunner.instance.runOnce(new LateAgreedNotifier());
            }
        });
        attributeOnce(application);
        onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, ProcessInfo.isMainProcess());
    }

    public final void attributeOnce(final Application application) {
        AttributionObservable.instance.addListener(new AttributionObservable.AttributionListener() {
            @Override
            public void update(AttributionObservable attributionObservable, AttributionType attributionType) {
                attributionObservable.deleteObserver(this);
                final class LateAttributionCompleter extends uebuebseuebt_2 implements mkkkts_2 {
                    @Override
                    public Object invoke(Object o) {
                        complete((AttributionType) o);
                        return hueb_2.ëëhtës;
                    }

                    public final void complete(AttributionType type) {
                        AttributionDispatcher.this.onAttributionComplete(application, type, ProcessInfo.isMainProcess());
                    }

                    LateAttributionCompleter() {
                        super(1);
                    }
                }
                AttributedRunner.instance.runOnceAttributed(attributionType, new LateAttributionCompleter());
            }
        });
    }

    @Override // appinit.lifecycle.api.AppLifecycle
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        Iterator<AppLifecycle> it = getInitializers().iterator();
        while (it.hasNext()) {
            it.next().onBaseContextAttached(application, isMainProcess, isPrivacyAgreed);
        }
    }

    @Override // appinit.lifecycle.api.AppLifecycle
    public void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        Iterator<AppLifecycle> it = getInitializers().iterator();
        while (it.hasNext()) {
            it.next().onCreate(application, isMainProcess, isPrivacyAgreed);
        }
    }

    @Override // appinit.lifecycle.api.AppLifecycle
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        Iterator<AppLifecycle> it = getInitializers().iterator();
        while (it.hasNext()) {
            it.next().onPrivacyAgreementAgreed(application, isMainProcess);
        }
    }

    @Override // appinit.lifecycle.api.AppLifecycle
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
        Iterator<AppLifecycle> it = getInitializers().iterator();
        while (it.hasNext()) {
            it.next().onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, isMainProcess);
        }
    }

    @Override // appinit.lifecycle.api.AppLifecycle
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean isMainProcess) {
        Iterator<AppLifecycle> it = getInitializers().iterator();
        while (it.hasNext()) {
            it.next().onAttributionComplete(application, attributionType, isMainProcess);
        }
    }

    @Override // appinit.lifecycle.api.AppLifecycle
    public mkkkts_2<ServiceRegistrant, hueb_2> provideServiceRegistrant() {
        final class RegistrantForwarder extends uebuebseuebt_2 implements mkkkts_2 {
            @Override
            public Object invoke(Object o) {
                register((ServiceRegistrant) o);
                return hueb_2.ëëhtës;
            }

            public final void register(ServiceRegistrant serviceRegistrant) {
                Iterator it = AttributionDispatcher.initializersOf(AttributionDispatcher.this).iterator();
                while (it.hasNext()) {
                    ((AppLifecycle) it.next()).provideServiceRegistrant().invoke(serviceRegistrant);
                }
            }

            RegistrantForwarder() {
                super(1);
            }
        }
        return new RegistrantForwarder();
    }

    @Override // appinit.lifecycle.api.AttributionProvider
    public AttributionType getAttribution(Context context) {
        return ((AttributionProvider) this.delegate).getAttribution(context);
    }

    @Override // appinit.lifecycle.api.PrivacyChecker
    public boolean isPrivacyAgreementAgreed(Context context) {
        return ((PrivacyChecker) this.delegate).isPrivacyAgreementAgreed(context);
    }
}
