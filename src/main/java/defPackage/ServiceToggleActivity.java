/*
 * Runs a screen that turns a background overlay service on or off and lists the stored detection
 * records. Once the binding and page source are set in initView, each onResume first calls
 * refreshState, which picks the permission prompt or the main panel, and then calls loadItems,
 * which reads records off the main thread and hands them to showItems on the UI thread. The
 * switch's checked-change listener sends every toggle through onServiceSwitchChanged, which stores
 * the choice, reports an event, rewrites the footer and starts or stops the service. Clicks on the
 * other views go through onClick, which matches the view id.
 */
package defPackage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;

import app.platform.system.device.PermissionManager;
import toolkit.ui.ext.window.WindowHelper;

import app.sdk.analytics.tracking.event.ScanEvent;
import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.DialogUtils;
import app.core.common.settings.storage.PrefStore;
import app.core.feature.ui.adapter.CardAdapter;
import app.cleaner.core.feature.data.convert.TimeFormatter;
import app.core.module.detect.data.db.AppDetectStore;
import app.core.module.detect.data.db.AppDetectInfo;
import app.cleaner.base.ui.feature.model.AppInfo;
import app.cleaner.core.feature.databinding.ServiceToggleBinding;
import app.main.core.module.dialog.ExitDialog;
import talroto.tuebr.uebuebhtuebs.tneueb.bundle.BundleRequests;
import app.ui.splash.progress.StringDecryptor;


import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import bolts.Task;

import trade.cleanup.matrices.adintercept.R;

/**
 * The activity is its own click listener, so every view registered in setClickListeners shares the
 * single onClick dispatcher.
 */
public final class ServiceToggleActivity extends ViewBindingActivity<ServiceToggleBinding> implements View.OnClickListener {
    /**
     * Read from the launching intent in initView, then attached to every analytics event this
     * screen reports; it is null if the intent carries no such extra.
     */
    public String pageSource;
    /**
     * Assigned only in initView; any method that reads it before then throws
     * UninitializedPropertyAccessException through the Kotlin intrinsic instead of a
     * NullPointerException.
     */
    public ServiceToggleBinding binding;

