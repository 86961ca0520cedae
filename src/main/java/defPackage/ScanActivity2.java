/*
 * Drives a Wi-Fi scan screen through a small state machine held in state. refreshState looks for
 * an SSID and, when one is present, enters STATE_SCANNING and starts the idle sweep, hint,
 * rotation and wave animations. Tapping the scan button marks the work pending, records startTime,
 * switches to STATE_COMPLETED and hands this activity to DeviceScanner as its ResultCallback.
 * onItems sorts and groups the records through buildResult and posts a message three seconds
 * later. handleMessage then either shows the empty layout (STATE_SUSPEND) or, at least four
 * seconds after the tap, shows the grouped records through the inner adapter (STATE_DONE). All
 * delayed work goes through one main-thread handler, which onDestroy clears along with the
 * animations.
 */
package defPackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.tbu.stickyrecyclerview.CommonRecyclerView;

import app.core.common.ui.base.BaseActivity;
import app.monitor.core.TaskUtils;
import app.ui.splash.progress.StringDecryptor;
import talroto.tuebr.uebuebhtuebs.euebnbk.animation.CubicBezierInterpolator;
import talroto.tuebr.uebuebhtuebs.euebnbk.event.EventFactory;
import sdk.lan.core.net.scan.DeviceScanner;
import sdk.lan.core.net.scan.Record;
import sdk.lan.core.net.scan.ResultCallback;
import detector.common.base.feature.scan.ScanPage;
import sdk.lan.core.net.scan.ScanResponse;
import app.core.lib.detector.ui.StorageLogger;
import sdk.core.base.common.util.DeviceUtils;
import sdk.core.base.common.util.ToastUtil;
import detector.common.base.feature.util.report.Reporter;
import app.core.shared.services.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import trade.cleanup.matrices.cameradection.R;

