/*
 * Shows a result screen whose texts depend on launch extras: an action type, a package name, a
 * count, two flags and a duration. readIntentExtras copies these into fields and reports them, and
 * initView then picks a random headline, fills the texts by actionType, wires the close button and
 * the grid list. Outside preview mode it also stores a timestamp and bumps a per-type counter in
 * prefs. Closing by button or back press goes through finishWithResult, which posts an EventBus
 * event chosen by actionType before finishing. onActivityResult routes three request codes through
 * Notifier and ConfigManager, finishing the screen directly or through requestAd.
 */
package trade.battery.matrices.batterysave.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.core.platform.features.reporting.BasicPayload;
import app.core.platform.features.reporting.DetailedPayload;
import core.client.app.module.DebugFlags;
import app.battery.saver.ui.adapter.CardModel;
import app.battery.saver.ui.adapter.CardHolder;
import app.ui.main.screens.databinding.LottieListBinding;
import core.app.main.feature.keys.Strings2;
import core.client.app.module.permission.DurationFormatter;
import core.client.app.module.permission.PermissionGuide;
import app.ui.splash.progress.StringDecryptor;
import app.core.shared.services.ActivityLauncher;
import app.core.common.manager.ConfigManager;
import app.core.shared.services.Notifier;
import app.core.shared.services.ParamSetter;
import app.core.shared.services.UrlOpener;
import app.common.core.base.ViewBindingUtils;
import app.common.core.base.ViewBindingActivity;
import app.core.common.config.state.Level;
import app.core.common.config.state.StateRecord;
import app.core.common.support.util.ToastHelper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.greenrobot.eventbus.EventBus;
import com.drakeet.multitype.MultiTypeAdapter;
import app.prefs.remote.PrefsHelper;


import battery.state.BatteryMonitor;
import app.util.PlayerService;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import trade.battery.matrices.batterysave.R;

