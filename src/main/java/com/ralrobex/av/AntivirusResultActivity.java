/*
 * Shows scan results as a RecyclerView list and lets the user act on the entries one at a time or
 * all at once. onCreate wires the views and a package-removal receiver, then posts message 3 so
 * the main-thread handler runs buildItems. buildItems fills items with a summary ResultItem
 * followed by up to three sections, each a CountItem header plus its cards. Entries in
 * pendingQueue are handled one per message 2, by card type, and each one lowers the ScanManager
 * count. Removals go through removeEntry and refreshOrFinish, which either posts message 1 to
 * refresh the summary and adapter or, once only the summary is left, opens the next page and
 * finishes.
 */
package com.ralrobex.av;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tbu.stickyrecyclerview.StableLinearLayoutManager;

import app.ui.adapter.ResultAdapter;
import app.ui.adapter.CardItem;
import app.ui.result.ResultCard;
import app.antivirus.countlist.CountItem;
import app.model.AppInfo;
import app.model.LocaleLabels;
import app.popup.AppDetailPopup;
import app.popup.IgnorePopupWindow;
import app.popup.ResultItemDialog;
import app.popup.SafetyAdviceDialog;
import app.popup.ToastHelper;
import app.result.ResultData;
import app.scan.task2.PackageRemovedReceiver;
import app.scan.task2.ResultAdapterCallback;
import app.scan.ResultDialogCallback;
import app.scan.task2.ResultDismissListener;
import app.scan.task2.ResultFilterTask;
import app.scan.task2.ResultRemoveListener;
import app.service.ScanManager;
import app.store.IgnoreStore;
import av.result.list.ResultItem;
import app.scan.task.TaskContext;
import app.task.IgnoreTask;
import app.antivirus.resultlist.AppResultItem;
import app.util2.AntivirusUtils;

import app.core.common.support.util.DialogUtils;
import sdk.helper.common.util.EventReporter;
import core.base.ui.common.activity.ReportActivity;
import core.base.ui.common.image.ImageTarget;
import core.image.loader.ImageLoader;
import core.module.registry.ModuleRegistry;

import platform.config.tag.PlatformConfig;

import app.ui.splash.progress.StringDecryptor;

import tasks.TaskUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

import org.corelab.fornax.Fornax;

