/*
 * Runs the fast-scan screen and uses one main-looper Handler as its state machine. onCreate builds
 * six status rows in a RecyclerView, posts the scan animation task and, 50 ms later, the start
 * message. Starting records the start time, runs the counter animation and the info-text loop,
 * schedules helper tasks and registers a listener with the shared ScanManager. Scan callbacks go
 * through showResults, which adds to threatCount, sends an analytics event and posts the result
 * message. That message holds the screen for at least 5 seconds after start, then finishes the row
 * and counter animations and schedules the completion tasks. openInfoPage chooses the results
 * screen and finishes the activity.
 */
package com.ralrobex.av;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.av.ui.view.AnimScanView;
import com.ralrobex.av.ui.view.AutoGrowthTextView;

import antivirus.fullscan.ActiveTextUpdater;
import antivirus.fullscan.IdleTextUpdater;
import app.callback.ScanCallback;
import app.scan.task2.FastScanCompleteTask;
import app.scan.task2.FastScanTickTask;
import app.scan.task2.FastScanAnimTask;
import app.scan.task2.FastScanProgressTask;
import app.scan.task2.FastScanRefreshTask;
import app.scan.task2.FastScanResetTask;
import app.scan.task2.FastScanStartTask;
import app.scan.task2.FastScanUpdateTask;
import app.model.AppInfo;
import app.antivirus.resultlist.StatusItem;
import app.antivirus.resultlist.StatusViewHolderFactory;
import app.service.ScanManager;
import app.util2.AntivirusUtils;

import core.module.registry.ModuleRegistry;
import sdk.helper.common.util.EventReporter;
import app.core.common.util.FontLoader;
import app.core.common.util.Timestamp;
import core.base.ui.common.activity.ReportActivity;
import app.core.common.ui.base.adapter.Item;
import app.core.common.ui.base.adapter.ItemAdapter;

import app.ui.splash.progress.StringDecryptor;

import app.core.common.util.AppContext;
import sdk.stats.core.Analytics;
import sdk.stats.core.event.record.impl.AnalyticsEvent;
import app.prefs.remote.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速扫描页面活动
 * 负责展示快速扫描过程、管理扫描动画、UI更新和结果显示
 */
public class AntiVirusFastScanActivity extends ReportActivity implements View.OnClickListener {

    // 传递参数的Bundle
    public Bundle mExtras;

    // 各类型威胁的状态项
    public StatusItem memoryItem, appItem, systemItem, fileItem, miscItem, privacyItem;

    // 用于刷新列表的adapter
    public ItemAdapter itemAdapter;

    // RecyclerView用于展示扫描状态项
    public RecyclerView recyclerView;

    // 扫描UI列表数据
    public final List<Item> mList = new ArrayList<>();

    // 扫描动画信息文本
    public final String[] mAnimInfo = {
    };
    // 页面当前状态
    public int currentState;
    // 扫描来源ID
    public String mSrcId;
    // 扫描任务ID
    public String mTaskId = "";
    // 阶段控制
    public int stage = -1;
    // 提示信息文本
    public TextView infoText;

    // 威胁数量
    public int threatCount;
    // 返回键提示
    public Toast mToast;
    // 是否扫描完成标志
    public boolean isScanComplete;
    // 是否已启动扫描
    public boolean started = false;
    // 当前动画帧索引
    public int animIndex = 0; // 动画信息数组的索引
    // 页面开始扫描时间
    public long pageStartTime = 0L;

    // 是否请求停止页面
    public boolean stopRequested = false;
    // 页面是否已销毁
    public boolean pageDestroyed = false;
    // 是否结果已经出来
    public boolean isResultReady = false;
    // 扫描动画视图
    public AnimScanView scanView = null;
    // 自增威胁数量
    public AutoGrowthTextView autoGrowth = null;

    /**
     * Message codes for mainHandler. Only their distinctness within this handler matters.
     */
    private static final int MSG_START = 3; // 开始快速扫描
    private static final int MSG_TEST = 2; // 扫描结果已返回
    private static final int MSG_DELAY_OPEN = 105; // 延迟打开结果页
    private static final int MSG_OPENINFO = 106; // 结果加载完成
    private static final int MSG_CLOSERESULT = 107; // 关闭挡板
    private static final int MSG_INFO = 108; // 信息提示文本

