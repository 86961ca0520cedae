/*
 * Passes each lifecycle event to a host's collected initializers and then to the host itself, and
 * decides when the consent and attribution callbacks fire. Callers run dispatchBaseContext first,
 * which registers services into ServiceRegistry.INSTANCE and sends onBaseContextAttached, then
 * dispatchOnCreate. With consent already given, the agreed callback runs at once. Attribution then
 * completes either immediately from the host's getAttribution or later from AttributionObservable.
 * Without consent, listeners on PrivacyObservable and AttributionObservable wait for those events.
 * InitRunner and AttributedRunner keep each of these callbacks to one run per process.
 */
package appinit.lifecycle.api;

import android.app.Application;
import android.content.Context;

import appcore.process.info.current.ProcessInfo;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;

import framework.service.registry.core.ServiceRegistry;

import java.util.Iterator;
import java.util.List;

public final class AttributionDispatcher<T extends AppLifecycle & InitSource & PrivacyChecker & AttributionProvider> implements AppLifecycle, PrivacyChecker, AttributionProvider {
    public final T delegate;
    /**
     * Built in SYNCHRONIZED mode, so concurrent first calls build the list once and share it.
     */
    public final Lazy lazyInitializers;

    public AttributionDispatcher(T t) {
        this.delegate = t;
        // The collected initializers followed by the delegate itself, built on first use
        final class InitializersLoader extends Lambda<List<? extends AppLifecycle>>
                implements Function0<List<? extends AppLifecycle>> {
            @Override
            public final List<AppLifecycle> invoke() {
                // collect() results come first and the delegate is appended last, so initializers
                // see each event before the host; collected A and B give [A, B, host].
                return CollectionsKt.plus(((InitSource) delegateOf(AttributionDispatcher.this)).collect(), delegateOf(AttributionDispatcher.this));
            }

            InitializersLoader() {
                super(0);
            }
        }
        this.lazyInitializers = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InitializersLoader());
    }

    public final List<AppLifecycle> getInitializers() {
        return (List) this.lazyInitializers.getValue();
    }

    /**
     * Static accessors let the inner lambda classes reach the outer instance's delegate and list.
     */
    public static final AppLifecycle delegateOf(AttributionDispatcher attributionDispatcher) {
        return attributionDispatcher.delegate;
    }

    public static final List initializersOf(AttributionDispatcher attributionDispatcher) {
        return attributionDispatcher.getInitializers();
    }

    /**
     * Registration runs before onBaseContextAttached, so every registrant in the list has been
     * applied before any initializer receives that event.
     */
    public final void dispatchBaseContext(final Context context, final Application application) {
        provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        // The main-process flag compares the package name with the current process name: a process
        // named "pkg" in package "pkg" gives true, "pkg:remote" gives false.
        onBaseContextAttached(application, kotlin.jvm.internal.Intrinsics.areEqual(context.getPackageName(), ProcessInfo.currentProcessName()), isPrivacyAgreementAgreed(application));
    }

    // Without consent, the agreement and attribution callbacks wait for the observables to fire
    public final void dispatchOnCreate(final Application application) {
        // onCreate runs first whatever the consent state; here the main-process flag comes from
        // ProcessInfo.isMainProcess rather than a name comparison.
        onCreate(application, ProcessInfo.isMainProcess(), isPrivacyAgreementAgreed(application));
        // Consent is queried again here instead of reusing the value passed to onCreate.
        if (isPrivacyAgreementAgreed(application)) {
            final class AgreedNotifier extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    notifyAgreed();
                    return Unit.INSTANCE;
                }

                public final void notifyAgreed() {
                    AttributionDispatcher.this.onPrivacyAgreementAgreed(application, ProcessInfo.isMainProcess());
                }

                AgreedNotifier() {
                    super(0);
                }
            }
            // InitRunner's flag is static, so if any earlier call already ran an action, the
            // agreed event is skipped here.
            InitRunner.instance.runOnce(new AgreedNotifier());
            // A non-null attribution from the host completes attribution right away; null means it
            // is not yet known, so the dispatcher waits on AttributionObservable.
            AttributionType attribution = getAttribution(application);
            if (attribution != null) {
                final class AttributionCompleter extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        complete((AttributionType) o);
                        return Unit.INSTANCE;
                    }

                    public final void complete(AttributionType attributionType) {
                        AttributionDispatcher.this.onAttributionComplete(application, attributionType, ProcessInfo.isMainProcess());
                    }

                    AttributionCompleter() {
                        super(1);
                    }
                }
                // Goes through the process-wide gate, so onAttributionComplete reaches the
                // initializers at most once.
                AttributedRunner.instance.runOnceAttributed(attribution, new AttributionCompleter());
                return;
            } else {
                attributeOnce(application);
                return;
            }
        }
        // Waits for consent; the agreed callback then runs through InitRunner, so it is dropped if
        // some earlier path already passed that gate.
        PrivacyObservable.instance.addListener(new PrivacyObservable.PrivacyListener() {
            @Override
            public void update(PrivacyObservable privacyObservable) {
                // Removing itself during notification works because Observable notifies from a
                // snapshot of its observers, and later notifyAgreed calls no longer reach it.
                privacyObservable.deleteObserver(this);
                final class LateAgreedNotifier extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        notifyAgreed();
                        return Unit.INSTANCE;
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
        // Attribution is awaited even without consent, and both listeners are registered before
        // the disagreed callback runs, so an event fired from inside that callback still reaches
        // them.
        attributeOnce(application);
        onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, ProcessInfo.isMainProcess());
    }

    /**
     * Each call adds a listener that removes itself on the first attribution event and passes the
     * type through AttributedRunner; if several are added, only the first to fire passes the gate.
     */
    public final void attributeOnce(final Application application) {
        AttributionObservable.instance.addListener(new AttributionObservable.AttributionListener() {
            @Override
            public void update(AttributionObservable attributionObservable, AttributionType attributionType) {
                attributionObservable.deleteObserver(this);
                final class LateAttributionCompleter extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        complete((AttributionType) o);
                        return Unit.INSTANCE;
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
        // Every event method walks the same lazily built list in order, initializers first and
        // delegate last; an exception from one stops the ones after it.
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
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        final class RegistrantForwarder extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                register((ServiceRegistry) o);
                return Unit.INSTANCE;
            }

            public final void register(ServiceRegistry serviceRegistrant) {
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
        // Attribution and consent are answered by the delegate alone, never by the collected
        // initializers.
        return ((AttributionProvider) this.delegate).getAttribution(context);
    }

    @Override // appinit.lifecycle.api.PrivacyChecker
    public boolean isPrivacyAgreementAgreed(Context context) {
        return ((PrivacyChecker) this.delegate).isPrivacyAgreementAgreed(context);
    }
}