public class AntivirusResultActivity
extends ReportActivity
implements View.OnClickListener {
    public static int unusedStaticCount;
    /**
     * Static, so it is shared by every instance. onCreate overwrites it from the launch extras,
     * and buildItems copies it into the summary's kind. It stays ALL when no extras arrive.
     */
    public static ModuleRegistry.ItemKind scanType = ModuleRegistry.ItemKind.ALL;
    /**
     * Read from the launch intent and passed to ModuleRegistry.setMode together with the source
     * flag.
     */
    public String scanTaskId;
    public AppDetailPopup unusedHolder;
    /**
     * Compared with a string from StringDecryptor in onCreate, onClick and openFullScan to choose
     * which events are logged and which mode flag is set.
     */
    public String reportSource;
    public View contentView;
    public ToastHelper progressPopup;
    public TextView bottomButton;
    /**
     * Full adapter list in display order: the summary first, then each non-empty section's header
     * followed by its cards. refreshOrFinish reads a size of 1 with a ResultItem at index 0 as
     * "only the summary remains".
     */
    public final ArrayList<CardItem> items = new ArrayList<CardItem>();
    /**
     * Header of the app section. It is null when buildItems found no apps, and removeEntry drops
     * it from items once that section is empty.
     */
    public CountItem headerItem;
    public CountItem secondHeader;
    public CountItem thirdHeader;
    /**
     * Consumed from the front, one entry per message 2, so the entries are handled in insertion
     * order.
     */
    public final List<CardItem> pendingQueue = new ArrayList<CardItem>();
    /**
     * Cards of section 2, built from IgnoreStore. Their count feeds getTotalCount and
     * getCountForType(2).
     */
    public final List<CardItem> typeTwoItems = new ArrayList<CardItem>();
    /**
     * Cards of section 3, which holds at most the single advice card that buildItems creates.
     */
    public final List<CardItem> typeThreeItems = new ArrayList<CardItem>();
    /**
     * buildItems adds to this set without clearing it, so names from entries that were already
     * removed still count toward the number shown in the summary.
     */
    public final Set<String> threatNames = new HashSet<String>();
    /**
     * Set true when the bottom button starts a ResultFilterTask. Message 2 clears it once the
     * queue is empty. While it is true, virus entries also show a toast.
     */
    public boolean busy;
    /**
     * Makes sure refreshOrFinish opens the next page and finishes only once, even if it runs again
     * before the activity is gone.
     */
    public boolean finishing = false;
    public IgnorePopupWindow unusedHelper;
    /**
     * Replaced on every buildItems; message 1 rewrites its title and summary text in place.
     */
    public ResultItem summaryItem;
    public app.result.card.CardItem promoItem;
    /**
     * Set by onActivityResult so that the next onResume rebuilds the whole list instead of
     * continuing the queue.
     */
    public boolean refreshOnResume;
    public ResultAdapter adapter;
    public CountItem.CountListener headerCallback = new CountItem.CountListener(){};
    /**
     * Null until onCreate runs, so every handler path that reads it assumes onCreate has already
     * happened.
     */
    public Context applicationContext = null;
    public RecyclerView recyclerView = null;
    /**
     * Null until the first buildItems. getTotalCount and getCountForType treat null as zero app
     * entries.
     */
    public ResultData scanResult;
    public ResultItemDialog dialog;
    public SafetyAdviceDialog unusedField;
    public BroadcastReceiver receiver;
    /**
     * Together with initialCount, records the total entry count from the first build only; later
     * rebuilds leave it alone.
     */
    public boolean countRecorded = false;
    public int initialCount = 0;
    // 1: refresh summary and list, 2: handle the next pending item, 3: build the list
    public final Handler handler = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(Message message) {
            // When this check returns true, the message is dropped without any handling.
            if (Fornax.ëëhtës.tër()) {
                return;
            }
            switch (message.what) {
                case 1: {
                    // The bottom button is shown only while entries remain. Before the first
                    // build, scanResult is null and the button is left as it is.
                    if (AntivirusResultActivity.this.scanResult != null && AntivirusResultActivity.this.bottomButton != null) {
                        if (AntivirusResultActivity.this.getTotalCount() > 0) {
                            AntivirusResultActivity.this.bottomButton.setVisibility(View.VISIBLE);
                        } else {
                            AntivirusResultActivity.this.bottomButton.setVisibility(View.GONE);
                        }
                    }
                    // With nothing left and at least one collected name, the summary shows the
                    // safe title and the count format filled with the set size. For example, 3
                    // names give the format with 3. If formatting throws, the raw format string is
                    // shown instead.
                    if (AntivirusResultActivity.this.getTotalCount() <= 0) {
                        if (!AntivirusResultActivity.this.threatNames.isEmpty()) {
                            AntivirusResultActivity.this.summaryItem.title = AntivirusResultActivity.this.getString(R.string.safeTitle);
                            ResultItem summary = AntivirusResultActivity.this.summaryItem;
                            int size = AntivirusResultActivity.this.threatNames.size();
                            String summaryText = AntivirusResultActivity.this.getString(R.string.threatCountFormat);
                            try {
                                // Locale.US keeps the number in ASCII digits whatever the device
                                // locale is.
                                summaryText = String.format(Locale.US, summaryText, Integer.valueOf(size));
                            } catch (Exception e) {
                            }
                            summary.summary = summaryText;
                        } else {
                            // No names were collected, so only the title changes and the previous
                            // summary text stays.
                            String[] titles = new String[]{AntivirusResultActivity.this.getString(R.string.safeTitle), ""};

                            AntivirusResultActivity.this.summaryItem.title = titles[0];
                            String stringArray = titles[1];
                        }
                    } else {
                        // Entries remain, so the summary shows the scanning title and the
                        // clear-all text.
                        AntivirusResultActivity.this.summaryItem.title = AntivirusResultActivity.this.getString(R.string.scanningTitle);
                        AntivirusResultActivity.this.summaryItem.summary = AntivirusResultActivity.this.applicationContext.getString(R.string.clearAllText);
                    }
                    // Pushes the current items into the adapter so it reflects every removal made
                    // before this message.
                    AntivirusResultActivity.this.updateAdapter(AntivirusResultActivity.this.items);
                    break;
                }
                case 2: {
                    // Handles exactly one entry. The queue only advances when another message 2 is
                    // posted: the type 2 and type 3 branches post it immediately, and onResume
                    // posts it otherwise.
                    if (AntivirusResultActivity.this.pendingQueue.isEmpty()) break;
                    CardItem remove = AntivirusResultActivity.this.pendingQueue.remove(0);
                    if (remove != null) {
                        AntivirusResultActivity activity = AntivirusResultActivity.this;
                        int type = remove.getType();
                        // Advice card: it is marked handled, taken out of its section and the
                        // list, and the next queued entry is requested right away.
                        if (type == 3) {
                            AntivirusUtils.setAdviceHandled(activity.getApplicationContext(), true);
                            activity.removeEntry(remove);
                            activity.processQueue();
                        } else if (type == 2) {
                            IgnoreStore.handleCard(activity.applicationContext);
                            activity.removeEntry(remove);
                            activity.processQueue();
                        } else if (type == 1) {
                            AppResultItem scanItem = (AppResultItem)remove;
                            AppInfo appInfo = scanItem.appInfo;
                            if (appInfo != null) {
                                if (appInfo.isVirusApp()) {
                                    TaskContext contextHolder = IgnoreStore.contextHolder;
                                    try {
                                        // Protected packages are skipped. The intent's action and
                                        // the URI prefix come from StringDecryptor, and the
                                        // package name is appended to that prefix. Any failure to
                                        // start the activity is swallowed, so the flow goes on.
                                        if (!AntivirusUtils.isProtectedPackage(appInfo.packageName)) {
                                            Intent intent = new Intent();
                                            Uri uri = Uri.parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appInfo.packageName);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                            intent.setData(uri);
                                            // Started through the shared TaskContext's context, so
                                            // NEW_TASK is added for a start from a context that
                                            // may not be an activity.
                                            contextHolder.context.startActivity(intent);
                                        }
                                    } catch (Exception e) {
                                    }
                                    // The toast naming the app is shown only during a bulk run.
                                    // The ToastHelper is created once and reused for later
                                    // entries.
                                    if (activity.busy) {
                                        if (activity.progressPopup == null) {
                                            activity.progressPopup = new ToastHelper(activity);
                                        }
                                        ToastHelper toastHelper = activity.progressPopup;
                                        ToastHelper.ToastView toastView = toastHelper.view;
                                        if (toastView != null) {
                                            String appName = appInfo.appName;
                                            TextView messageView = toastView.messageText;
                                            if (messageView != null) {
                                                messageView.setText(String.format(toastView.text,
                                                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appName
                                                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                                            }
                                        }
                                        toastHelper.toast.setView(toastHelper.view);
                                        toastHelper.toast.show();
                                    }
                                } else {
                                    // A single dialog is reused across entries. Its callback and
                                    // dismiss listener are attached only when it is first created.
                                    if (activity.dialog == null) {
                                        (activity.dialog = new ResultItemDialog(activity)).callback = new ResultDialogCallback(activity);
                                        activity.dialog.setOnDismissListener(new ResultDismissListener(activity));
                                    }
                                    ResultItemDialog itemDialog = activity.dialog;
                                    itemDialog.resultItem = scanItem;
                                    // Assigns the entry's AppInfo to the dialog and loads the icon
                                    // only when both that info and the icon view exist.
                                    if ((itemDialog.appInfo = scanItem.appInfo) != null && itemDialog.iconView != null) {
                                        ImageLoader.with(itemDialog.getContext())
                                                .load(new ImageTarget(itemDialog.appInfo.packageName))
                                                .into(itemDialog.iconView);
                                    }
                                    TextView nameView = itemDialog.nameView;
                                    if (nameView != null) {
                                        AppInfo dialogAppInfo = itemDialog.appInfo;
                                        if (dialogAppInfo != null) {
                                            LocaleLabels labels = dialogAppInfo.labels;
                                            if (labels != null) {
                                                nameView.setText(labels.getLabel());
                                            }
                                        }
                                    }
                                    TextView descriptionView = itemDialog.descriptionView;
                                    if (descriptionView != null) {
                                        descriptionView.setText(String.format(itemDialog.descriptionFormat,
                                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + itemDialog.getAppName()
                                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                                    }
                                    TextView summaryView = itemDialog.summaryView;
                                    // The summary line is set only when its view is currently
                                    // shown.
                                    if (summaryView != null && summaryView.isShown()) {
                                        itemDialog.summaryView.setText(itemDialog.getAppName());
                                    }
                                    DialogUtils.show(itemDialog);
                                }
                            }
                        }
                        // Runs after every handled entry, so the summary refreshes, or the page
                        // closes, even when the entry was not removed.
                        activity.refreshOrFinish();
                        // The count drops for every handled entry except app entries whose info
                        // marks a virus app. For example, a queue holding one advice card and one
                        // virus app lowers the count by one.
                        if (remove.getType() == 1) {
                            AppInfo appInfo = ((AppResultItem)remove).appInfo;
                            if (appInfo == null || !appInfo.isVirusApp()) {
                                ScanManager store = ScanManager.Holder.INSTANCE;
                                store.setCount(store.getCount() - 1);
                            }
                        } else {
                            ScanManager store = ScanManager.Holder.INSTANCE;
                            store.setCount(store.getCount() - 1);
                        }
                    }
                    // busy is cleared only when this message left the queue empty.
                    if (!AntivirusResultActivity.this.pendingQueue.isEmpty()) break;
                    AntivirusResultActivity.setBusy(AntivirusResultActivity.this, false);
                    break;
                }
                case 3: {
                    // Skips the build when the activity is already finishing, for example after
                    // refreshOrFinish handed over during onCreate.
                    if (AntivirusResultActivity.this.isFinishing()) break;
                    AntivirusResultActivity.rebuildItemsFor(AntivirusResultActivity.this);
                    AntivirusResultActivity.this.updateAdapter(AntivirusResultActivity.this.items);
                }
            }
        }
    };
    public final AppResultItem.ScanResultItemListener itemCallback = new AppResultItem.ScanResultItemListener(){
        public View itemView;
    };
    public final ResultCard.CardListener legacyCallback = new ResultCard.CardListener(){};
    public String reportPageId = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public boolean actionTaken = false;
    public boolean interAdPending;
    public final ResultItem.Action summaryCallback = new ResultItem.Action(){};

    /**
     * Returns the value it stores so callers can use the assignment as an expression. setBusy
     * follows the same pattern.
     */
    public static boolean setActionTaken(AntivirusResultActivity antivirusResultActivity, boolean value) {
        antivirusResultActivity.actionTaken = value;
        return value;
    }

    public static void processQueueFor(AntivirusResultActivity antivirusResultActivity) {
        antivirusResultActivity.processQueue();
    }

    public static void rebuildItemsFor(AntivirusResultActivity antivirusResultActivity) {
        antivirusResultActivity.buildItems();
    }

    /**
     * Returns the size of section 1, 2 or 3. Any other type, or section 1 before scanResult
     * exists, gives 0.
     */
    public static int getCountForType(AntivirusResultActivity antivirusResultActivity, int type) {
        int count = 0;
        if (type == 1) {
            ResultData resultData = antivirusResultActivity.scanResult;
            if (resultData != null) {
                List<AppResultItem> allItems = resultData.allItems;
                if (allItems != null) {
                    count = allItems.size();
                }
            }
        } else if (type == 2) {
            count = antivirusResultActivity.typeTwoItems.size();
        } else if (type == 3) {
            count = antivirusResultActivity.typeThreeItems.size();
        }
        return count;
    }

    public static int getTotalCountFor(AntivirusResultActivity antivirusResultActivity) {
        return antivirusResultActivity.getTotalCount();
    }

    /**
     * Only calls removeEntry; it does not post a queue message itself.
     */
    public static void triggerProcessQueue(AntivirusResultActivity antivirusResultActivity, CardItem resultItem) {
        antivirusResultActivity.removeEntry(resultItem);
    }

    public static boolean setBusy(AntivirusResultActivity antivirusResultActivity, boolean value) {
        antivirusResultActivity.busy = value;
        return value;
    }

    /**
     * Android requires NEW_TASK when starting an activity from a non-activity context. The item
     * kind travels as its ordinal, which onCreate and refreshOrFinish turn back into a kind with
     * fromIndex.
     */
    public static void launch(Context context, ModuleRegistry.ItemKind itemKind, Bundle bundle) {
        Intent intent = new Intent(context, AntivirusResultActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), itemKind.ordinal());
        context.startActivity(intent);
    }

    /**
     * Removes the card from its section and from items, drops the section header once the section
     * is empty, then lets refreshOrFinish refresh or close the page. A null item does nothing.
     */
    public final void removeEntry(CardItem item) {
        if (item != null) {
            switch (item.getType()) {
                case 1: {
                    final AppResultItem scanResultItem = (AppResultItem)item;
                    // The IgnoreTask for the app goes through TaskUtils.submit. The list updates
                    // below do not wait for it.
                    TaskUtils.submit(new Callable<Object>(){

                        @Override
                        public Object call() throws Exception {
                            AppInfo appInfo = scanResultItem.appInfo;
                            TaskContext contextHolder = IgnoreStore.contextHolder;
                            TaskUtils.run(new IgnoreTask(contextHolder, appInfo));
                            return null;
                        }
                    });
                    if (this.scanResult != null) {
                        this.scanResult.removeItem(scanResultItem);
                        // The app header goes when no app entries remain, including the case where
                        // removeItem leaves allItems null.
                        if (this.scanResult.allItems == null || this.scanResult.allItems.isEmpty()) {
                            this.removeItemIndex(this.headerItem);
                        }
                    }
                    break;
                }
                case 2: {
                    this.typeTwoItems.remove(item);
                    if (this.typeTwoItems.size() == 0) {
                        this.removeItemIndex(this.secondHeader);
                    }
                    // Queues a second summary refresh 500 ms later, in addition to the immediate
                    // one that refreshOrFinish posts at the end of this method.
                    if (this.handler != null) {
                        Message message = new Message();
                        message.what = 1;
                        this.handler.sendMessageDelayed(message, 500L);
                    }
                    break;
                }
                case 3: {
                    this.typeThreeItems.remove(item);
                    if (this.typeThreeItems.size() == 0) {
                        this.removeItemIndex(this.thirdHeader);
                    }
                    if (item instanceof app.result.card.CardItem) {
                        // Clears the advice reference so later code does not hold on to a removed
                        // card.
                        this.promoItem = null;
                    }
                    if (this.handler != null) {
                        Message message = new Message();
                        message.what = 1;
                        this.handler.sendMessageDelayed(message, 500L);
                    }
                    break;
                }
                // Type 4 cards are kept in typeTwoItems as well, so removing one can empty section
                // 2 and drop its header. No delayed refresh is posted for this type.
                case 4: {
                    this.typeTwoItems.remove(item);
                    if (this.typeTwoItems.size() == 0) {
                        this.removeItemIndex(this.secondHeader);
                    }
                }
            }
            // The card itself leaves items for every type, including types that no case matches.
            this.removeItemIndex(item);
            this.refreshOrFinish();
        }
    }

    // Only the summary is left: hand over to the next module and close
    public final void refreshOrFinish() {
        // For example, removing the only card of the only section drops both the card and its
        // header, leaving [summary], so the next page opens.
        if (this.items != null && this.items.size() == 1 && !this.items.isEmpty() && this.items.get(0) instanceof ResultItem) {
            if (!this.finishing) {
                Bundle bundle = this.getIntent().getExtras() != null ? this.getIntent().getExtras() : null;
                // Reads the item kind under the same key that launch wrote, defaulting to index 0,
                // and passes the first-build count recorded in initialCount.
                ModuleRegistry.getInstance().openPage(this, this.initialCount, ModuleRegistry.ItemKind.fromIndex(this.getIntent().getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)), bundle);
                this.finishing = true;
                this.finish();
            }
            return;
        }
        // Entries remain, so message 1 updates the summary and the adapter.
        if (this.handler != null) {
            Message message = new Message();
            message.what = 1;
            this.handler.sendMessage(message);
        }
    }

    /**
     * Logs events that depend on reportSource, then starts AntivirusFullScanActivity with the last
     * module id. When that id is empty, it uses a fallback string instead. This activity then
     * finishes.
     */
    public final void openFullScan() {
        Intent intent;
        String string;
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(this.reportSource)) {
            string = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            EventReporter.logThreeStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            String tag = PlatformConfig.buildTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            EventReporter.logSevenOptional(string, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        } else {
            string = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            EventReporter.logThreeStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        }
        EventReporter.logThreeStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        String lastId = ModuleRegistry.getInstance().getLastId();
        intent = AntivirusFullScanActivity.createIntent(this, TextUtils.isEmpty(lastId) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : lastId, string);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Returns the index the item had before removal, or -1 when it is absent. For example, a null
     * header not present in the list gives -1, and the list is left unchanged.
     */
    public final int removeItemIndex(CardItem item) {
        ArrayList<CardItem> items = this.items;
        int indexOf;
        if (items != null && items.contains(item)) {
            indexOf = this.items.indexOf(item);
            this.items.remove(item);
        } else {
            indexOf = -1;
        }
        return indexOf;
    }

    /**
     * The first call creates the adapter around the given list. Later calls replace the adapter's
     * contents and notify it.
     */
    public void updateAdapter(List<CardItem> list) {
        if (this.adapter == null) {
            this.adapter = new ResultAdapter(this, list);
            this.recyclerView.setAdapter(this.adapter);
        } else {
            this.adapter.items.clear();
            this.adapter.items.addAll(list);
            this.adapter.notifyDataSetChanged();
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.refreshOnResume = true;
    }

    @Override
    public void onBackPressed() {
        // The back event is logged after super.onBackPressed has already started finishing the
        // activity.
        super.onBackPressed();
        String string = this.reportPageId;
        EventReporter.logThreeStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), string, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton: {
                String string = this.reportSource;
                if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(string)) {
                    EventReporter.logThreeStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                } else {
                    EventReporter.logThreeStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                }
                this.onBackPressed();
                break;
            }
            case R.id.settingsButton: {
                String string = this.reportSource;
                if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(string)) {
                    EventReporter.logThreeStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                } else {
                    EventReporter.logThreeStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                }
                String invoke = PlatformConfig.buildTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                EventReporter.logSevenOptional(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), invoke, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                this.startActivity(new Intent(this, AntiVirusSettingsActivity.class));
                EventReporter.logThreeStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                break;
            }
            // The filter task starts only when no run is in progress. The ScanManager count is
            // reset to 0 on every tap, even while busy.
            case R.id.bottomButton: {
                EventReporter.logThreeStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                if (!this.busy) {
                    String string = this.reportSource;
                    if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(string)) {
                        EventReporter.logThreeStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                    } else {
                        EventReporter.logThreeStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                    }
                    this.busy = true;
                    TaskUtils.run(new ResultFilterTask(this));
                }
                ScanManager.Holder.INSTANCE.setCount(0);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activityAntivirusResult);
        // Styles the status bar before the views are wired.
        this.setLightStatusBar(true);
        this.setStatusBarColor(this.getResources().getColor(R.color.statusBarColor));
        EventReporter.logThreeOptional(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.applicationContext = this.getApplicationContext();
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // scanTaskId and reportSource come from the launch extras. Without extras they
                // stay null, and the setMode call below then receives null.
                this.scanTaskId = this.getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                this.reportSource = extras.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // Updates the shared scanType. The ALTERNATE kind also switches reportPageId,
                // which onStart and onBackPressed use when reporting.
                if ((scanType = ModuleRegistry.ItemKind.fromIndex(extras.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0))) == ModuleRegistry.ItemKind.ALTERNATE) {
                    this.reportPageId = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
            }
        }
        String string = this.reportSource;
        // The mode flag is true only when reportSource equals the string from StringDecryptor. A
        // null source gives false.
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(string)) {
            ModuleRegistry.getInstance().setMode(true, this.scanTaskId);
        } else {
            ModuleRegistry.getInstance().setMode(false, this.scanTaskId);
        }
        this.contentView = this.findViewById(R.id.contentView);
        View backButton = this.findViewById(R.id.backButton);
        TextView textView = (TextView)this.findViewById(R.id.titleTextView);
        textView.setText(R.string.resultTitle);
        ImageView settingsButton = (ImageView)this.findViewById(R.id.settingsButton);
        settingsButton.setVisibility(View.VISIBLE);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.recyclerView);
        this.bottomButton = (TextView)this.findViewById(R.id.bottomButton);
        ((LinearLayout)this.findViewById(R.id.rootLayout)).setBackgroundColor(this.getResources().getColor(R.color.statusBarColor));
        backButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        this.bottomButton.setOnClickListener(this);
        this.recyclerView.setLayoutManager(new StableLinearLayoutManager(this));
        // Removal animations last 375 ms and are driven by ResultRemoveListener, which gets a
        // reference to this activity.
        RecyclerView.ItemAnimator animator = new ResultRemoveListener(this);
        animator.setRemoveDuration(375L);
        this.recyclerView.setItemAnimator(animator);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this.getApplicationContext(), R.anim.itemLayoutAnim);
        this.recyclerView.setLayoutAnimation(controller);
        // Registered only once per instance. A registration failure is ignored, and onDestroy's
        // unregister then fails inside its own try block.
        if (this.receiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            filter.addDataScheme(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            PackageRemovedReceiver packageReceiver = (PackageRemovedReceiver)(this.receiver = new PackageRemovedReceiver(this));
            try {
                this.registerReceiver(packageReceiver, filter);
            } catch (Exception e) {
            }
        }
        // The first build is posted rather than run inline, so it happens after onCreate returns,
        // on the main looper.
        this.handler.obtainMessage(3).sendToTarget();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.receiver != null) {
            try {
                this.unregisterReceiver(this.receiver);
            } catch (Exception e) {
            }
        }
        // Drops pending refresh, queue and build messages so none of them touch the activity after
        // it is destroyed.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Either rebuilds everything after an activity result or advances the queue. Advancing the
        // queue is how app entries continue once the started activity or the dialog returns
        // control.
        if (this.refreshOnResume) {
            this.refreshOnResume = false;
            this.buildItems();
        } else {
            this.processQueue();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        String string = this.reportPageId;
        // Starts page timing under reportPageId, which onCreate may have switched for the
        // ALTERNATE kind.
        this.startTiming(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), string, null);
    }

    /**
     * Posting while the queue is empty is harmless: message 2 checks for an empty queue first.
     */
    public final void processQueue() {
        if (this.handler != null) {
            this.handler.sendEmptyMessage(2);
        }
    }

    /**
     * Counts cards only; the summary and the headers are left out. For example, 2 apps, 1
     * section-2 card and 1 advice card give 4.
     */
    public final int getTotalCount() {
        int count = 0;
        if (this.scanResult != null && this.scanResult.allItems != null) {
            count += this.scanResult.allItems.size();
        }
        count += this.typeTwoItems.size();
        count += this.typeThreeItems.size();
        return count;
    }

    /**
     * Builds every list in locals and commits them to the fields only at the end, so a partly
     * built state is never shown. It then records names, refreshes or closes, and captures the
     * first count.
     */
    public final void buildItems() {
        ArrayList<CardItem> temp = new ArrayList<CardItem>();
        AppResultItem.ScanResultItemListener scanResultItemListener = this.itemCallback;
        ResultData resultData = new ResultData();
        ArrayList<AppResultItem> allItems = new ArrayList<AppResultItem>();
        ArrayList<AppInfo> bizItems = (ArrayList) IgnoreStore.getIgnored();
        if (!bizItems.isEmpty()) {
            ArrayList<AppResultItem> threatItems = new ArrayList<AppResultItem>();
            ArrayList<AppResultItem> otherItems = new ArrayList<AppResultItem>();

            // Null entries are skipped. Type 1 goes to threatItems and type 2 to otherItems. Every
            // non-null entry is also added to allItems, including entries of other types.
            for (AppInfo appInfo : bizItems) {
                if (appInfo == null) continue;
                AppResultItem resultItem = new AppResultItem();
                resultItem.listener = scanResultItemListener;
                resultItem.appInfo = appInfo;
                switch (appInfo.type) {
                    case 1: {
                        threatItems.add(resultItem);
                        break;
                    }
                    case 2: {
                        otherItems.add(resultItem);
                    }
                }
                allItems.add(resultItem);
            }
            // The threat and other lists are stored only when non-empty; otherwise their fields
            // keep the ResultData defaults.
            if (!threatItems.isEmpty()) {
                resultData.threatItems = threatItems;
            }
            if (!otherItems.isEmpty()) {
                resultData.otherItems = otherItems;
            }
        }
        resultData.allItems = allItems;
        ResultItem.Action summaryAction = this.summaryCallback;
        ResultItem summary = new ResultItem();
        summary.action = summaryAction;
        summary.kind = scanType;
        this.summaryItem = summary;
        temp.add(summary);
        ArrayList<AppResultItem> scanItems = new ArrayList<AppResultItem>();
        if (resultData.allItems != null && !resultData.allItems.isEmpty()) {
            scanItems.addAll(resultData.allItems);
        }
        CountItem firstHeader;
        // The app header and app entries are added only when at least one app exists. Otherwise
        // headerItem ends up null.
        if (!scanItems.isEmpty()) {
            firstHeader = new CountItem(1);
            firstHeader.listener = this.headerCallback;
            temp.add(firstHeader);
            temp.addAll(scanItems);
        } else {
            firstHeader = null;
        }
        ArrayList<CardItem> cardItems = new ArrayList<CardItem>();
        // Section 2 holds at most one ResultCard, labelled by IgnoreStore, and only when
        // IgnoreStore reports a value for this context.
        if (IgnoreStore.hasIgnored(this.applicationContext)) {
            ResultCard promoItemDialog = new ResultCard();
            promoItemDialog.label = IgnoreStore.getIgnoreLabel(this.applicationContext);
            promoItemDialog.callback = this.legacyCallback;
            cardItems.add(promoItemDialog);
        }
        CountItem cardHeader;
        if (!cardItems.isEmpty()) {
            cardHeader = new CountItem(2);
            cardHeader.listener = this.headerCallback;
            temp.add(cardHeader);
            temp.addAll(cardItems);
        } else {
            cardHeader = null;
        }
        ArrayList<CardItem> adviceItems = new ArrayList<CardItem>();
        // The advice card is recreated on each build when shouldShowSafetyAdvice allows it.
        // Otherwise promoItem becomes null.
        this.promoItem = AntivirusUtils.shouldShowSafetyAdvice(this.applicationContext) ? new app.result.card.CardItem() : null;
        if (this.promoItem != null) {
            this.promoItem.data = new ResultAdapterCallback(this);
            adviceItems.add(this.promoItem);
        }
        CountItem adviceHeader = null;
        if (!adviceItems.isEmpty()) {
            adviceHeader = new CountItem(3);
            adviceHeader.listener = this.headerCallback;
            temp.add(adviceHeader);
            temp.addAll(adviceItems);
        }
        this.scanResult = resultData;
        this.headerItem = firstHeader;
        this.secondHeader = cardHeader;
        this.thirdHeader = adviceHeader;
        // The section lists are cleared before being refilled, so a rebuild never duplicates
        // cards.
        this.typeTwoItems.clear();
        this.typeTwoItems.addAll(cardItems);
        this.typeThreeItems.clear();
        this.typeThreeItems.addAll(adviceItems);
        this.items.clear();
        this.items.addAll(temp);
        Set<String> names = this.threatNames;
        HashSet<String> collected = new HashSet<String>();
        int n = 0;
        // Virus apps are keyed by package name, and other apps by path. The advice card adds one
        // fixed string, so it counts once however many times the list is rebuilt.
        while (n < temp.size()) {
            CardItem entry = temp.get(n);
            if (entry != null) {
                if (entry instanceof AppResultItem) {
                    AppResultItem resultItem = (AppResultItem)entry;
                    AppInfo appInfo = resultItem.appInfo;
                    if (appInfo != null) {
                        if (appInfo.isVirusApp()) {
                            collected.add(resultItem.appInfo.packageName);
                        } else {
                            collected.add(resultItem.appInfo.path);
                        }
                    }
                } else if (entry instanceof app.result.card.CardItem) {
                    collected.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            ++n;
        }
        names.addAll(collected);
        // When every section is empty, items is just [summary], so the page hands over and
        // finishes right after the first build.
        this.refreshOrFinish();
        if (!this.countRecorded) {
            // Taken after the fields are committed, so it equals getTotalCount of the first build,
            // e.g. 4 in the example above.
            this.initialCount = this.getTotalCount();
            this.countRecorded = true;
        }
    }

    @Override
    public String getPageName() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
