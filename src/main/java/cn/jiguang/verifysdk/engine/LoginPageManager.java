/*
 * Follows a login activity through Application lifecycle callbacks and lays a LoginPage over it.
 * The first time a matching activity starts, bindPage walks its view tree to fill the static
 * pageState with its confirm view, privacy text and checkbox. showPage then builds a LoginPage and
 * keeps it in pageRef. Clicks on that page come back through onClick, which checks the checkbox
 * and an attempt counter before clicking the captured confirm view. When the activity finishes,
 * finishPage clears its per-activity flag, releases the page, notifies the provider and resets the
 * shared static state.
 */
package cn.jiguang.verifysdk.engine;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.config.ClickEvent;
import cn.jiguang.verifysdk.config.ConfigChangeListener;
import cn.jiguang.verifysdk.facade.VerifyManager;
import cn.jiguang.verifysdk.impl.SdkImpl;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 授权页相关
 */
@TargetApi(14)
public class LoginPageManager implements Application.ActivityLifecycleCallbacks, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ConfigChangeListener, OrientationListener {
	/**
	 * Besides hiding, records pending action 1 so that applyPendingAction hides the page again
	 * after onOrientationChanged rebuilds it. Expects pageRef to have been assigned by showPage.
	 */
	public static void hidePage() {
    if (LoginPageManager.pageRef.get() != null) {
      ((LoginPage) LoginPageManager.pageRef.get()).hide();
      setPendingAction(1);
    } 
  }
  
  /**
   * Runs on the main thread through mainHandler. Retry stays enabled only while attemptCount is
   * below 3, so after three attempts get() is 3 and 3 < 3 is false. It then records action 2 so a
   * page rebuilt later is refreshed the same way.
   */
  public static void refreshPage() {
    mainHandler.post(new Runnable() {
          @Override
          public void run() {
            if (LoginPageManager.getPageRef() != null && LoginPageManager.getPageRef().get() != null) {
              ((LoginPage) LoginPageManager.getPageRef().get()).refresh();
              if (LoginPageManager.getPageState() != null && LoginPageManager.getPageState().getAttemptCount() != null)
                ((LoginPage) LoginPageManager.getPageRef().get()).setRetryEnabled((LoginPageManager.getPageState().getAttemptCount().get() < 3)); 
              LoginPageManager.requestAction(2);
            } 
          }
        });
  }
  
  public static synchronized void setPendingAction(int pendingAction) {
    LoginPageManager.pendingAction = pendingAction;
  }
  
  /**
   * Replays the last recorded action on a page just rebuilt by showPage. Action 1 hides it at once
   * on the calling thread, 2 posts the same refresh that refreshPage does, and 0, set on first
   * start, does nothing. It leaves pendingAction unchanged, so a later rebuild replays it again.
   */
  public static synchronized void applyPendingAction() {
    if (1 == pendingAction) {
      if (pageRef.get() != null)
        ((LoginPage) pageRef.get()).hide(); 
    } else if (2 == pendingAction) {
      mainHandler.post(new Runnable() {
            @Override
            public void run() {
              if (LoginPageManager.getPageRef() != null && LoginPageManager.getPageRef().get() != null) {
                ((LoginPage) LoginPageManager.getPageRef().get()).refresh();
                if (LoginPageManager.getPageState() != null && LoginPageManager.getPageState().getAttemptCount() != null)
                  ((LoginPage) LoginPageManager.getPageRef().get()).setRetryEnabled((LoginPageManager.getPageState().getAttemptCount().get() < 3)); 
              } 
            }
          });
    } 
  }
  
  public static void requestAction(int action) {
    setPendingAction(action);
  }
  