    /*
     * 消息处理
     */
    // 整个页面的消息均有这个统一处理
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so every branch, and every task posted through this handler,
        // touches views on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    // The started flag makes MSG_START one-shot, so a repeated start message does
                    // nothing.
                    if (!started) {
                        started = true;
                        // 记录扫描开始时间
                        pageStartTime = System.currentTimeMillis();
                        // The task id ends with the current millisecond time, so each start gets
                        // its own id. showResults attaches it to the analytics event.
                        mTaskId = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
                        isResultReady = false;
                        // The tick task runs 1.5 s after start, independent of the scan callbacks.
                        mainHandler.postDelayed(new FastScanTickTask(AntiVirusFastScanActivity.this), 1500L);

                        // 初始化时长统计
                        startTiming(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), mSrcId);

                        // 开始数字增长动画
                        autoGrowth.currentValue = autoGrowth.startValue;
                        int startValue = autoGrowth.currentValue;
                        // The growth animator is built only when none exists. It runs from
                        // startValue to targetValue over maxDuration and decelerates, so the
                        // counter slows as it nears the target.
                        if (autoGrowth.growthAnimator == null) {
                            autoGrowth.growthAnimator = ValueAnimator.ofInt(startValue, autoGrowth.targetValue);
                            autoGrowth.growthAnimator.setDuration(autoGrowth.maxDuration);
                            autoGrowth.growthAnimator.setInterpolator(new DecelerateInterpolator());
                            autoGrowth.growthAnimator.addUpdateListener(new IdleTextUpdater(autoGrowth));
                            autoGrowth.growthAnimator.start();
                        }

                        // Starts the MSG_INFO loop, which re-posts itself for the life of the
                        // page.
                        Message message = new Message();
                        message.what = MSG_INFO;
                        mainHandler.sendMessage(message);

                        // Both delays count from the start message: the reset runs at 500 ms and
                        // the progress task at 1200 ms.
                        mainHandler.postDelayed(new FastScanResetTask(AntiVirusFastScanActivity.this), 500L);
                        mainHandler.postDelayed(new FastScanProgressTask(AntiVirusFastScanActivity.this), 1200L);