public final class SaveBatterResultActivity
        extends ViewBindingActivity<LottieListBinding> {

    public static final Companion Companion = new Companion(null);

    /**
     * Fallback values kept when the intent lacks the matching string extra; readIntentExtras
     * replaces them only with non-null extras, so actionType is never null when applyActionType
     * calls equals on it.
     */
    public String packageName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public String actionType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Fourteen candidate headline messages. initView draws an index from 0 to 14 inclusive, so the
     * single out-of-range draw (14) falls back to entry 0.
     */
    public final ArrayList<Integer> messageIds =
            CollectionsKt.arrayListOf(
                    R.string.stringSlot42,
                    R.string.stringSlot7,
                    R.string.stringSlot41,
                    R.string.stringSlot6,
                    R.string.msgFirst,
                    R.string.msgSecond,
                    R.string.stringSlot25,
                    R.string.stringSlot44,
                    R.string.stringSlot38,
                    R.string.stringSlot34,
                    R.string.stringSlot28,
                    R.string.stringSlot17,
                    R.string.stringSlot10,
                    R.string.msgThird
            );

    /**
     * Items for the two-column grid built in setupRecycler; the adapter is constructed over this
     * list.
     */
    public final List<CardModel> cards = CollectionsKt.listOf(new CardModel[]{});

    /**
     * Filled from intent extras in readIntentExtras; each takes false or 0 when its extra is
     * absent, and later code reads them only after that call.
     */
    public boolean isQuiet;
    public boolean isPreview;
    public long durationMillis;
    public int resultCount;

    /**
     * onActivityResult reacts to these two codes and to the literal 32; any other request code
     * gets only the superclass handling.
     */
    public final int requestCodeA = 22;
    public final int requestCodeB = 14;

    public SaveBatterResultActivity() {
        final class SetParamsAction extends Lambda<Unit> implements Function1<Context, Unit> {
            @Override
            public Unit invoke(Context context) {
                run(context);
                return Unit.INSTANCE;
            }

            public final void run(Context context) {
                ParamSetter.Locator.getInstance().setParams(
                        SaveBatterResultActivity.this,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
                SaveBatterResultActivity.this.finish();
            }

            public SetParamsAction() {
                super(1);
            }
        }
        final class OpenUrlAction extends Lambda<Unit> implements Function1<Context, Unit> {
            @Override
            public Unit invoke(Context context) {
                run(context);
                return Unit.INSTANCE;
            }

            public final void run(Context context) {
                UrlOpener.LOCATOR.getUrlOpener().openUrl(
                        SaveBatterResultActivity.this,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                );
                SaveBatterResultActivity.this.finish();
            }

            public OpenUrlAction() {
                super(1);
            }
        }
        final class RequestPermissionAction extends Lambda<Unit> implements Function1<Context, Unit> {
            @Override
            public Unit invoke(Context context) {
                run(context);
                return Unit.INSTANCE;
            }

            public final void run(Context context) {
                Notifier adManager = Notifier.locator.get();
                SaveBatterResultActivity activity = SaveBatterResultActivity.this;
                adManager.requestPermission(
                        activity,
                        0,
                        new AdLauncherCallback(activity, adManager)
                );
            }

            public RequestPermissionAction() {
                super(1);
            }
        }
        final class ReportAndLaunchAction extends Lambda<Unit> implements Function1<Context, Unit> {
            @Override
            public Unit invoke(Context context) {
                run(context);
                return Unit.INSTANCE;
            }

            public final void run(Context context) {
                DetailedPayload event = new DetailedPayload();
                event.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                event.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                event.device = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                event.createReporter().report();

                ConfigManager rm = ConfigManager.Companion.getInstance();
                SaveBatterResultActivity activity = SaveBatterResultActivity.this;
                rm.onEntryClicked();
                ActivityLauncher.Defaults.launch$default(
                        ActivityLauncher.Locator.getInstance(),
                        activity,
                        new ReportAndRewardCallback(rm, activity),
                        null, 4, null
                );
            }

            public ReportAndLaunchAction() {
                super(1);
            }
        }
    }

    /**
     * Static entry called by AdLauncherCallback. It forwards to requestAd with the given host;
     * requestAd then finishes this activity, not the host.
     */
    public static final void launchAd(SaveBatterResultActivity activity, Activity host, Notifier notifier) {
        activity.requestAd(host, notifier);
    }

    /**
     * Click handler for the close image. The view argument is unused, and closing through
     * finishWithResult makes sure the actionType event is posted before finishing.
     */
    public static final void onCloseClicked(SaveBatterResultActivity activity, View view) {
        activity.finishWithResult();
    }

    @Override
    public LottieListBinding inflateBinding(LayoutInflater layoutInflater) {
        return LottieListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(LottieListBinding binding, Bundle savedInstanceState) {
        // The status bar is made translucent first, and the padding applied next keeps the bound
        // content clear of it.
        QMUIStatusBarHelper.translucent(this);
        ViewBindingUtils.applyStatusBarPadding(binding);

        // Must run before everything below: the debug logs, the text choices in applyActionType
        // and the isPreview check all read the fields it fills.
        readIntentExtras();

        // Debug-only logging of isPreview, the battery monitor's current status timestamp and
        // durationMillis.
        if (DebugFlags.INSTANCE.isEnabled()) {
            Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Boolean.valueOf(isPreview)));
            Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Long.valueOf(BatteryMonitor.locator.getCurrentStatus().getTimestamp())));
            Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Long.valueOf(durationMillis)));
        }

        // Uniform draw over 0..14 inclusive, which is one value more than messageIds holds. A draw
        // of 14 takes the first branch and shows entry 0, so entry 0 has two chances in fifteen.
        int selectedIndex = RangesKt.random(new IntRange(0, 14), Random.Default);
        if (selectedIndex >= messageIds.size()) {
            binding.text1.setText(getString(messageIds.get(0)));
        } else {
            binding.text1.setText(getString(messageIds.get(selectedIndex)));
        }

        applyActionType();
        bindClickListener(binding);
        setupRecycler();

        // Preview launches skip the timestamp and counter updates, so previews never change the
        // stored totals.
        if (!isPreview) {
            handleRecordState();
        }
    }

    /**
     * Chooses the subtitle and body texts by comparing actionType with three fixed strings, first
     * match wins. An unmatched type leaves text2, text3 and text4 as the layout set them.
     */
    public final void applyActionType() {
        String type = actionType;
        if (type.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            ((LottieListBinding) binding).text2.setText(getString(R.string.stringSlot29));
            showResultText(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
        } else if (type.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            ((LottieListBinding) binding).text2.setText(getString(R.string.stringSlot19));
            showResultText(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
        } else if (type.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            ((LottieListBinding) binding).text2.setText(getString(R.string.stringSlot30));
            ((LottieListBinding) binding).text4.setVisibility(View.GONE);

            // Shows fixed text when the screen is quiet or resultCount is 0. Otherwise the count
            // is spliced between a prefix and a suffix, so resultCount 5 gives prefix + "5" +
            // suffix.
            if (isQuiet || resultCount == 0) {
                ((LottieListBinding) binding).text3.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                ((LottieListBinding) binding).text3.setText(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + resultCount +
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Binds the close image only; the lambda routes through onCloseClicked.
     */
    public final void bindClickListener(LottieListBinding binding) {
        binding.image.setOnClickListener(v -> onCloseClicked(this, v));
    }

    /**
     * Only two action types are recorded. Each one saves the current wall-clock time under its own
     * key and then bumps its matching stored counter. Any other type changes nothing.
     */
    public final void handleRecordState() {
        if (Intrinsics.areEqual(actionType, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            PlayerService.getInstance().saveTime(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            incrementCounterA();
        } else if (Intrinsics.areEqual(actionType, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            PlayerService.getInstance().saveTime(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            incrementCounterB();
        }
    }

    /**
     * Two-column grid. A single anonymous CardHolder subclass is registered for CardModel, so
     * every item in cards is bound by it.
     */
    public final void setupRecycler() {
        ((LottieListBinding) binding).list.setLayoutManager(new GridLayoutManager(this, 2));
        final MultiTypeAdapter adapterState = new MultiTypeAdapter(cards);
        adapterState.register(CardModel.class, new CardHolder() {
        });
        ((LottieListBinding) binding).list.setAdapter(adapterState);
    }

    /**
     * Copies the launch extras into fields, then reports a BasicPayload built from the resulting
     * actionType and packageName. The report therefore carries the fallback values when those
     * extras were missing.
     */
    public final void readIntentExtras() {
        isPreview = getIntent().getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        isQuiet = getIntent().getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        resultCount = getIntent().getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        durationMillis = getIntent().getLongExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        String packageNameView = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A null here means the extra was absent; the field keeps its initial value instead of
        // becoming null.
        if (packageNameView != null) packageName = packageNameView;
        String actionTypeDescription = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (actionTypeDescription != null) actionType = actionTypeDescription;

        BasicPayload payload = new BasicPayload();
        payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        payload.name(actionType);
        payload.extra(packageName);
        payload.createReporter().report();
    }

    /**
     * Uses -1 as the sentinel for a missing stored value, so an absent counter becomes 1 and a
     * stored 3 becomes 4. incrementCounterB does the same under the first key.
     */
    public final void incrementCounterA() {
        int count = PrefsHelper.getInt(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Strings2.getSecondKey(), -1);
        if (count != -1) {
            count++;
        } else {
            count = 1;
        }
        PrefsHelper.putInt(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Strings2.getSecondKey(), count);
    }

    /**
     * Same read-modify-write as incrementCounterA, but under Strings2.getFirstKey; the matching
     * handleRecordState branch calls it.
     */
    public final void incrementCounterB() {
        int count = PrefsHelper.getInt(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Strings2.getFirstKey(), -1);
        if (count != -1) {
            count++;
        } else {
            count = 1;
        }
        PrefsHelper.putInt(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Strings2.getFirstKey(), count);
    }

    /**
     * In preview, only the first string is shown. Otherwise the second string is shown, and text4
     * becomes visible with the prefix, a space and the formatted duration only when durationMillis
     * is positive. A duration of 0 leaves text4 untouched.
     */
    public final void showResultText(String previewText, String resultText, String durationPrefix) {
        if (isPreview) {
            ((LottieListBinding) binding).text3.setText(previewText);
        } else {
            ((LottieListBinding) binding).text3.setText(resultText);
            if (durationMillis > 0) {
                ((LottieListBinding) binding).text4.setVisibility(View.VISIBLE);
                ((LottieListBinding) binding).text4.setText(durationPrefix + " " + DurationFormatter.formatMillis(durationMillis));
            }
        }
    }

    /**
     * Posts at most one EventBus event chosen by actionType, then always finishes. Two types share
     * a StateRecord of type 2 carrying durationMillis, a third type posts a Level, and any other
     * type posts nothing.
     */
    public final void finishWithResult() {
        if (Intrinsics.areEqual(actionType, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || Intrinsics.areEqual(actionType, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            EventBus eventBus = EventBus.getDefault();
            final StateRecord event = new StateRecord();
            event.setType(2);
            event.setTicks(durationMillis);
            eventBus.post(event);
        } else if (Intrinsics.areEqual(actionType, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            EventBus eventBus = EventBus.getDefault();
            eventBus.post(new Level(false, 1, 1, null));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The superclass call runs first, then finishWithResult, so a back press still posts the
        // actionType event.
        super.onBackPressed();
        finishWithResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on codes 22, 14 and 32, and only while the Notifier reports itself enabled;
        // otherwise the screen stays open.
        if (requestCode == requestCodeA || requestCode == requestCodeB || requestCode == 32) {
            Notifier adManager = Notifier.locator.get();
            if (adManager.isEnabled()) {
                // With config loaded, the screen clears the cache and finishes if the app-op check
                // passes, or shows a toast and stays if it fails. With config not loaded, it falls
                // back to requestAd, which finishes the screen.
                if (ConfigManager.Companion.getInstance().isConfigLoaded()) {
                    boolean hasPermission = PermissionGuide.instance.isAppOpAllowed(this);
                    if (hasPermission) {
                        ConfigManager.Companion.getInstance().clearCache();
                        finish();
                    } else {
                        ToastHelper.showToast(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
                    }
                } else {
                    requestAd(this, adManager);
                }
            }
        }
    }

    /**
     * A null activity skips both the notification and finish. Otherwise the Notifier's defaults
     * helper shows its notification on that activity, and then this activity finishes.
     */
    public final void requestAd(Activity activity, Notifier adManager) {
        Activity ctxByKey = activity;
        if (ctxByKey != null) {
            Notifier.Defaults.showNotificationWithDefaults(
                    adManager,
                    ctxByKey,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    0, 8, null
            );
            finish();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        // Fills in the default values for the arguments whose bits are set in the mask.
        public static void startWithExtrasWithDefaults(
                Companion companion, Context context, String actionType,
                String packageName, int messageCount, boolean isMergerA, boolean isMergerB,
                Long costA, int i, Object o) {
            // Bit 8 marks messageCount, 16 isMergerA, 32 isMergerB and 64 costA. For example, mask
            // 72 (8 + 64) resets messageCount to 0 and costA to 0L and keeps both flags as passed;
            // the trailing Object is ignored.
            if ((i & 8) != 0) {
                messageCount = 0;
            }
            if ((i & 16) != 0) {
                isMergerA = false;
            }
            if ((i & 32) != 0) {
                isMergerB = false;
            }
            if ((i & 64) != 0) {
                costA = 0L;
            }
            companion.startWithExtras(context, actionType, packageName, messageCount, isMergerA, isMergerB, costA);
        }

        /**
         * Builds an explicit intent with no extras, so a screen launched from it runs entirely on
         * the defaults in readIntentExtras.
         */
        public final Intent createIntent(Context context) {
            Intent result = new Intent();
            result.setClass(context, SaveBatterResultActivity.class);
            return result;
        }

        /**
         * Starts the screen directly with six extras under keys from StringDecryptor: two strings,
         * an int, two booleans and the boxed costA. readIntentExtras reads extras of the same
         * kinds, two strings, an int, two booleans and a long, in the launched activity.
         */
        public final void startWithExtras(Context context, String actionType, String packageName, int messageCount, boolean isMergerA, boolean isMergerB, Long costA) {
            Intent intent = new Intent(context, SaveBatterResultActivity.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageName);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), actionType);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), messageCount);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isMergerA);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), costA);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isMergerB);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