  /**
   * Hands the page config's create time to SdkImpl.setTimeout, using 0 when there is no config,
   * before dropping the state. Nulling pageState makes later closePage, onClick and
   * onCheckedChanged calls do nothing. clear() keeps the reference object, so getPageRef stays
   * non-null while get() returns null.
   */
  public static void releasePage() {
    if (pageRef != null && pageRef.get() != null) {
      JVerifyUIConfig uiConfig1 = ((LoginPage) pageRef.get()).getConfig();
      long createtime = (uiConfig1 == null) ? 0L : uiConfig1.getCreateTime();
      SdkImpl.getInstance().setTimeout(createtime);
    } 
    pageState = null;
    if (pageRef != null)
      pageRef.clear(); 
  }
  
  /**
   * A null animated falls back to needCloseAnim. False suppresses the transition with (0, 0). True
   * applies the config's enter and exit animation ids, with negative ids raised to 0, and only
   * when at least one is nonzero. For example, enter -1 and exit 0 become 0 and 0, so no override
   * is made and the default transition plays.
   */
  public static void finishPage(Activity jverifyLoginActivity, Boolean animated, RequestCallback<String> callback) {
    boolean bool1;
    if (animated == null) {
      bool1 = needCloseAnim;
    } else {
      bool1 = animated.booleanValue();
    } 
    if (jverifyLoginActivity == null)
      return; 
    if (!bool1) {
      jverifyLoginActivity.overridePendingTransition(0, 0);
    } else {
      LoginPage page = (pageRef == null) ? null : pageRef.get();
      if (page != null) {
        int enterResId = ((LoginPage)page).getConfig().getEnterAnimResId();
        if (enterResId < 0)
          enterResId = 0; 
        int exitResId = ((LoginPage)page).getConfig().getExitAnimResId();
        if (exitResId < 0)
          exitResId = 0; 
        if (enterResId != 0 || exitResId != 0)
          jverifyLoginActivity.overridePendingTransition(enterResId, exitResId); 
      } 
    } 
    // Resetting the flag returns its previous value, so teardown runs only for the first call
    // after onActivityStarted set it. Later calls for the same activity, from closePage,
    // onActivityPaused and onActivityDestroyed, find false and skip it.
    if (getAndSetFlag(jverifyLoginActivity.hashCode(), false)) {
      LoginPage page = (pageRef == null) ? null : pageRef.get();
      if (page != null) {
        ((LoginPage)page).detach(jverifyLoginActivity);
        ((LoginPage)page).release();
      } 
      // The provider is looked up before releasePage and the event calls reset shared state, so
      // onClose still reaches it.
      VerifyCallback provider = ProviderRegistry.getProvider((Context)jverifyLoginActivity.getApplicationContext(), StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
      if (provider != null)
        provider.onClose(); 
      releasePage();
      EventDispatcher.dispatchEvent(1, StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
      EventDispatcher.clearListener(true);
      // Reset here so the next onActivityStarted for a login activity sets it again.
      loginShowing.set(false);
      SdkImpl.getInstance().enabled.set(false);
      // The callback hears result 0 only after all the cleanup above has run.
      if (callback != null)
        callback.onResult(0, StringDecryptor.decrypt(new byte[] {}, new byte[] {})); 
    } 
  }

  
  /**
   * Returns the previous flag, treating a missing key as false. Storing true adds an entry, and
   * storing false removes the key, so the array only ever holds true entries. For example: absent
   * and true returns false and stores it, true again returns true, then false returns true and
   * removes the key. Keys are activity hash codes, so two activities with equal hashes share one
   * flag.
   */
  public static boolean getAndSetFlag(int key, boolean value) {
    // SparseArray is not thread-safe, and closePage can reach this from any caller.
    synchronized (activityFlags) {
      AtomicBoolean flag = activityFlags.get(key);
      boolean previous;
      if (flag == null) {
        previous = false;
        if (value)
          activityFlags.put(key, new AtomicBoolean(true)); 
      } else {
        previous = flag.getAndSet(value);
        if (!value)
          activityFlags.remove(key); 
      } 
      return previous;
    } 
  }
  
  /**
   * Holds what bindPage captured from the underlying activity. The static helpers let the outer
   * class reach the private methods.
   */
  public static class LoginPageState {
    public Activity activity;
    
    public View confirmView;
    
    public CheckBox checkBox;
    
    public String privacyText;
    
    /**
     * Shared by confirm and cancel, and reset only when bindPage makes a new state. Automatic
     * clicks are refused once it passes 3, and showPage disables retry at 3 or more.
     */
    public AtomicInteger attemptCount = new AtomicInteger(0);
    
    public static boolean tryAutoConfirm(LoginPageState state) {
      return state.autoConfirm();
    }
    
    public static boolean tryAutoCancel(LoginPageState state) {
      return state.autoCancel();
    }
    
    public static void applyChecked(LoginPageState state, boolean checked) {
      state.setCheckBoxChecked(checked);
    }
    
    public static boolean isPageChecked(LoginPageState state) {
      return state.isPrivacyChecked();
    }
    
    /**
     * Short-circuit order matters: the counter grows only when the confirm view exists and privacy
     * is accepted. With the count at 3 and the box checked, addAndGet gives 4, which is above 3,
     * so this returns false without a tip, because the tip is shown only while unchecked.
     */
    private boolean autoConfirm() {
      if (this.confirmView == null || !isPrivacyChecked() || this.attemptCount.addAndGet(1) > 3) {
        if (!isPrivacyChecked() && LoginPageManager.getPageRef() != null && LoginPageManager.getPageRef().get() != null)
          ((LoginPage)LoginPageManager.getPageRef().get()).showPrivacyTip((Context)this.activity); 
        return false;
      } 
      clickConfirmButton();
      return true;
    }
    
    /**
     * Unlike autoConfirm, this skips the privacy check and always shows the tip when refused, if
     * the page is still alive. On success it clicks the same confirm view.
     */
    private boolean autoCancel() {
      if (this.confirmView == null || this.attemptCount.addAndGet(1) > 3) {
        if (LoginPageManager.getPageRef() != null && LoginPageManager.getPageRef().get() != null)
          ((LoginPage)LoginPageManager.getPageRef().get()).showPrivacyTip((Context)this.activity); 
        return false;
      } 
      clickConfirmButton();
      return true;
    }
    
    /**
     * Any exception from setChecked is swallowed, so a detached or failing checkbox never breaks
     * the overlay's checkbox listener.
     */
    private void setCheckBoxChecked(boolean checked) {
      CheckBox box = this.checkBox;
      if (box != null) {
        try {
          box.setChecked(checked);
        } catch (Throwable ignored) {
        }
      }
    }
    
    // Clears a field of the host activity by reflection, then clicks the confirm view.
    private void clickConfirmButton() {
      // If the field cannot be found or set, the error is ignored and the click below still
      // happens.
      try {
        Field field = this.activity.getClass().getDeclaredField(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        field.setAccessible(true);
        field.set(this.activity, null);
      } catch (Throwable ignored) {}
      // confirmView is non-null here because both callers test it before getting this far.
      this.confirmView.performClick();
    }      
    
    /**
     * With no checkbox captured, privacy counts as accepted, so autoConfirm is blocked only by the
     * counter.
     */
    private boolean isPrivacyChecked() {
      if (this.checkBox != null)
        return this.checkBox.isChecked(); 
      return true;
    }
    
    public AtomicInteger getAttemptCount() {
      return this.attemptCount;
    }
    
    @Override
    public String toString() {
      // Reports only whether each field is set, never its content, because the privacy text goes
      // into debug logs.
      return new StringBuilder()
        .append(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))
        .append((this.activity != null))
        .append(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))
        .append((this.confirmView != null))
        .append(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))
        .append((this.checkBox != null))
        .append(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))
        .append((this.privacyText != null))
        .append('\'')
        .append('}')
        .toString();
    }
  }
  
  /**
   * Collects views depth-first in pre-order, each child before its descendants, and leaves out the
   * parent itself. A view that is not a ViewGroup yields an empty list. Recursion depth equals the
   * depth of the view tree.
   */
  private List<View> collectChildViews(View parent) {
    List<View> parentList = new ArrayList<View>();
    if (parent instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup)parent;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        parentList.add(child);
        List<View> subList = collectChildViews(child);
        parentList.addAll(subList);
      } 
    } 
    return parentList;
  }
  
  /**
   * A Configuration orientation value, where 1 is portrait. It also selects which UI config
   * VerifyManager returns.
   */
  public int orientation;
  
  public LoginPageManager(int orientation) {
    this.orientation = orientation;
  }
  /**
   * With no VerifyProvider, this logs a warning and returns false, so no lifecycle handling
   * happens for any activity.
   */
  private boolean isTargetActivity(Activity activity) {
    VerifyProvider provider = VerifyProvider.getInstance((Context)activity.getApplicationContext());
    if (provider != null)
      return provider.canVerifyIn(activity); 
    LogUtils.warn(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), 
        StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    return false;
  }
  /**
   * onOrientationChanged passes keepOrientation true to keep the value it has just stored;
   * otherwise the current configuration is read. pageState must already be bound. Each call
   * replaces pageRef with a new page, and the page starts with retry disabled once attemptCount is
   * 3 or more.
   */
  private boolean showPage(Activity activity, boolean privacyChecked, boolean keepOrientation) {
    if (!keepOrientation)
      this.orientation = activity.getResources().getConfiguration().orientation; 
    LogUtils.debug(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), new StringBuilder()
        .append(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))
        .append((this.orientation == 1) ? StringDecryptor.decrypt(new byte[] {}, new byte[] {}) : StringDecryptor.decrypt(new byte[] {}, new byte[] {}))
        .toString());
    LoginPage page = new LoginPage(LoginPage.PageMode.ACTIVITY, pageState.privacyText, privacyChecked, this.orientation, pageState.getAttemptCount().get() >= 3, this, this);
    pageRef = new SoftReference<LoginPage>(page);
    page.setListener(this);
    // A missing config counts as wanting the close animation, and finishPage later reads this
    // value.
    needCloseAnim = (page.getConfig() == null || page.getConfig().isNeedCloseAnim());
    if ((page.getConfig() == null || page.getConfig().isNeedStartAnim())) {
      int enterResId = page.getConfig().getEnterAnimResId();
      if (enterResId < 0)
        enterResId = 0; 
      int exitResId = page.getConfig().getExitAnimResId();
      if (exitResId < 0)
        exitResId = 0; 
      if (enterResId != 0 || exitResId != 0)
        activity.overridePendingTransition(enterResId, exitResId); 
    } else {
      activity.overridePendingTransition(0, 0);
    } 
    // onActivityStarted fires onShown only when this returns true.
    return page.show(activity);
  }
  
  /**
   * Builds a fresh state each time, so attemptCount restarts at 0 for each newly bound activity.
   * The view with id 17476 becomes the confirm view. The text of the view with id 30583 is stored
   * and passed to the provider's dismiss. Any other CheckBox is captured and set to the configured
   * privacy state; if there are several, the last one in pre-order wins.
   */
  private void bindPage(Activity activity) {
    pageState = new LoginPageState();
    pageState.activity = activity;
    View decorView = activity.getWindow().getDecorView();
    List<View> viewList = collectChildViews(decorView);
    for (View anonymous : viewList) {
      switch (anonymous.getId()) {
        case 17476:
          pageState.confirmView = anonymous;
          break;
        case 30583:
          pageState.privacyText = ((TextView)anonymous).getText().toString();
          VerifyProvider.getInstance((Context)activity).dismiss(pageState.privacyText);
          break;
        default:
          if (anonymous instanceof CheckBox) {
            pageState.checkBox = (CheckBox)anonymous;
            JVerifyUIConfig uiConfig1 = VerifyManager.getInstance().getUiConfig(this.orientation);
            pageState.checkBox.setChecked(uiConfig1.privacyState());
          } 
          break;
      } 
    } 
    LogUtils.debug(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + pageState);
  }
  
  /**
   * True while a page is bound to the activity whose hash code is the key.
   */
  public static final SparseArray<AtomicBoolean> activityFlags = new SparseArray<AtomicBoolean>();
  
  /**
   * onActivityDestroyed removes every pending callback on it, including refreshes still waiting
   * from refreshPage.
   */
  public static Handler mainHandler = new Handler(Looper.getMainLooper());
  
  /**
   * A soft reference lets the page be reclaimed under memory pressure, so every reader checks
   * get() for null.
   */
  public static SoftReference<LoginPage> pageRef;
  
  /**
   * Keeps a strong Activity reference statically until releasePage nulls it.
   */
  @SuppressLint({"StaticFieldLeak"})
  public static LoginPageState pageState;
  
  public static boolean needCloseAnim = true;
  
  public static AtomicBoolean loginShowing = new AtomicBoolean(false);
  
  /**
   * 0 means nothing, 1 hide and 2 refresh. onActivityStarted writes it directly, without the
   * synchronized setter.
   */
  public static int pendingAction = 0;
  
  public static SoftReference getPageRef() {
    return pageRef;
  }
  
  public static LoginPageState getPageState() {
    return pageState;
  }
  
  /**
   * Rebuilds the page over the same bound activity, keeping the captured checkbox's current state,
   * then replays the pending action. Failures are only logged.
   */
  @Override
  public void onOrientationChanged(int orientation) {
    LogUtils.debug(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + orientation);
    this.orientation = orientation;
    if (pageState != null && isTargetActivity(pageState.activity)) {
      try {
        showPage(pageState.activity, LoginPageState.isPageChecked(pageState), true);
        applyPendingAction();
      } catch (Throwable throwable) {
        LogUtils.warn2(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + throwable.getMessage());
      } 
    } 
  }
  
  /**
   * The widget callback runs first. The page is cancelled only when the event asks for it and a
   * page is bound. Any exception is logged rather than thrown to the view.
   */
  @Override
  public void onUiEvent(ClickEvent event) {
    try {
      JVerifyUIClickCallback callback = event.callback;
      Context context = event.view.getContext();
      boolean closePage = event.closePage;
      if (callback != null)
        callback.onClicked(context, event.view); 
      if (closePage && pageState != null)
        cancelLogin(context); 
    } catch (Throwable ignored) {
      LogUtils.warn2(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + ignored.getMessage());
    } 
  }
  
  /**
   * Reports 6002 to the provider, sends a back press to the underlying activity, then closes with
   * the stored animation preference.
   */
  private void cancelLogin(Context context) {
    VerifyCallback provider = ProviderRegistry.getProvider(context, 
        StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
    if (provider != null)
      provider.onResult(6002); 
    if (pageState != null && pageState.activity != null)
      pageState.activity.onBackPressed(); 
    closePage(Boolean.valueOf(needCloseAnim), null);
  }
  
  /**
   * Returns early unless pageState's runtime class name matches LoginPageState's. It finishes the
   * activity before finishPage so the transition override applies to that finish.
   */
  public static void closePage(Boolean animated, RequestCallback<String> callback) {
    if (pageState == null || 
      !pageState.getClass().toString().equals(LoginPageState.class.toString()))
      return; 
    if (pageState.activity == null)
      return; 
    pageState.activity.finish();
    finishPage(pageState.activity, animated, callback);
  }
  
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    LogUtils.debug(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + activity + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + savedInstanceState);
    try {
      // A restored activity gets its flag here, so onActivityStarted takes the resume branch
      // instead of binding a new page.
      if (isTargetActivity(activity) && savedInstanceState != null)
        getAndSetFlag(activity.hashCode(), true); 
    } catch (Throwable ignored) {
      ignored.printStackTrace();
    } 
  }
  
  @Override
  public void onActivityDestroyed(Activity activity) {
    LogUtils.debug(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + activity + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + activity.isFinishing());
    try {
      // Handler callbacks are cleared whenever any activity is destroyed, not only login
      // activities.
      if (activity.isFinishing() && isTargetActivity(activity))
        finishPage(activity, Boolean.valueOf(needCloseAnim), null); 
      if (mainHandler != null)
        mainHandler.removeCallbacksAndMessages(null); 
    } catch (NoClassDefFoundError ignored) {
      ignored.printStackTrace();
    } catch (Throwable ignored) {
      LogUtils.warn2(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + ignored.getMessage());
    } 
  }
  
  @Override
  public void onActivityPaused(Activity activity) {
    LogUtils.debug(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + activity + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + activity.isFinishing());
    try {
      // Teardown starts at pause, so by the time the activity is destroyed its flag is already
      // cleared and finishPage skips it.
      if (activity.isFinishing() && isTargetActivity(activity))
        finishPage(activity, Boolean.valueOf(needCloseAnim), null); 
    } catch (NoClassDefFoundError ignored) {
      ignored.printStackTrace();
    } catch (Throwable ignored) {
      LogUtils.warn2(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + ignored.getMessage());
    } 
  }
  
  @Override
  public void onActivityResumed(Activity activity) {
    LogUtils.debug(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + activity);
  }
  
  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    LogUtils.debug(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + activity + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + outState);
  }
  
  @Override
  public void onActivityStarted(Activity activity) {
    LogUtils.debug(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + activity);
    try {
      if (isTargetActivity(activity)) {
        try {
          // On first start the flag goes from false to true: bind, clear the pending action, show
          // with the configured privacy state, and fire onShown on success. Later starts only
          // resume the existing page.
          if (!getAndSetFlag(activity.hashCode(), true)) {
            bindPage(activity);
            pendingAction = 0;
            boolean showResult = showPage(activity, VerifyManager.getInstance()
                .getUiConfig(this.orientation).privacyState(), false);
            if (showResult) {
              VerifyCallback callback = ProviderRegistry.getProvider(
                  (Context)activity.getApplicationContext(), 
                  StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
              if (callback != null)
                callback.onShown(); 
            } 
          } else if (pageRef != null) {
            LoginPage page = (pageRef == null) ? null : pageRef.get();
            if (page != null)
              ((LoginPage)page).resume(activity); 
          } 
        } catch (Throwable ignored) {
          // Dropping the flag after any failure lets the next start try binding again.
          activityFlags.remove(activity.hashCode());
        } 
      } 
      // CtLoginActivity counts as showing even when no provider accepts it.
      if (isTargetActivity(activity) || activity instanceof CtLoginActivity) {
        loginShowing.set(true);
        EventDispatcher.markCancelled();
        EventDispatcher.dispatchEvent(2, StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
      } 
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  @Override
  public void onActivityStopped(Activity activity) {
    LogUtils.debug(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + activity);
  }
  
  /**
   * Copies the overlay checkbox's state onto the captured one, which is what autoConfirm later
   * reads.
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (pageState != null)
      LoginPageState.applyChecked(pageState, isChecked); 
  }
  
  @Override
  public void onClick(View v) {
    String eventMessage;
    // Id 1012 goes through autoCancel and 1007 through autoConfirm. On success both hide the page
    // and call onConfirm; a refusal returns before any event is sent. Id 1001 cancels the login,
    // and other ids are ignored.
    switch (v.getId()) {
      case 1012: {
        VerifyCallback callback = ProviderRegistry.getProvider(v.getContext(),
            StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        if (pageState == null || !LoginPageState.tryAutoCancel(pageState))
          return;
        hidePage();
        if (callback != null)
          callback.onConfirm();
        eventMessage = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        break;
      }
      case 1007: {
        VerifyCallback callback = ProviderRegistry.getProvider(v.getContext(),
            StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        if (pageState == null || !LoginPageState.tryAutoConfirm(pageState))
          return;
        hidePage();
        if (callback != null)
          callback.onConfirm();
        eventMessage = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        break;
      }
      case 1001:
        cancelLogin(v.getContext());
        return;
      default:
        return;
    }
    // Reached only after an automatic click succeeded.
    EventDispatcher.dispatchEvent(8, eventMessage);
  }
}