                        // 注册监听
                        ScanManager.Holder.INSTANCE.addScanListener(mScanListener, true);
                        // The listener is registered first, then the source id from the intent is
                        // handed to the module registry.
                        ModuleRegistry.getInstance().setSource(mSrcId);
                    }
                    break;

                // Sent by showResults whenever results arrive. The branch keeps the scan screen
                // visible for at least 5 seconds after pageStartTime.
                case MSG_TEST:
                    long currentTime = System.currentTimeMillis();
                    long elapsedTime = currentTime - pageStartTime;
                    // 检查是否达到最小显示时长
                    if (elapsedTime < 5000L) {
                        // 重新发送延迟消息
                        Message delayMsg = new Message();
                        delayMsg.what = MSG_TEST;
                        // Re-posts itself for the remaining time. For example, results at 1800 ms
                        // give elapsed 1800, so the message comes back after 3200 ms and passes at
                        // about 5000 ms.
                        mainHandler.sendMessageDelayed(delayMsg, 5000L - elapsedTime);
                        return;
                    }

                    // stage below 2 means the rows are not final yet. The memory, app and file
                    // rows move to style 1, and stage becomes 2 so a later MSG_TEST skips this
                    // block. The system, misc and privacy rows are left as they are.
                    if (stage < 2) {
                        memoryItem.style = 1;
                        appItem.style = 1;
                        fileItem.style = 1;
                        itemAdapter.notifyDataSetChanged(); // 只刷新数据，不再重新设置适配器
                        stage = 2;
                        if (recyclerView != null) {
                            // Position 4 is the fifth entry of mList in insertion order, which is
                            // miscItem.
                            recyclerView.scrollToPosition(4);
                        }
                    }
                    isScanComplete = true;

                    // 数字增长收尾动画
                    autoGrowth.running = true;
                    int currentValue = autoGrowth.currentValue;
                    int endValue = autoGrowth.targetValue;
                    // The closing animator is created only if the counter is still short of its
                    // target and has not been created before. For example, current 40 and target
                    // 100 animate 40 to 100 over 600 ms.
                    if (currentValue < endValue && autoGrowth.fadeAnimator == null) {
                        autoGrowth.fadeAnimator = ValueAnimator.ofInt(currentValue, endValue);
                        autoGrowth.fadeAnimator.setDuration(600L);
                        autoGrowth.fadeAnimator.setInterpolator(new DecelerateInterpolator());
                        autoGrowth.fadeAnimator.addUpdateListener(new ActiveTextUpdater(autoGrowth));
                        autoGrowth.fadeAnimator.start();
                    }

                    // The start and refresh tasks run at 200 ms and 400 ms. The complete task at
                    // 600 ms lines up with the end of the 600 ms counter animation.
                    mainHandler.postDelayed(new FastScanStartTask(AntiVirusFastScanActivity.this), 200L);
                    mainHandler.postDelayed(new FastScanRefreshTask(AntiVirusFastScanActivity.this), 400L);

                    mainHandler.postDelayed(new FastScanCompleteTask(AntiVirusFastScanActivity.this), 600L);
                    break;

                // MSG_DELAY_OPEN waits 1 s and sends MSG_CLOSERESULT. That sends MSG_OPENINFO at
                // once, so the result page opens about one second after MSG_DELAY_OPEN.
                case MSG_DELAY_OPEN:
                    Message closeMessage = new Message();
                    closeMessage.what = MSG_CLOSERESULT;
                    mainHandler.sendMessageDelayed(closeMessage, 1000L);
                    break;

                case MSG_CLOSERESULT:
                    // 继续打开结果页
                    Message openMessage = new Message();
                    openMessage.what = MSG_OPENINFO;
                    mainHandler.sendMessage(openMessage);
                    break;

                case MSG_OPENINFO:
                    openInfoPage(AntiVirusFastScanActivity.this);
                    break;

                case MSG_INFO:
                    // Cycles through mAnimInfo. With n entries the index runs 0 to n-1 and then
                    // wraps back to 0.
                    String infoTmp = mAnimInfo[animIndex];
                    animIndex++;
                    if (animIndex >= mAnimInfo.length) {
                        animIndex = 0;
                    }
                    if (infoText != null) {
                        infoText.setText(getString(R.string.scanMessageFormat, infoTmp));
                    }

                    Message infoMessage = new Message();
                    infoMessage.what = MSG_INFO;
                    // Re-schedules every 200 ms. Only the removeCallbacksAndMessages call in
                    // onDestroy ends the loop.
                    mainHandler.sendMessageDelayed(infoMessage, 200L);
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * 打开结果页面
     */
    public static void openInfoPage(AntiVirusFastScanActivity activity) {
        // Skipped once the activity is finishing, so a second open message after finish() launches
        // nothing.
        if (!activity.isFinishing()) {

            // mExtras comes from the intent and is null when the intent had no extras. It is
            // created here so the puts below succeed.
            if (activity.mExtras == null) {
                activity.mExtras = new Bundle();
            }
            activity.mExtras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            activity.mExtras.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), activity.mSrcId);

            // threatCount only grows from 0, so the else branch covers exactly zero threats and
            // lets the module registry open its own page with that count.
            if (activity.threatCount > 0) {
                AntivirusResultActivity.launch(activity,
                        ModuleRegistry.ItemKind.fastScan, activity.mExtras);// 开启威胁结果页
            } else {
                // 无威胁时由模块打开结果页
                ModuleRegistry.getInstance().openPage(activity, activity.threatCount, ModuleRegistry.ItemKind.fastScan, activity.mExtras);
            }

            // Finishes after either page is launched, so this scan screen is not left on the back
            // stack.
            activity.finish();

        }
    }

    /**
     * Errors are ignored. Both completion and incremental updates call showResults with a label.
     * The finished callback passes an empty list, so only the safety-advice check can add to the
     * count.
     */
    public final ScanCallback mScanListener = new ScanCallback() {
        @Override
        public void onScanError(String error) {
        }

        @Override
        public void onScanFinished() {
            showResults(AntiVirusFastScanActivity.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new ArrayList<>());
        }

        @Override
        public void updateResults(ArrayList<AppInfo> results) {
            showResults(AntiVirusFastScanActivity.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), results);
        }
    };

    /**
     * Returns the value it stored, so a caller can set and test in one expression.
     */
    public static boolean setStopRequested(AntiVirusFastScanActivity activity, boolean stopRequested) {
        activity.stopRequested = stopRequested;
        return stopRequested;
    }

    /**
     * Each extra is added only when its string is non-empty, so a null or empty id leaves that
     * extra absent.
     */
    public static Intent createIntent(final Context context, final String fromID, final String taskid) {
        final Intent intent = new Intent
                (
                );
        if (!TextUtils.isEmpty(fromID)) {
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fromID);
        }
        if (!TextUtils.isEmpty(taskid)) {
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), taskid);
        }

        intent.setClass(context, AntiVirusFastScanActivity.class);
        // 非Activity的context启动时需要NEW_TASK标志
        if (!(context instanceof Activity)) {
            // Android requires NEW_TASK to start an activity from a context that is not an
            // activity, such as a service or the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static int incrementStage(AntiVirusFastScanActivity activity) {
        // Post-increment returns the old value. From the initial -1 it returns -1 and leaves stage
        // at 0.
        return activity.stage++;
    }

    /**
     * Same pattern as setStopRequested: stores the flag and returns it.
     */
    public static boolean setScanComplete(AntiVirusFastScanActivity activity, boolean isScanComplete) {
        activity.isScanComplete = isScanComplete;
        return isScanComplete;
    }

    /**
     * threatCount accumulates across calls rather than being reset. Safety advice adds one and
     * each result adds one, so safety advice plus 3 results takes a count of 0 to 4.
     */
    public static void showResults(AntiVirusFastScanActivity activity, String method, final List<AppInfo> result) {

        activity.isResultReady = true;

        // 需要显示安全建议时计为一项威胁
        boolean mustSafety = AntivirusUtils.shouldShowSafetyAdvice(activity);
        if (mustSafety) {
            ++activity.threatCount;
        }

        // 检查病毒结果数量
        if (result.size() > 0) {
            // An empty list adds nothing.
            activity.threatCount += result.size();
        }

        if (activity.threatCount > 0) {
            // Moves the state to 2 only from 0, as setScanState allows. The UI update is then
            // posted to the main handler.
            activity.setScanState(2);
            // 切换到主线程处理
            activity.mainHandler.post(new FastScanUpdateTask(activity));
        }

        // Publishes the running total to the shared ScanManager after every call.
        ScanManager.Holder.INSTANCE.setCount(activity.threatCount);

        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        AnalyticsEvent event = Analytics.getInstance().createEvent();
        event.setTaskId(activity.mTaskId);
        // The event carries the current mTaskId, so events from one scan share an id.
        event.sendEvent(67240565, bundle);

        // Sent without delay. The MSG_TEST branch enforces the 5 second minimum itself.
        Message message = new Message();
        message.what = MSG_TEST;
        activity.mainHandler.sendMessage(message);
    }

    /**
     * Transitions: 1 is accepted from 0 or 2, and 2 only from 0. Any other value is ignored. Once
     * the state is 1 it stays 1, so 0 to 2 to 1 works but a later 2 is dropped.
     */
    public final void setScanState(int state) {
        switch (state) {
            case 1:
                if (currentState == 0 || currentState == 2) {
                    currentState = 1;
                }
                break;
            case 2:
                if (currentState == 0) {
                    currentState = 2;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the scan screen. The centred toast is created
        // on first use and reused after that.
        if (mToast == null) {
            mToast = Toast.makeText(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.show();
    }

    @Override
    public void onClick(View view) {
        // The cancel button logs an event and then acts like back, showing only the toast.
        // onCreate hides the button with GONE.
        if (view.getId() == R.id.cancelButton) {
            EventReporter.logThreeStrings(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean paramBoolean = false;
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as -1. Only the value 1 triggers the preference write below.
            int i = intent.getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
            if (i == 1) {
                paramBoolean = true;
            }
            if (paramBoolean) {
                PrefsHelper.putInt(getApplicationContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
            }
            // May be null. openInfoPage creates the bundle later if needed.
            mExtras = intent.getExtras();
        }
        // Every findViewById result below is used without a null check, so the layout must contain
        // each of these ids.
        setContentView(R.layout.activityRtp);
        setLightStatusBar(true);
        setStatusBarColor(getResources().getColor(R.color.scanBackground));

        // 设置根布局背景色
        LinearLayout rootLayout = findViewById(R.id.rootLayout);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.scanBackground));

        recyclerView = findViewById(R.id.recyclerView);

        scanView = findViewById(R.id.scanView);
        autoGrowth = findViewById(R.id.countText);
        Typeface font = FontLoader.INSTANCE.getTypeface();
        autoGrowth.setTypeface(font);
        // 设置标题栏
        TextView titleText = findViewById(R.id.titleTextView);
        titleText.setText(R.string.scanTitle);

        // 扫描状态文本
        infoText = findViewById(R.id.statusText);

        ImageView cancelButton = findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(this);
        // Hidden at start, so the click handler only runs if the button is shown elsewhere.
        cancelButton.setVisibility(View.GONE);

        // 添加状态项
        memoryItem = new StatusItem(1, 0);
        appItem = new StatusItem(2, 0);
        systemItem = new StatusItem(3, 0);
        fileItem = new StatusItem(4, 0);
        miscItem = new StatusItem(5, 0);
        privacyItem = new StatusItem(6, 0);

        // 将状态添加到List，后面会使用这里add好的list来生成Adapter
        mList.add(memoryItem);
        mList.add(appItem);
        mList.add(fileItem);
        mList.add(systemItem);
        mList.add(miscItem);
        mList.add(privacyItem);

        // 初始化rv适配器
        itemAdapter = new ItemAdapter(this, mList, new StatusViewHolderFactory());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(itemAdapter);

        // View.post runs the animation task on the UI thread once scanView is attached to a
        // window.
        scanView.post(new FastScanAnimTask(this));

        Intent getIntent = getIntent();
        // The source id is read before registration so the registry and MSG_START both see it.
        mSrcId = getIntent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ModuleRegistry.getInstance().register(this, mSrcId, mExtras);// 注册模块
        ModuleRegistry.getInstance().recordEvent(701);

        // 记录进入时间
        Context context = AppContext.INSTANCE.getContext();
        // Saves the entry time as a string in preferences through the application context.
        String now = Timestamp.INSTANCE.now();
        PrefsHelper.putString(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), now);

        Message message = new Message();
        message.what = MSG_START;
        // The 50 ms delay lets MSG_START run after onCreate returns, when the views and adapter
        // exist.
        mainHandler.sendMessageDelayed(message, 50L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mainHandler != null) {
            // Passing null drops every pending message and posted task. This stops the MSG_INFO
            // loop and any delayed open or completion step after the page is gone.
            mainHandler.removeCallbacksAndMessages(null);
        }

        // 停止扫描服务
        ScanManager scanManager = ScanManager.Holder.INSTANCE;
        // The service is stopped only when it is bound. stopRequested is set before stopScan, and
        // a RemoteException from a disconnected service is swallowed.
        if (ScanManager.bound) {
            try {
                scanManager.stopRequested = true;
                ScanManager.scanService.stopScan();
            } catch (RemoteException e) {
                // 服务已断开，忽略
            }
        }

        // pageDestroyed makes the animation clean-up run at most once, and clearAnimation on the
        // four scan icons stops any running view animations.
        if (!pageDestroyed) {
            pageDestroyed = true;
            // 停止扫描动画
            if (scanView != null) {
                scanView.scanIconTop.clearAnimation();
                scanView.scanIconMiddle.clearAnimation();
                scanView.scanIconBottom.clearAnimation();
                scanView.scanIconBase.clearAnimation();
            }
        }
    }

    @Override
    public String getDefaultPageId() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports the stop to the base class every time the page leaves the foreground, not only
        // on destroy.
        reportStop(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

}
