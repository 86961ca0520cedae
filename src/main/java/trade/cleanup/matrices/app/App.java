/*
 * Acts as the Tinker application entry point: each lifecycle hook first hands off to the optional
 * AppVariants and then does its own setup. Attaching the base context records a start timestamp,
 * publishes the Application in AppContext, sets up the patch store and logs out the user session.
 * Accepting the privacy agreement later installs and starts the patch. onCreate counts started
 * activities so that foreground and background changes reach ServiceHooks, and collect lists the
 * module entries. These overrides do not call super, so the AppHost.LifecycleUtil defaults in
 * TinkerBaseApplication are bypassed except for the service registrant, which is wrapped.
 */
package trade.cleanup.matrices.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import app.ui.splash.progress.StatusApi;
import app.ui.splash.progress.StringDecryptor;
import talroto.tuebr.uebuebhtuebs.tuebr.privacy.PrivacyAgreementRepository;
import app.core.AppContext;
import app.core.shared.services.ServiceHooks;
import app.core.shared.services.UserSession;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

import app.patch.PatchInstaller;

import framework.service.registry.core.ServiceRegistry;

import trade.cleanup.matrices.app.spi.AppVariants;

public final class App extends TinkerBaseApplication {
    /**
     * Singleton companion built through the marker constructor, holding the accessors for the
     * shared timestamp delegate.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Kotlin notNull delegate shared by all instances; reading it before onBaseContextAttached has
     * stored a value throws IllegalStateException.
     */
    public static final ReadWriteProperty<Object, Long> onBaseContextAttachedTimeMillis$delegate = Delegates.INSTANCE.notNull();
    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means none is
     * visible, and the callbacks only ever change it by one.
     */
    public int mActivityCount;

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent intent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, intent);
    }


    @Override
    public AttributionType getAttribution(Context context) {
        // Reads the attribution type from the provider held by StatusApi.HOLDER, the same provider
        // ServiceRegistrant registers as ParamSetterProvider.
        return StatusApi.HOLDER.getProvider().getParamSetter(context);
    }

    @Override
    public boolean isPrivacyAgreementAgreed(Context context) {
        // The agreement state comes entirely from the repository singleton; nothing is cached
        // here.
        return PrivacyAgreementRepository.RepositoryHolder.getRepository().isPrivacyAgreementAgreed(context);
    }

    @Override
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean isMainProcess) {
        // AppVariants is optional: when getOrNull returns null this hook does nothing at all.
        AppVariants variants = AppVariants.Companion.getOrNull();
        if (variants != null) {
            variants.onAttributionComplete(application, attributionType, isMainProcess);
        }
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        // Variant code runs before this call stores the timestamp, sets AppContext.context and
        // sets up the patch store.
        AppVariants variants = AppVariants.Companion.getOrNull();
        if (variants != null) {
            variants.onBaseContextAttached(application, isMainProcess, isPrivacyAgreed);
        }
        // elapsedRealtime counts milliseconds since boot, not wall-clock time, so it is only
        // meaningful against other elapsedRealtime values.
        App.Companion.setOnBaseContextAttachedTimeMillis(SystemClock.elapsedRealtime());
        AppContext.context = application;
        // The patch store must exist before onPrivacyAgreementAgreed calls PatchInstaller.install,
        // which relies on this earlier step.
        PatchInstaller.initPatchStore(this);
        // Runs whatever the value of isMainProcess, so the session is logged out in every process
        // that reaches this hook.
        UserSession.locator.get().logout();
    }

    @Override
    public void onCreate() {
        // The superclass onCreate dispatches through AttributionDispatcher, and it must run
        // because it is marked CallSuper; the activity callbacks are registered only afterwards.
        super.onCreate();
        // Only onActivityStarted and onActivityStopped do any work; the other callbacks are left
        // empty.
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // First visible activity: the app comes to the foreground
                if (App.this.mActivityCount == 0) {
                    ServiceHooks.LOCATOR.getServiceHooks().onDestroy();
                }
                App.this.mActivityCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Trace: A starts (0 to 1, foreground hook fires), B starts (1 to 2), A stops (2
                // to 1), B stops (1 to 0, onStop fires), so each hook fires only on the
                // transitions to and from zero.
                App.this.mActivityCount--;
                // Last visible activity stopped: the app goes to the background
                if (App.this.mActivityCount == 0) {
                    ServiceHooks.LOCATOR.getServiceHooks().onStop();
                }
            }
        });
    }


    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        AppVariants variants = AppVariants.Companion.getOrNull();
        if (variants != null) {
            variants.onPrivacyAgreementAgreed(application, isMainProcess);
        }
        // install runs in every process once the agreement is accepted, while start is limited to
        // the main process.
        PatchInstaller.install(this);
        if (isMainProcess) {
            PatchInstaller.start();
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
        AppVariants variants = AppVariants.Companion.getOrNull();
        if (variants != null) {
            variants.onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, isMainProcess);
        }
    }


    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The base registrant is wrapped rather than replaced, so its registrations run first and
        // ServiceRegistrant adds the variant's and this app's services after them.
        Function1<ServiceRegistry, Unit> registrant = super.provideServiceRegistrant();
        return new ServiceRegistrant(registrant);
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        // This is the AppHost hook with process and privacy flags, separate from the no-argument
        // Android onCreate above; it only forwards to the variant.
        AppVariants variants = AppVariants.Companion.getOrNull();
        if (variants != null) {
            variants.onCreate(application, isMainProcess, isPrivacyAgreed);
        }
    }


    @Override
    public List collect() {
        // A new list is built on each call with 31 entries, in the order written; a module missing
        // from this list is not collected, because the superclass's collectInitializers is never
        // consulted.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new platform.module.base.app.AppEntry());
        arrayList.add(new app.info.module.ui.AttributionModuleEntry());
        arrayList.add(new app.core.shared.services.AttributionCallback());
        arrayList.add(new appinit.modules.base.startup.AppInitializer());
        arrayList.add(new app.feature.cleanup.main.LifecycleDelegate());
        arrayList.add(new app.core.cleaner.duplicates.AttributionListener());
        arrayList.add(new app.info.module.api.AttributionModule());
        arrayList.add(new cleaner.feature.document.files.AttributionListener());
        arrayList.add(new app.feature.clean.wechat.ModuleRegistrar());
        arrayList.add(new app.feature.paid.home.AttributionHandler());
        arrayList.add(new app.feature.cleaner.impl.AppInitializer());
        arrayList.add(new app.cleaner.core.audio.AppAttributionListener());
        arrayList.add(new app.feature.cleaner.core.AttributionListener());
        arrayList.add(new app.main.common.media.ShellAttributionListener());
        arrayList.add(new app.feature.storage.impl.ApplicationLifecycleHook());
        arrayList.add(new appkit.main.common.ui.AttributionListener());
        arrayList.add(new app.core.base.feature.AttributionCallbacks());
        arrayList.add(new app.core.main.vip.PrivacyCallbacks());
        arrayList.add(new core.client.app.module.AppInitializer());
        arrayList.add(new talroto.tuebr.uebuebhtuebs.startup.AppLifecycleHook());
        arrayList.add(new app.feature.battery.powersaving.AppLifecycleCallbacks());
        arrayList.add(new app.feature.battery.module.AttributionInitializer());
        arrayList.add(new app.feature.home.page.AppLifecycleListener());
        arrayList.add(new common.feature.battery.module.AppLifecycleCallbacks());
        arrayList.add(new app.common.core.base.ApplicationCallbacks());
        arrayList.add(new modules.feature.core.monitor.LifecycleHook());
        arrayList.add(new modules.feature.core.module.ModuleInitializer());
        arrayList.add(new modules.feature.core.extension.ExtensionModule());
        arrayList.add(new modules.extra.core.launcher.LauncherModule());
        arrayList.add(new app.main.core.module.ModuleMainEntry());
        arrayList.add(new modules.feature.core.entry.AppModuleEntry());
        return arrayList;
    }

    public static final class Companion {
        /**
         * The single property reference passed as the KProperty argument to the notNull delegate's
         * getValue and setValue.
         */
        public static final KProperty<Object>[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            byte[] bArr = {-79, 100, -100, 107, -83, 111, -99, 101, -80, 126, -69, 114, -86, 75, -86, 126, -65, 105, -74, 111, -70, 94, -73, 103, -69, 71, -73, 102, -78, 99, -83};
            byte[] bArr2 = {-34, 10};
            byte[] bArr3 = {100, 47, 119, 5, 109, 8, 98, 57, 102, 9, 108, 36, 119, 47, 123, 62, 66, 62, 119, 43, 96, 34, 102, 46, 87, 35, 110, 47, 78, 35, 111, 38, 106, 57, 43, 99, 73};
            byte[] bArr4 = {3, 74};

            // The property name and signature strings come from StringDecryptor.decrypt; the final
            // 0 is the flags argument.
            MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(App.Companion.class, StringDecryptor.decrypt(bArr, bArr2), StringDecryptor.decrypt(bArr3, bArr4), 0);
            Reflection.mutableProperty1(property);
            properties[0] = property;
            $$delegatedProperties = properties;
        }

        public Companion() {
        }

        /**
         * The long is boxed before it is stored; a later call overwrites the earlier value.
         */
        public final void setOnBaseContextAttachedTimeMillis(long timeMillis) {
            App.onBaseContextAttachedTimeMillis$delegate
                    .setValue(this, $$delegatedProperties[0], timeMillis);
        }

        /**
         * Unboxes through Number; throws if called before the first
         * setOnBaseContextAttachedTimeMillis.
         */
        public final long getOnBaseContextAttachedTimeMillis() {
            return ((Number) App.onBaseContextAttachedTimeMillis$delegate
                    .getValue(this, $$delegatedProperties[0])).longValue();
        }

        /**
         * Used by the static Companion field with a null marker; it only delegates to the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