    public ServiceToggleActivity() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Called from the switch's listener. The preference is written before the binding is checked,
     * so the stored state changes even if the view part later throws. Both branches report an
     * event with the same fields and differ only in footer text and service action.
     */
    public static final void onServiceSwitchChanged(final ServiceToggleActivity serviceToggleActivity, CompoundButton compoundButton, boolean isChecked) {
        PrefStore.putBoolean(serviceToggleActivity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isChecked);
        if (isChecked) {
            ScanEvent event = new ScanEvent();
            event.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            event.setSlot(serviceToggleActivity.pageSource);
            event.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            event.createReporter().report();
            ServiceToggleBinding binding = serviceToggleActivity.binding;
            if (binding != null) {
                // The on tip is set as plain text, while the off branch below passes its tip
                // through Html.fromHtml so its markup is rendered.
                binding.footerText.setText(serviceToggleActivity.getString(R.string.service_on_tip));
                // Starting goes through startMonitorService, which swallows exceptions, while
                // stopping below calls stopService directly.
                serviceToggleActivity.startMonitorService();
            } else {
                // The throw helper never returns; the throw null after it only satisfies the
                // compiler's flow check, and the same pairing recurs throughout the class.
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
        } else {
            ScanEvent event = new ScanEvent();
            event.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            event.setSlot(serviceToggleActivity.pageSource);
            event.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            event.createReporter().report();
            ServiceToggleBinding binding2 = serviceToggleActivity.binding;
            if (binding2 != null) {
                binding2.footerText.setText(Html.fromHtml(serviceToggleActivity.getString(R.string.service_off_tip)));
                serviceToggleActivity.stopService(new Intent(app.context.AppInfo.getContext(), OverlayService.class));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
        }
    }

    // Shows the empty state when there are no records, otherwise the list
    public static final Unit showItems(ServiceToggleActivity serviceToggleActivity, Task task) {
        // Bolts continuations get the finished task, and its result is the list built in
        // loadItems.
        List list = (List) task.getResult();
        if (list.size() <= 0) {
            ServiceToggleBinding binding = serviceToggleActivity.binding;
            if (binding != null) {
                // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the empty view and the
                // list is visible at any time.
                binding.emptyView.setVisibility(0);
                ServiceToggleBinding binding2 = serviceToggleActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
                binding2.recyclerView.setVisibility(8);
                ServiceToggleBinding binding3 = serviceToggleActivity.binding;
                if (binding3 != null) {
                    binding3.customView.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        ServiceToggleBinding binding4 = serviceToggleActivity.binding;
        if (binding4 != null) {
            binding4.emptyView.setVisibility(8);
            ServiceToggleBinding binding5 = serviceToggleActivity.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            binding5.recyclerView.setVisibility(0);
            ServiceToggleBinding binding6 = serviceToggleActivity.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            // The count label shows the record total, for example "3" for three records; the empty
            // branch above sets a fixed string instead.
            binding6.customView.setText(String.valueOf(list.size()));
            ServiceToggleBinding binding7 = serviceToggleActivity.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            // A new layout manager and adapter are created on every call, and onResume calls this
            // each time, so the list is rebuilt rather than updated in place.
            binding7.recyclerView.setLayoutManager(new LinearLayoutManager(serviceToggleActivity));
            ServiceToggleBinding binding8 = serviceToggleActivity.binding;
            if (binding8 != null) {
                binding8.recyclerView.setAdapter(new CardAdapter(R.layout.item_app_card, list));
                // Returns Unit because this function also serves as the Bolts continuation's
                // result value.
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        throw null;
    }

    /**
     * Must run after binding is assigned. Each view is looked up through the field again, and a
     * missing binding throws at the first access.
     */
    public final void setClickListeners() {
        ServiceToggleBinding binding = this.binding;
        if (binding != null) {
            binding.startImage.setOnClickListener(this);
            ServiceToggleBinding binding2 = this.binding;
            if (binding2 != null) {
                binding2.endImage.setOnClickListener(this);
                ServiceToggleBinding binding3 = this.binding;
                if (binding3 != null) {
                    binding3.titleText.setOnClickListener(this);
                    ServiceToggleBinding binding4 = this.binding;
                    if (binding4 != null) {
                        binding4.bottomLayout.setOnClickListener(this);
                        ServiceToggleBinding binding5 = this.binding;
                        if (binding5 != null) {
                            binding5.subtitleText.setOnClickListener(this);
                            ServiceToggleBinding binding6 = this.binding;
                            if (binding6 != null) {
                                binding6.hintLayout.setOnClickListener(this);
                                ServiceToggleBinding binding7 = this.binding;
                                if (binding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    throw null;
                                }
                                // The switch gets a checked-change listener rather than a click
                                // listener, so both direct taps and programmatic setChecked calls
                                // that change its state reach onServiceSwitchChanged.
                                binding7.panelView.setOnCheckedChangeListener((buttonView, checked) -> onServiceSwitchChanged(this, buttonView, checked));
                                return;

                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
    }

    /**
     * Uses the application context for the intent. Any exception from startService is caught and
     * dropped, so a failed start leaves the stored preference and footer showing the on state.
     */
    public final void startMonitorService() {
        Intent intent = new Intent(getApplicationContext(), OverlayService.class);
        try {
            startService(intent);
        } catch (Exception unused) {
        }
    }

    @Override
    public ServiceToggleBinding inflateBinding(LayoutInflater layoutInflater) {
        return ServiceToggleBinding.inflate(layoutInflater);
    }

    /**
     * Runs on every resume that has the permissions, so the asset folder and animation are set
     * again and playback restarts each time.
     */
    public final void setupAnimation() {
        ServiceToggleBinding binding = this.binding;
        if (binding != null) {
            LottieAnimationView lottieAnimationView = binding.animationView;
            lottieAnimationView.setImageAssetsFolder(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            lottieAnimationView.setAnimation(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // A repeat count of -1 makes Lottie loop without end; onDestroy cancels it.
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.playAnimation();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        throw null;
    }

    public final boolean hasRequiredPermissions() {
        // Both groups must be granted. The && short-circuits, so the second check runs only when
        // the first passes.
        return PermissionManager.hasPermissions(this, PermissionManager.REQUIRED_PERMISSIONS) && PermissionManager.hasPermissions(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onClick(View view) {
        int i;
        if (view == null || R.id.back != view.getId()) {
            i = R.id.guide;
            if (view == null || i != view.getId()) {
                i = R.id.network_check;
                if (view == null || i != view.getId()) {
                    i = R.id.permission_tab;
                    if (view == null || i != view.getId()) {
                        i = R.id.check_again;
                        // This branch and network_check build the same kind of
                        // NetworkCheckActivity intent with a false boolean extra and a string
                        // extra; the reported events differ only in their decrypted field values.
                        if (view != null && i == view.getId()) {
                            ScanEvent event = new ScanEvent();
                            event.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            event.setSlot(this.pageSource);
                            event.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            event.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            event.createReporter().report();
                            Intent intent = new Intent(this, NetworkCheckActivity.class);
                            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            startActivity(intent);
                            return;
                        }
                        i = R.id.switch_row;
                        // Flipping the switch here fires the listener set in setClickListeners, so
                        // a row tap stores the preference, reports the event and starts or stops
                        // the service just as a direct tap on the switch does.
                        if (view != null && i == view.getId()) {
                            ServiceToggleBinding binding = this.binding;
                            if (binding != null) {
                                PanelView toggleSwitch = binding.panelView;
                                if (binding != null) {
                                    toggleSwitch.setChecked(!toggleSwitch.isChecked());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                throw null;
                            }
                        }
                    } else {
                        // Reached for permission_tab. It reports an event without an action field
                        // and opens the permission screen with one string extra.
                        ScanEvent event = new ScanEvent();
                        event.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        event.setSlot(this.pageSource);
                        event.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        event.createReporter().report();
                        Intent intent = new Intent(this, PermissionTabActivity.class);
                        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        startActivity(intent);
                        return;
                    }
                } else {
                    ScanEvent event = new ScanEvent();
                    event.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    event.setSlot(this.pageSource);
                    event.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    event.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    event.createReporter().report();
                    Intent intent = new Intent(this, NetworkCheckActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                    intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    startActivity(intent);
                    return;
                }
            } else {
                // Reached for guide. It reports an event and opens the guide with no extras.
                ScanEvent event = new ScanEvent();
                event.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                event.setSlot(this.pageSource);
                event.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                event.createReporter().report();
                startActivity(new Intent(this, GuideActivity.class));
                return;
            }
        } else {
            // Reached only for the back id; it closes the screen without reporting an event.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The animation is cancelled only if it is still running, and this runs after the
        // superclass teardown.
        super.onDestroy();
        ServiceToggleBinding binding = this.binding;
        if (binding != null) {
            if (binding.animationView.isAnimating()) {
                ServiceToggleBinding binding2 = this.binding;
                if (binding2 != null) {
                    binding2.animationView.cancelAnimation();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission check runs first, so the panel state is current before the list is
        // reloaded. Both run again whenever the user returns from the permission or guide screens.
        refreshState();
        loadItems();
    }

    @Override
    public void initView(ServiceToggleBinding serviceToggleBinding, Bundle bundle) {
        // Stored before anything else, because every later call in this method and in the
        // lifecycle methods reads the field.
        this.binding = serviceToggleBinding;
        WindowHelper.setupWindow(this);
        WindowHelper.setupFlags(this);
        // If the extra is missing this is null, and that null is what the events below and later
        // calls attach.
        this.pageSource = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        setClickListeners();
        // This page-view event puts pageSource in the device field, while the click and toggle
        // events put it in the slot field.
        ScanEvent scanEvent = new ScanEvent();
        scanEvent.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent.setDevice(this.pageSource);
        scanEvent.setPage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent.createReporter().report();
    }

    // Without the required permissions only the permission prompt is shown
    public final void refreshState() {
        // Evaluated on every resume, so granting permissions elsewhere and coming back switches
        // the screen to the main panel.
        if (!hasRequiredPermissions()) {
            // Reports the missing-permission state with the page source before the layout changes.
            BundleRequests.sendFourStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    this.pageSource, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            ServiceToggleBinding serviceToggleBinding = this.binding;
            if (serviceToggleBinding != null) {
                serviceToggleBinding.primaryGroup.setVisibility(8);
                ServiceToggleBinding serviceToggleBinding2 = this.binding;
                if (serviceToggleBinding2 != null) {
                    serviceToggleBinding2.permissionLayout.setVisibility(0);
                    ServiceToggleBinding serviceToggleBinding3 = this.binding;
                    if (serviceToggleBinding3 != null) {
                        // The hint is hidden only in this branch; the granted branch below leaves
                        // its visibility as it was.
                        serviceToggleBinding3.hintLayout.setVisibility(8);
                        ServiceToggleBinding serviceToggleBinding4 = this.binding;
                        if (serviceToggleBinding4 != null) {
                            serviceToggleBinding4.divider.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_permission_missing));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        ServiceToggleBinding serviceToggleBinding5 = this.binding;
        if (serviceToggleBinding5 != null) {
            serviceToggleBinding5.primaryGroup.setVisibility(0);
            ServiceToggleBinding serviceToggleBinding6 = this.binding;
            if (serviceToggleBinding6 != null) {
                serviceToggleBinding6.permissionLayout.setVisibility(8);
                ServiceToggleBinding serviceToggleBinding7 = this.binding;
                if (serviceToggleBinding7 != null) {
                    serviceToggleBinding7.divider.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_permission_granted));
                    // Defaults to true, so on a fresh install the switch shows on and the on tip
                    // is shown before the user has toggled anything.
                    boolean sharedBoolean = PrefStore.getBoolean(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
                    ServiceToggleBinding serviceToggleBinding8 = this.binding;
                    if (serviceToggleBinding8 != null) {
                        // The checked state can differ from the view's current state here, and a
                        // change fires the switch listener, which in turn writes the preference
                        // and starts or stops the service.
                        serviceToggleBinding8.panelView.setChecked(sharedBoolean);
                        ServiceToggleBinding serviceToggleBinding9 = this.binding;
                        if (serviceToggleBinding9 != null) {
                            serviceToggleBinding9.footerText.setText(sharedBoolean ? getString(R.string.service_on_tip) : Html.fromHtml(getString(R.string.service_off_tip)));
                            // The dialog is shown until the stored flag is set
                            if (!PrefStore.getBoolean(app.context.AppInfo.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) {
                                DialogUtils.show(new ExitDialog(this));
                            }
                            // Written on every resume with permissions, whether or not the dialog
                            // above was shown.
                            PrefStore.putBoolean(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
                            setupAnimation();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        throw null;
    }

    // Loads the stored records in the background and shows them on the UI thread
    public final void loadItems() {
        // callInBackground runs the Callable on Bolts' background executor, and continueWith with
        // UI_THREAD_EXECUTOR runs showItems on the main thread, because views may only be touched
        // there.
        Task.callInBackground(new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() {
                // Built fresh on each load, so an empty table yields an empty list and showItems
                // shows the empty state.
                List<AppInfo> list = new ArrayList<>();
                for (AppDetectInfo record : AppDetectStore.Companion.getInstance()
                        .detectDao().getAll()) {
                    // Maps each stored record to an AppInfo, with the icon field passed through
                    // TimeFormatter.format. The reasonType text is split on a separator with
                    // case-sensitive matching and a limit of 0, which means no limit, so "a,b,c"
                    // with a comma separator gives three parts.
                    list.add(new AppInfo(record.label,
                            TimeFormatter.format(record.icon),
                            record.packageName,
                            StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}), record.time,
                            StringsKt.split(record.reasonType,
                            new String[]{StringDecryptor.decrypt(new byte[]{}, new byte[]{})}, false, 0)));
                }
                return list;
            }
        }).continueWith(task -> showItems(this, task), Task.UI_THREAD_EXECUTOR);
    }
}