public class ScanActivity2 extends BaseActivity implements View.OnClickListener, ResultCallback, Handler.Callback {
    /**
     * Message codes that onItems posts and handleMessage switches on; MSG_RESULT_EMPTY leads to
     * the empty layout and MSG_RESULT_MORE carries a ScanPage in Message.obj.
     */
    public static final int MSG_RESULT_EMPTY = 1;
    public static final int MSG_RESULT_MORE = 2;
    /**
     * Screen states kept in state: IDLE before a connected check, SCANNING once refreshState finds
     * an SSID, COMPLETED after the scan tap, SUSPEND for an empty result and DONE once showResult
     * runs; the numbers are not in flow order, since COMPLETED is 2 and SUSPEND is 3.
     */
    public static final int STATE_COMPLETED = 2;
    public static final int STATE_DONE = 4;
    public static final int STATE_IDLE = 0;
    public static final int STATE_SCANNING = 1;
    public static final int STATE_SUSPEND = 3;
    /**
     * Request code for the permission asked from the two detect buttons; its result opens
     * CameraGuideActivity when the first entry is granted.
     */
    private static final int RC_LOCATION = 12;
    /**
     * Request code for the permissions list asked in onCreate; its result calls refreshState
     * whether or not the permissions were granted.
     */
    private static final int RC_STORAGE = 10;
    /**
     * Every AnimatorSet started by the sweep, hint, wave and fade-in code is appended here so
     * cancelAnimations can cancel the running ones; sets waiting in a handler runnable are
     * appended only when they actually start.
     */
    public List<AnimatorSet> animators = new ArrayList<>();
    public ImageView completeDecor1;
    public ImageView completeDecor2;
    public ImageView completeIcon;
    public TextView detectButton;
    public TextView detectText;
    public RelativeLayout errorLayout;
    /**
     * Read from the launch intent in onCreate and forwarded with the launch and empty-result
     * events and to CameraGuideActivity; stays null if the intent lacks the extra.
     */
    public String extraValue;
    public ViewGroup footerGroup;
    public TextView footerText;
    /**
     * Created in onCreate with this activity as its callback, so posted messages reach
     * handleMessage and the delayed runnables run on the main thread.
     */
    public Handler handler;
    public ViewGroup headerGroup;
    public AnimatorSet hideAnimator;
    public ImageView hintImage;
    public TextView hintText;
    /**
     * Set by refreshState, true only when an SSID was found; the scan button starts a scan only
     * while it is true.
     */
    public boolean isAvailable;
    /**
     * True from the scan tap until handleMessage receives a result; while true, back and close
     * show a toast instead of leaving.
     */
    public boolean isPending = false;
    /**
     * Shared by every view routed to onClick, so a tap on any button blocks taps on all of them
     * for 500 ms.
     */
    public long lastClickTime = 0;
    public RelativeLayout loading_box;
    public ScrollView loading_scroll;
    public CommonRecyclerView mCommonRecyclerView;
    public ExpandableListView mExpandableListView;
    public TextView messageText;
    public ViewGroup overlayGroup;
    /**
     * Set by the MSG_RESULT_MORE branch of handleMessage; while it is null the adapter reports
     * zero groups.
     */
    public ScanPage result;
    public LottieAnimationView resultAnimView;
    public LinearLayout resultBox;
    public ImageView rotateImage;
    public TextView scanButton;
    public ImageView scanRotateImage;
    public AnimatorSet showAnimator;
    public int state;
    public ImageView statusIcon;
    public TextView statusText;
    public ImageView sweepImage;
    public ImageView waveImage1;
    public ImageView waveImage2;
    public ImageView waveImage3;
    public FrameLayout waveLayout;
    public LinearLayout wifiInfoLayout;
    public TextView wifiNameText;
    /**
     * Filled by an instance initializer with two names from StringDecryptor; hasAllPermissions
     * checks each one and onCreate requests them all under RC_STORAGE.
     */
    public final List<String> permissions = new ArrayList<String>() {
        {
            add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    };
    /**
     * Time of the latest scan tap; handleMessage measures its four-second minimum display delay
     * from it.
     */
    public long startTime = 0;


    /**
     * Builds the result list from result: getDisplayMode turns getTotal and getHasMore into a
     * mode, and group and child views are bound by that mode. A new view is inflated on every call
     * and the recycled view passed in is not reused. The observer methods are empty, so the list
     * picks up new data only through setAdapter in showResult.
     */
    public ExpandableListAdapter adapter = new ExpandableListAdapter() {
        @Override
        public int getGroupCount() {
            // Returning 0 while result is null means the list asks for no children or views then;
            // otherwise getTotal is treated as the number of groups.
            if (result == null) {
                return 0;
            }
            return result.getTotal();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // With two groups, group 0 lists getItemList and group 1 lists getAds; with any other
            // total, getHasMore picks which list feeds the group. Example: total 1 and hasMore
            // false gives getAds().size() children for group 0.
            if (result.getTotal() == 2) {
                if (groupPosition == 0) {
                    return result.getItemList().size();
                } else if (groupPosition == 1) {
                    return result.getAds().size();
                }
                return 0;
            } else {
                if (result.getHasMore()) {
                    return result.getItemList().size();
                } else {
                    return result.getAds().size();
                }
            }
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Rows are bound straight from result by position, so no group or child object is
            // handed out.
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
            // Inflates a fresh header with the application context each time and swaps the arrow
            // drawable on the expanded flag.
            View convertView = LayoutInflater.from(app.context.AppInfo.getContext())
                    .inflate(R.layout.hasnkkëe,  parent, false);
            TextView titleView = (TextView) convertView.findViewById(R.id.ëës);
            ImageView arrowView = (ImageView) convertView.findViewById(R.id.ërhëa);
            if (isExpanded) {
                arrowView.setBackgroundResource(R.drawable.ka);
            } else {
                arrowView.setBackgroundResource(R.drawable.ëëmhë);
            }
            // Mode 1 titles group 0 with getCount and group 1 with getOffset, mode 2 uses
            // getCount, and modes 0 and 3 keep the layout's own title text.
            if (getDisplayMode() == 0) {
            } else if (getDisplayMode() == 1) {
                if (groupPosition == 0) {
                    int count = result.getCount();
                    titleView.setText(getString(R.string.ërhëa, count));
                } else {
                    int offset = result.getOffset();
                    titleView.setText(getString(R.string.kmëmsës, offset));
                }
            } else if (getDisplayMode() == 2) {
                int count = result.getCount();
                titleView.setText(getString(R.string.ërhëa, count));
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
            View convertView = LayoutInflater.from(app.context.AppInfo.getContext())
                    .inflate(R.layout.astkketët, parent, false);
            // Mode 1 binds group 0 with bindSimpleChild and group 1 with bindDetailChild, mode 2
            // uses only the simple binder, mode 3 only the detail binder, and mode 0 returns the
            // row unbound.
            int displayMode = getDisplayMode();
            if (displayMode == 0) {
                return convertView;
            } else if (displayMode == 1) {
                if (groupPosition == 0) {
                    bindSimpleChild(convertView, childPosition);
                } else if (groupPosition == 1) {
                    bindDetailChild(convertView, childPosition);
                }
            } else if (displayMode == 2) {
                bindSimpleChild(convertView, childPosition);
            } else if (displayMode == 3) {
                bindDetailChild(convertView, childPosition);
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        // The adapter never notifies observers, so registration is ignored.
        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public void onGroupExpanded(int groupPosition) {

        }

        @Override
        public void onGroupCollapsed(int groupPosition) {

        }

        @Override
        public long getCombinedChildId(long groupId, long childId) {
            return 0;
        }

        @Override
        public long getCombinedGroupId(long groupId) {
            return 0;
        }

        /**
         * 获取当前展示模式
         * 0 不展示
         * 1 固定两组
         * 2 只展示第一组
         * 3 只展示第二组
         */
        public int getDisplayMode() {
            if (result == null) {
                return 0;
            }
            // Example: getTotal 1 with getHasMore true gives mode 2, so the single group shows
            // getItemList rows; any total other than 1 or 2 gives mode 0 and unbound rows.
            if (result.getTotal() == 2) {
                return 1;
            } else if (result.getTotal() == 1) {
                if (result.getHasMore()) {
                    return 2;
                } else {
                    return 3;
                }
            }
            return 0;
        }

        // Fills a row from getItemList at index, showing the URL when the list has entries and
        // hiding the URL view otherwise; the title, icon and a color from StringDecryptor are
        // fixed, and the name view is always hidden.
        public void bindSimpleChild(View view, int index) {
            ImageView iconView = view.findViewById(R.id.bmbhks);
            TextView titleText = view.findViewById(R.id.rëts);
            TextView urlText = view.findViewById(R.id.ëëëën);
            TextView nameText = view.findViewById(R.id.të);

            List<Record> list = result.getItemList();
            if (list == null || list.size() == 0) {
                urlText.setVisibility(View.GONE);

            } else {
                Record bean = list.get(index);
                String url = bean.getUrl();
                urlText.setText(url);
            }

            titleText.setText(R.string.rhbhkmëet);
            nameText.setVisibility(View.GONE);

            iconView.setBackgroundResource(R.drawable.hënëmes);

            int color = Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            urlText.setTextColor(color);
            titleText.setTextColor(color);
        }

        // Fills a row from getAds at index: the URL from the record, the file name from its
        // FirmInfo trimmed when non-empty (otherwise the layout text stays), and a title chosen
        // below.
        public void bindDetailChild(View view, int index) {
            ImageView iconView = view.findViewById(R.id.bmbhks);
            TextView titleText = view.findViewById(R.id.rëts);
            TextView urlText = view.findViewById(R.id.ëëëën);
            TextView nameText = view.findViewById(R.id.të);

            Record bean = result.getAds().get(index);
            nameText.setVisibility(View.VISIBLE);
            iconView.setBackgroundResource(R.drawable.rekekb);

            urlText.setText(bean.getUrl());
            ScanResponse.FirmInfo bean1 = bean.getGroup();
            String fileName = bean1.getFileName();
            if (!TextUtils.isEmpty(fileName)) {
                nameText.setText(fileName.trim());
            }
            String firmName = bean1.getFirmName();

            // Falls back to the trimmed record key when the firm name is empty; otherwise the
            // trimmed firm name goes through DeviceUtils.resolveMessage, so "  Cam " is passed as
            // "Cam".
            String title = TextUtils.isEmpty(firmName) ? bean.getKey().trim() : DeviceUtils.resolveMessage(firmName.trim());

            titleText.setText(title);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }
    };

    /**
     * Starts the screen with one extra whose key and value both come from StringDecryptor.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ScanActivity2.class);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        context.startActivity(intent);
    }

    /**
     * Looks up the views and wires click listeners to onClick; it must run after setContentView
     * and before refreshState, which writes to many of these fields.
     */
    public final void bindViews() {
        mCommonRecyclerView = findViewById(R.id.rsrrkn);
        findViewById(R.id.ënkm).setOnClickListener(this);
        findViewById(R.id.ëenssb).setOnClickListener(this);
        findViewById(R.id.nnban).setOnClickListener(this);
        detectButton = findViewById(R.id.ënrëab);
        detectButton.setOnClickListener(this);
        findViewById(R.id.mëkrbkr).setOnClickListener(this);
        findViewById(R.id.sëbëbëraë).setOnClickListener(this);
        // detectButton and detectText hold the same view, so showLoadedState restyles the detect
        // button itself.
        detectText = findViewById(R.id.ënrëab);
        headerGroup = findViewById(R.id.ëteëses);
        scanButton = findViewById(R.id.nnban);
        rotateImage = findViewById(R.id.tnmnns);
        wifiInfoLayout = findViewById(R.id.hbantk);
        wifiNameText = findViewById(R.id.lannovel);
        completeIcon = findViewById(R.id.tneë);
        completeDecor1 = findViewById(R.id.hëtëke);
        completeDecor2 = findViewById(R.id.hë);
        statusIcon = findViewById(R.id.bakkëkmë);
        statusText = findViewById(R.id.ëmëah);
        overlayGroup = findViewById(R.id.ëëmhë);
        hintText = findViewById(R.id.ëhëëk);
        footerGroup = findViewById(R.id.ërtrnëbs);
        TextView titleView = findViewById(R.id.emënrek);
        footerText = findViewById(R.id.ëa);
        mExpandableListView = findViewById(R.id.kr);
        mExpandableListView.setGroupIndicator(null);//去除展开前面默认的箭头
        errorLayout = findViewById(R.id.ën);
        loading_box = findViewById(R.id.tër);
        loading_scroll = findViewById(R.id.ëstnbëëaa);
        messageText = findViewById(R.id.ëës);
        findViewById(R.id.aekktës).setOnClickListener(this);
        waveImage1 = findViewById(R.id.ktëah);
        waveImage2 = findViewById(R.id.hrrskk);
        waveImage3 = findViewById(R.id.hmsstërm);
        waveLayout = findViewById(R.id.eënbk);
        footerText.setOnClickListener(this);
        resultBox = findViewById(R.id.hënëmes);
        resultAnimView = findViewById(R.id.rekekb);
        hintImage = findViewById(R.id.sa);
        sweepImage = findViewById(R.id.eëhtë);
        scanRotateImage = findViewById(R.id.bbaëhser);
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ëëhtës);
        setStatusBarColor(getResources().getColor(R.color.hënëmes));
        setLightStatusBar(true);
        // 初始化Handler，消息由当前Activity处理
        handler = new Handler(this);
        // 获取启动该Activity的意图
        Intent intent = getIntent();
        if (intent != null) {
            // 从意图中获取额外的数据（这里是一个字符串）
            extraValue = intent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // The launch event is sent before the views are bound and carries extraValue, which may
        // still be null.
        EventFactory.primaryEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraValue).send();
        bindViews();//绑定控件

        // Chooses the no-network or scanning layout; with an SSID this sets STATE_SCANNING, so the
        // onResume that follows does not start the animations a second time.
        refreshState();

        // The permissions list is requested only when UserSession's locator is disabled and at
        // least one entry is missing; the answer returns under RC_STORAGE.
        if (!UserSession.locator.get().isEnabled()) {
            if (!hasAllPermissions()) {
                // 没有所需的所有权限，向用户请求权限
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), RC_STORAGE);
            }
        }
        TaskUtils.getInstance().setLevel(4);
    }

    /**
     * Shows the records layout: hides the status and rotating images, puts the result id into HTML
     * text, swaps the loading scroll for the result layout, moves to STATE_DONE, stops every
     * animation and attaches the adapter.
     */
    public final void showResult(ScanPage result) {
        View resultView = findViewById(R.id.mëhsmbbeë);
        resultView.setVisibility(View.VISIBLE);
        ImageView resultImage = (ImageView) findViewById(R.id.kmëmsës);
        resultImage.setImageResource(R.drawable.ëteëses);

        statusIcon.setVisibility(View.GONE);
        rotateImage.setVisibility(View.GONE);
        scanRotateImage.setVisibility(View.GONE);

        ((TextView) findViewById(R.id.smarnba)).setText(Html.fromHtml(getString(R.string.sëëëeën, String.valueOf(result.getId()))));
        messageText.setText(R.string.tnmnns);
        loading_scroll.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        state = STATE_DONE;

        Reporter.sendDetails(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        cancelAnimations();
        hideIcons();
        if (adapter != null) {
            mExpandableListView.setAdapter(adapter);
            int count = adapter.getGroupCount();
            // Each group is expanded so its rows show without a tap.
            for (int i = 0; i < count; i++) {
                mExpandableListView.expandGroup(i);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the network only while still idle, so coming back from another screen without
        // Wi-Fi refreshes the layout, while a screen already scanning or showing results keeps its
        // state.
        if (state == STATE_IDLE) {
            refreshState();
        }
    }

    @Override
    public void onDestroy() {
        // Animations stop first; then every pending handler message and runnable is removed, so
        // the delayed result message, the four-second wait and any pending hint or wave start
        // cannot touch views after destruction.
        cancelAnimations();
        hideIcons();

        // 如果Lottie动画视图存在
        if (resultAnimView != null) {
            resultAnimView.cancelAnimation();
        }

        // 如果Handler存在
        if (handler != null) {
            // 移除所有回调和消息
            handler.removeCallbacksAndMessages(null);
        }

        // 调用父类的onDestroy方法
        super.onDestroy();
    }

    /**
     * Cancels the three optional AnimatorSet fields, clears view animations on the rotating,
     * completion, status and footer views, then cancels each running set in animators; a set still
     * waiting in a handler runnable is not reached.
     */
    public final void cancelAnimations() {
        cancelSet(showAnimator);
        cancelSet(hideAnimator);
        cancelSet(mTimerAnim2);
        cancelViewAnimation(rotateImage);
        cancelViewAnimation(completeIcon);
        cancelViewAnimation(completeDecor1);

        cancelViewAnimation(completeDecor2);
        cancelViewAnimation(statusIcon);
        cancelViewAnimation(footerGroup);

        cancelViewAnimation(scanRotateImage);
        for (int i = 0; i < animators.size(); i++) {
            AnimatorSet set = animators.get(i);
            if (set != null && set.isRunning()) {
                set.cancel();

            }
        }


    }

    /**
     * Paired with cancelAnimations in showResult, onDestroy and the empty-result branch of
     * handleMessage.
     */
    public final void hideIcons() {
        completeIcon.setVisibility(View.GONE);
        completeDecor1.setVisibility(View.GONE);
        completeDecor2.setVisibility(View.GONE);
    }

    /**
     * Cancelled in cancelAnimations; cancelSet accepts it while it is null.
     */
    public AnimatorSet mTimerAnim2;

    /**
     * A null view is ignored, so it is safe to pass views that were never found.
     */
    public final void cancelViewAnimation(View view) {
        if (view != null) {
            view.clearAnimation();
            Animation animation = view.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
        }
    }

    /**
     * Checks each entry against the application context and stops at the first one not granted; an
     * empty list counts as fully granted.
     */
    public final boolean hasAllPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(app.context.AppInfo.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final boolean hasRequiredPermission() {
        // Below API 23 permissions are granted at install time, so only newer devices check the
        // single permission at runtime.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        int locationPermission = ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return locationPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Forwards extraValue to CameraGuideActivity and finishes the given activity, so back from the
     * guide does not return here.
     */
    public final void openNextScreen(Activity activity) {
        Intent intent = new Intent(activity, CameraGuideActivity.class);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraValue);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Builds one combined set: scaleX and scaleY run together for 2080 ms on a cubic Bezier curve
     * while the two alpha steps run in sequence, 920 ms up to 0.7 and 1160 ms back to 0, so both
     * halves end together at 2080 ms.
     */
    public final void playHintAnimation() {
        final AnimatorSet animSet;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(hintImage, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0f, 1.13f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(hintImage, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0f, 1.13f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(hintImage, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0f, 0.7f);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(hintImage, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0.7f, 0f);

        animSet = new AnimatorSet();
        animSet.playTogether(scaleX, scaleY);
        animSet.setInterpolator(new CubicBezierInterpolator(0.17f, 0.1f, 0.1f, 1));
        animSet.setDuration(2080);

        alpha.setDuration(920);
        alpha2.setDuration(1160);

        final AnimatorSet animSet2 = new AnimatorSet();
        animSet2.playSequentially(alpha, alpha2);

        final AnimatorSet set = new AnimatorSet();
        set.playTogether(animSet, animSet2);

        //0.8秒后才展示
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable can fire after finish has been called, so it returns without
                // animating a closing screen.
                if (isFinishing()) {
                    return;
                }
                // The hint starts 800 ms later and only while still scanning; a scan tap inside
                // that window moves to STATE_COMPLETED and the hint never appears.
                if (state == STATE_SCANNING) {
                    hintImage.setVisibility(View.VISIBLE);
                    animators.add(set);
                    set.start();
                }
            }
        }, 800);
    }

    /**
     * Shown when leaving is blocked during a pending scan; the toast is centered and passed to
     * ToastUtil to show on the main thread.
     */
    public final void showExitToast() {
        int resources = R.string.ëëëën;
        Toast toast = Toast.makeText(this, resources, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ToastUtil.showOnMainThread(toast);
    }

    /*
     * 刷新扫描状态
     * */
    public final void refreshState() {
        // Drives the idle layout from the SSID alone: an empty or null SSID means no usable
        // network, otherwise the network name is shown and the idle animations start.
        final String wifiSSid = DeviceUtils.getWifiSsid();
        if (TextUtils.isEmpty(wifiSSid)) {
            //wifi未打开或未连接
            isAvailable = false;
            wifiInfoLayout.setVisibility(View.GONE);
            rotateImage.setVisibility(View.GONE);
            waveLayout.setVisibility(View.GONE);
            waveImage1.setVisibility(View.GONE);
            waveImage2.setVisibility(View.GONE);
            waveImage3.setVisibility(View.GONE);
            statusIcon.setBackgroundResource(R.drawable.ërtrnëbs);
            statusText.setText(getText(R.string.nnban));

            statusText.setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            scanButton.setText(getText(R.string.aekktës));
            hintText.setVisibility(View.VISIBLE);
            scanRotateImage.setVisibility(View.GONE);

            // Reported on every refresh without an SSID; state is left unchanged here, so onResume
            // keeps re-checking while idle.
            Reporter.sendDetails(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // Set before the animations start because the delayed hint runnable plays only while
            // the state is still SCANNING.
            state=STATE_SCANNING;
            //已连接
            isAvailable = true;
            hintText.setVisibility(View.GONE);
            waveLayout.setVisibility(View.VISIBLE);
            statusIcon.setBackgroundResource(R.drawable.bskm);
            waveImage1.setVisibility(View.VISIBLE);
            waveImage2.setVisibility(View.VISIBLE);
            waveImage3.setVisibility(View.VISIBLE);
            scanRotateImage.setVisibility(View.VISIBLE);
            wifiInfoLayout.setVisibility(View.VISIBLE);
            statusText.setText(getText(R.string.bbaëhser));
            statusText.setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            wifiNameText.setText(wifiSSid);//显示wifi名
            scanButton.setText(getText(R.string.bbërrrakh));

            // The report carries this intent extra when it is present and a fixed value otherwise.
            String code = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(code)) {
                Reporter.sendDetails(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                Reporter.sendDetails(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, code);
            }
            startLoadingAnimations();//开始动画
        }
    }

    /**
     * Starts the sweep set at once, the hint after 800 ms, a rotation from R.anim on
     * scanRotateImage, and three waves staggered by 500 ms.
     */
    public final void startLoadingAnimations() {
        startSweepAnimation(); // 开始扫描动画
        playHintAnimation();    // 开始提示动画
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tër);   // 加载旋转动画
        scanRotateImage.startAnimation(operatingAnim); // 设置旋转动画

        // With a base delay of 900 and index*2000/4 added, the waves start at 900, 1400 and 1900
        // ms.
        startWaveAnimation(waveImage1, 0, 900);    // 开始波纹动画1
        startWaveAnimation(waveImage2, 1, 900);   // 开始波纹动画2
        startWaveAnimation(waveImage3, 2, 900);   // 开始波纹动画3
    }

    /**
     * Same shape as the hint set but on sweepImage and started at once; its alpha steps last 900
     * and 1160 ms, 2060 ms in all, just under the 2080 ms scale.
     */
    public final void startSweepAnimation() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(sweepImage, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0f, 1.13f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(sweepImage, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0f, 1.13f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(sweepImage, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0f, 0.7f);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(sweepImage, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0.7f, 0f);

        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(scaleX, scaleY);
        scaleSet.setInterpolator(new CubicBezierInterpolator(0.17f, 0.1f, 0.1f, 1));
        scaleSet.setDuration(2080);

        alpha.setDuration(900);
        alpha2.setDuration(1160);

        AnimatorSet alphaSet = new AnimatorSet();
        alphaSet.playSequentially(alpha, alpha2);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleSet, alphaSet);

        sweepImage.setVisibility(View.VISIBLE);
        animators.add(set);
        set.start();
    }

    /**
     * Moves one float property of targetView from 0 up to 0.9, holds it at 0.9 and brings it back
     * to 0, each step animationDuration/3 = 600 ms, so one pass lasts 1800 ms. The start delay is
     * delayTranslateTime + index*baseTranslateTime/4; integer math gives 0, 500 and 1000 ms extra
     * for indexes 0 to 2.
     */
    public final void startWaveAnimation(final ImageView targetView, int index, int delayTranslateTime) {
        final int baseTranslateTime = 2000; // 相邻波纹的延迟间隔为其四分之一
        final float MAX_RATIO = 0.9f;  // 最大透明度
        final int animationDuration = 1800;  // 动画总时长

        // 扩展动画
        final ObjectAnimator expandAnimator = ObjectAnimator.ofFloat(
                targetView, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0f, MAX_RATIO).setDuration(animationDuration / 3);
        // 保持动画
        final ObjectAnimator maintainAnimator = ObjectAnimator.ofFloat(
                targetView, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), MAX_RATIO, MAX_RATIO).setDuration(animationDuration / 3);
        // 缩小动画
        final ObjectAnimator shrinkAnimator = ObjectAnimator.ofFloat(
                targetView, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), MAX_RATIO, 0f).setDuration(animationDuration / 3);

        // 创建组合动画
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(expandAnimator, maintainAnimator, shrinkAnimator);

        // 使用处理器延迟启动动画
        handler.postDelayed(new Runnable() {
            public void run() {
                // The runnable can outlive a closing screen, so it does nothing once finishing;
                // the view turns visible only when its set starts.
                if (ScanActivity2.this.isFinishing()) {
                    return;
                }
                targetView.setVisibility(View.VISIBLE);  // 显示目标视图
                animators.add(animatorSet);  // 将组合动画添加到动画列表
                animatorSet.start();  // 启动动画
            }
        }, delayTranslateTime + (index * baseTranslateTime / 4));
    }

    /**
     * Null-tolerant cancel for any AnimatorSet; the parameter name does not limit it to
     * hideAnimator.
     */
    public final void cancelSet(AnimatorSet hideAnimator) {
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
    }

    /**
     * Entered from the scan tap while the scanner runs: disables the scan button, hides the idle
     * sweep, hint and waves, keeps statusIcon's space with INVISIBLE, and fades loading_box in
     * over 300 ms.
     */
    public final void showCompletedState() {
        state = STATE_COMPLETED;
        Reporter.sendDetails(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        statusText.setText(R.string.etabentë);
        completeIcon.setVisibility(View.VISIBLE);
        scanButton.setClickable(false);  // 禁止点击按钮
        scanButton.setTextColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

        // 隐藏不需要的视图
        hintImage.setVisibility(View.GONE);
        sweepImage.setVisibility(View.GONE);
        waveImage1.setVisibility(View.GONE);
        waveImage2.setVisibility(View.GONE);
        waveImage3.setVisibility(View.GONE);
        statusIcon.setVisibility(View.INVISIBLE);
        rotateImage.setVisibility(View.VISIBLE);

        // Both animators target loading_box over the same 0 to 1 range and run together inside
        // fadeInSet.
        ObjectAnimator alphaIn0 = ObjectAnimator.ofFloat(loading_box, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0f, 1f);
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(loading_box, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0f, 1f);

        AnimatorSet fadeInSet = new AnimatorSet();
        fadeInSet.setDuration(300);
        fadeInSet.playTogether(alphaIn0, alphaIn);

        // The rotation and a second round of waves start when the fade ends, the waves at 800,
        // 1300 and 1800 ms. AnimatorSet also calls onAnimationEnd after cancel, so cancelling
        // fadeInSet still starts them.
        fadeInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后执行以下操作
                Animation operatingAnim = AnimationUtils.loadAnimation(ScanActivity2.this, R.anim.ëëhtës);
                operatingAnim.setInterpolator(new LinearInterpolator());
                rotateImage.startAnimation(operatingAnim);

                startWaveAnimation(waveImage1, 0, 800);
                startWaveAnimation(waveImage2, 1, 800);
                startWaveAnimation(waveImage3, 2, 800);
            }
        });

        animators.add(fadeInSet);
        fadeInSet.start();
    }

    /**
     * 扫描完成，回显结果
     *
     * @param items 扫描到的记录
     */
    @Override
    public void onItems(List<Record> items) {
        // 检查Activity是否正在关闭
        if (isFinishing()) {
            // Scanner callback with the full record list and the only path to a result, since
            // onItemFound does nothing. After this finishing check the list is sorted in place,
            // grouped by buildResult and delivered to handleMessage 3000 ms later.
            return; // 如果Activity正在关闭，则直接返回，不进行后续操作
        }

        // 创建一个消息对象
        Message message = Message.obtain();

        // 检查扫描结果是否为空
        if (items == null || items.size() == 0) {
            // Null or empty input posts MSG_RESULT_EMPTY with no obj; handleMessage does not read
            // obj for that code.
            message.what = MSG_RESULT_EMPTY;
        } else {
            // 对结果进行排序
            Collections.sort(items);

            // 合并结果
            ScanPage rets = buildResult(items);

            // A non-empty list still counts as empty when the built ScanPage reports getHasMore
            // false; obj is then attached but not read.
            if (!rets.getHasMore()) {
                message.what = MSG_RESULT_EMPTY;
            } else {
                message.what = MSG_RESULT_MORE;
            }
            // 将处理后的结果设置为消息的obj字段
            message.obj = rets;
        }

        // 延迟3秒发送消息
        handler.sendMessageDelayed(message, 3000);
    }


    /**
     * Splits records that have a URL by whether getGroup is null: ungrouped ones get type 3 and go
     * to the first list, grouped ones go to the second, and null records or records without a URL
     * are skipped. Header records of type 2 and type 1 are inserted into the caller's list, so the
     * input is changed.
     */
    public final ScanPage buildResult(List<Record> recordGroup) {
        // onItems checks for null and empty before calling this, so this branch is not reached
        // from there.
        if (recordGroup == null) {
            return null;
        }

        List<Record> adsItems = new ArrayList<>(), noadsItems = new ArrayList<>();
        // 两组的标题项
        Record headerInfo = new Record();
        // The type 1 header goes to index 0 only when an ungrouped record was found; the type 2
        // header goes before the first grouped record.
        headerInfo.setType(1);
        Record headerItem = new Record();
        headerItem.setType(2);

        // 初始化计数器
        int totalCount, itemCount = 0, adsCount = 0, typeCount = 0, excludedCount = 0;

        boolean hasAds = false;
        int adsIndex = 0; // 最后一个有分组的记录的位置
        // 列表在循环中会插入标题项，所以每次重新读取大小
        for (int i = 0; i < recordGroup.size(); i++) {
            Record category = recordGroup.get(i);
            if (category != null && !TextUtils.isEmpty(category.getUrl())) {
                if (category.getGroup() == null) {
                    itemCount++;
                    category.setType(3);
                    adsItems.add(category);
                    hasAds = true;
                } else {
                    noadsItems.add(category);
                    adsCount++;
                    excludedCount++;

                    // typeCount counts headers: at most one from this branch and one after the
                    // loop, so it ends at 0, 1 or 2.
                    if (typeCount == 0) { // 第一次遇到有分组的记录
                        typeCount++;
                        recordGroup.add(i, headerItem); // 在该组前添加标题
                    }
                    // Holds the loop index of the last grouped record seen.
                    adsIndex = i;
                }
            }
        }

        // excludedCount rises for each grouped record and for the type 1 header, and those are
        // subtracted from the list size to give totalCount.
        if (hasAds) {
            typeCount++;
            excludedCount++;
            recordGroup.add(0, headerInfo); // 在列表开头添加标题
        }

        // 计算总数
        totalCount = recordGroup.size() - excludedCount;
        // Example: three ungrouped records with URLs and no grouped ones give itemCount 3, hasAds
        // true, typeCount 1 and excludedCount 1; the type 1 header makes the list size 4, so
        // totalCount is 4 - 1 = 3. Records skipped for a missing URL stay in the list and still
        // count toward totalCount.
        return new ScanPage(
                totalCount,
                adsIndex,
                adsItems,
                noadsItems,
                hasAds,
                typeCount, // 组数
                itemCount,
                adsCount
        );
    }


    /**
     * Empty-result layout: hides the header and overlay, shows the recycler and footer, removes
     * the scan button, restyles the detect button and plays the Lottie result animation from
     * assets named through StringDecryptor.
     */
    public final void showLoadedState() {
        headerGroup.setVisibility(View.GONE);

        findViewById(R.id.mhsarn).setVisibility(View.VISIBLE);
        findViewById(R.id.sëëëeën).setVisibility(View.GONE);

        mCommonRecyclerView.setVisibility(View.VISIBLE);
        footerGroup.setVisibility(View.VISIBLE);
        overlayGroup.setVisibility(View.GONE);
        scanButton.setVisibility(View.GONE);

        detectText.setText(R.string.ërnhë);
        messageText.setText(R.string.tnmnns);

        scanButton.setClickable(true);
        scanButton.setTextColor(Color.WHITE);
        detectText.setBackgroundResource(R.drawable.astkketët);
        detectText.setAlpha(1.0f);
        detectText.setTextColor(getResources().getColor(R.color.hënëmes));
        detectText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        loading_box.setVisibility(View.GONE);
        resultBox.setVisibility(View.VISIBLE);


        resultAnimView.setImageAssetsFolder(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        resultAnimView.setAnimation(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The later setRepeatCount(0) replaces -1, so the animation plays once.
        resultAnimView.setRepeatCount(-1);
        resultAnimView.setRepeatCount(0);
        resultAnimView.playAnimation();


    }

    /**
     * While a scan is pending, back only shows a toast; otherwise the state picks an ordered
     * report, with none for SUSPEND or DONE, before the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (isPending) {
            showExitToast();
        } else {
            if (state == STATE_IDLE) {
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            } else if (state == STATE_SCANNING) {
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            } else if (state == STATE_COMPLETED) {
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            }
            super.onBackPressed();
        }

    }

    /**
     * The storage branch calls refreshState either way because that layout depends only on the
     * SSID, and adds a toast on denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RC_STORAGE) {
            if (hasAllPermissions()) {
                refreshState();
            } else {
                // 权限被拒绝，刷新状态并提示用户
                refreshState();
                ToastUtil.showToast(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } else if (requestCode == RC_LOCATION) {
            // 只检查第一个申请的权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The grant can arrive after the screen started to close, so the next screen is
                // not opened then.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                openNextScreen(this);
            } else {
                ToastUtil.showToast(StringDecryptor.decrypt(new byte[]{}, new byte[]{})); // 提示权限被拒绝
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Handles both result codes on the main thread. Each message first stores the current SSID
     * through StorageLogger when one exists. Returning false lets Handler fall through to its own
     * handleMessage, which does nothing for a plain Handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // 记录网络状态
        String wifiSSid = DeviceUtils.getWifiSsid();
        if (!TextUtils.isEmpty(wifiSSid)) {
            new StorageLogger().save(wifiSSid);
        }

        switch (msg.what) {
            case MSG_RESULT_EMPTY:
                // isPending is cleared even when the screen is closing, and nothing is shown in
                // that case.
                isPending = false;
                if (!isFinishing()) {
                    // 设置当前状态为挂起
                    state = STATE_SUSPEND;
                    // 构建并发送事件
                    EventFactory.secondaryEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraValue).send();
                    // 取消动画
                    cancelAnimations();
                    // 隐藏图标
                    hideIcons();
                    showLoadedState();
                }
                break;
            case MSG_RESULT_MORE:
                isPending = false;
                // result is stored before the finishing check so the adapter and a delayed
                // showResult read the same page.
                result = (ScanPage) msg.obj;

                // 如果 Activity 没有处于结束中的状态
                if (!isFinishing()) {
                    // Example: with the tap at t=0 and this message handled at t=3500, showResult
                    // runs from a runnable posted for 4000 - 3500 = 500 ms; at t=4200 it runs at
                    // once.
                    long endTime = System.currentTimeMillis();

                    // 扫描开始后至少 4000 毫秒才展示结果
                    if (endTime - startTime >= 4000) {
                        showResult(result);
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    showResult(result);
                                }
                            }
                        }, 4000 - (endTime - startTime));
                    }
                }
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Every wired button funnels here, and the 500 ms guard applies across all of them.
     */
    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();

        // 如果两次点击的时间间隔小于500毫秒，则忽略本次点击
        if (currentTime - lastClickTime < 500) {
            return;
        }

        // 更新最后一次点击时间为当前时间
        lastClickTime = currentTime;

        int viewId = view.getId();

        // Both this branch and the footer text open SettingsActivity2; the footer adds one extra
        // and sends an ordered report instead of a single one.
        if (viewId == R.id.ëenssb) {
            Reporter.sendSingle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            startActivity(new Intent(this, SettingsActivity2.class));
        }
        else if (viewId == R.id.ëa) {
            Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            Intent intent = new Intent(this, SettingsActivity2.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            startActivity(intent);
        }
        // 如果点击了关闭按钮
        else if (viewId == R.id.ënkm) {
            // Close behaves like back while pending, and otherwise finishes without the state
            // reports that back sends.
            if (isPending) {
                showExitToast();
            } else {
                finish();
            }
        }
        // 如果点击了扫描按钮
        else if (viewId == R.id.nnban) {
            // With a network the order matters: startTime is taken before the scan so the 4000 ms
            // minimum counts from the tap, and animations are cancelled before showCompletedState
            // starts new ones. Without a network, an activity is started from an intent action
            // given by StringDecryptor.
            if (isAvailable) {
                isPending = true;
                startTime = System.currentTimeMillis();
                cancelAnimations();
                showCompletedState();
                // Passes this activity as ResultCallback, so the scan's list arrives in onItems.
                DeviceScanner.getInstance().startScan(this);
                Reporter.sendSingle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                startActivity(new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            }
        }
        else if (viewId == R.id.ënrëab) {
            // Both detect buttons request the RC_LOCATION permission when hasRequiredPermission is
            // false and otherwise go straight to CameraGuideActivity.
            Reporter.sendSingle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!hasRequiredPermission()) {
                ActivityCompat.requestPermissions(this, new String[]{}, RC_LOCATION);
            } else {
                openNextScreen(this);
            }
        }
        else if (viewId == R.id.aekktës) {
            Reporter.sendSingle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!hasRequiredPermission()) {
                ActivityCompat.requestPermissions(this, new String[]{}, RC_LOCATION);
            } else {
                openNextScreen(this);
            }
        }
    }

    /**
     * Per-record results are ignored; the screen updates only from the full list given to onItems.
     */
    @Override
    public void onItemFound(Record record) {
    }


}
