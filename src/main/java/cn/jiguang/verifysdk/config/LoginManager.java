/*
 * Loads, caches and refreshes a configuration session (SdkConfig) and a separate token, using one
 * shared singleton. resolveSession is the main entry point. It uses the in-memory session, or the
 * stored one that loadSession reads, and calls fetchSession when there is none or when
 * checkReady(tag) returns true. fetchSession always runs prefetch first, so each session request
 * is preceded by a synchronous token request through fetchToken, and both post the same kind of
 * JSON body through VerifyClient. Both fetch methods return a pair whose first part is null on
 * success or a (code, message) error on failure.
 */
package cn.jiguang.verifysdk.config;

import android.content.Context;
import android.util.Pair;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.engine.ProviderRegistry;
import cn.jiguang.verifysdk.impl.SdkImpl;
import cn.jiguang.verifysdk.prefs.SharedPrefs;
import cn.jiguang.verifysdk.test.Reporter;
import cn.jiguang.verifysdk.util.DeviceUtils;
import cn.jiguang.verifysdk.util.LogUtils;
import cn.jiguang.verifysdk.util.VerifyClient;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LoginManager {
  /**
   * Written only inside the lock in getInstance; volatile lets the unlocked first null check see a
   * fully built instance.
   */
  public static volatile LoginManager instance;
  public static final Object instanceLock = new Object();

  public interface Factory {
    LoginManager create();
  }

  /**
   * Shared current configuration; it is set by a successful fetchSession, by loadSession from
   * stored data, and by resolveSession. Null means no configuration is loaded.
   */
  public  SdkConfig session;
  /**
   * Must be set through setFactory before the first getInstance call, because create() is called
   * on it without a null check.
   */
  public static  Factory factory;

  /**
   * Passed unchanged to VerifyClient.submit; resolveSession forwards the calls to its session
   * listener, while prefetch passes empty callbacks.
   */
  public interface Listener2 {
    void onStart();
    void onFinish();
  }

  public static LoginManager getInstance() {
    if (instance == null) {
      synchronized (instanceLock) {
        if (instance == null) {
          // Double-checked locking, so create() runs once even when several threads call
          // getInstance at the same time.
          instance = LoginManager.factory.create();
        }
      }
    }
    return instance;
  }

  public static void setFactory(Factory factory) {
    LoginManager.factory = factory;
  }

  public static boolean isCacheValid(LoginManager lm) {
    return lm.isRecent();
  }

  private boolean isRecent() {
    // When no time is stored the default -1 comes back, so the gap is huge and the cache counts as
    // stale.
    long lastTime = SharedPrefs.getLongValue(-1);
    long current = System.currentTimeMillis();
    // The window is 24*3600*1000 = 86,400,000 ms. Math.abs also accepts a stored time up to a day
    // ahead of the current clock.
    return Math.abs(current - lastTime) < 24 * 3600 * 1000;
  }

  /**
   * Returns the ProviderRegistry names as a JSON array in iteration order; an empty registry gives
   * an empty array.
   */
  private JSONArray buildAppList(Context context) {
    JSONArray array= new JSONArray();
    for(String item:ProviderRegistry.getNames()){
      array.put(item);
    }
    return array;
  }

  public Pair<Pair<Integer, String>, SdkConfig> fetchSession(Context context, final Listener2 listener) {
    // A full token request runs to completion first, and its result is ignored here.
    prefetch(context);
    long start = System.currentTimeMillis();
    int code;
    String msg;

    LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    String key = Settings2.getPrimary();
    VerifyClient client = new VerifyClient(key);
    JSONObject args;
    try {
      String appkey = JCoreInterface.getAppKey();
      args = new JSONObject();
      args.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appkey);
      args.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceUtils.getAppSignatureHash(context));
      args.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), buildAppList(context));
      args.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key);
      Reporter.record(5001, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key);
      // submit returns (code, body); code 0 means the body holds the configuration text.
      Pair<Integer, String> pair = client.submit(args.toString(), appkey, true, listener);
      code = pair.first;
      msg = pair.second;
      if (code == 0) {
        // Stored data is cleared before parsing, so if SdkConfig.parse throws, the catch turns the
        // result into 2011 after the old stored data is already gone.
        SharedPrefs.clearAll();
        session = SdkConfig.parse(msg);
        SharedPrefs.saveValue(msg);//更新缓存
      }
    } catch (Throwable e) {
      // Any throwable from building the arguments, the request or the parsing becomes code 2011.
      // The default branch below then also puts the code in front of the message.
      msg = e.toString();
      code = 2011;
    } 
    if (code == 0) {
      Reporter.record(5003, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg);
      LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
      LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - start));
      // On success the error part is null and the second part holds the newly parsed session.
      return new Pair<>(null, session);     //返回从网络获取的session
    }
    LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
    LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - start));
    int code2;
    // For example, 3001 becomes 2013 with the server message unchanged, while 500 becomes 2011
    // with the message "500" plus a separator plus the original text.
    switch (code) {
      case 2998:
      case 3001:
      case 3003:
      case 3004:
        code2 = 2013;
        break;
      default:
        code2 = 2011;
        msg = code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg;
        break;
    }
    Reporter.record(5004, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg);
    return new Pair<Pair<Integer, String>, SdkConfig>(new Pair<>(code2, msg), null);
  }

  /**
   * The returned task does nothing until it is run; resolveSession hands it to SdkImpl.register.
   */
  public FutureTask<Boolean> verifyAsync(final Context context) {
    return new FutureTask<>(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        return checkAndLoad();
      }
      protected boolean checkAndLoad() {
        boolean isReady = false;
        try {
          if (!isCacheValid(LoginManager.this)) {
            Reporter.record(5005, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // A stale cache causes a network fetch through the singleton rather than this
            // instance. The task reports ready only if a session came back.
            isReady = LoginManager.getInstance().fetchSession(context, null).second != null;
          } else {
            Reporter.record(5006, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            isReady = true;
          }
        } catch (Throwable e) {
          // A failure here leaves isReady false, and that false is still reported and returned.
          LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        Reporter.record(5007, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isReady);
        return isReady;
      }
    });
  }

  // 使用缓存或从网络获取的配置，检查当前操作是否可用，并设置登录标志
  public synchronized boolean resolveSession(boolean isPreload, String tag, final VerifySession verifySession) {
    // The method returns true only when it ends with a session for which checkReady(tag) is false.
    // Every path that sets a failure code returns false. Because it is synchronized, it cannot
    // overlap with prefetch on the same instance.
    try {
      Reporter.record(5009, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isPreload);
      // Because of short-circuiting, loadSession runs only when preloading, and the background
      // check is registered only if a session is already available.
      if (isPreload && getInstance().loadSession()) {
        //预加载且已有配置时，注册后台校验任务
        SdkImpl.getInstance().register(verifyAsync(verifySession.context));
      }
      // A true result from checkReady is handled the same as having no session, so it triggers a
      // fetch with request callbacks.
      if (session == null || session.checkReady(tag)) {
        //没有可用配置时从网络获取
        Pair<Pair<Integer, String>, SdkConfig> pair = fetchSession(verifySession.context, new Listener2() {
          @Override
          public void onStart() {
            verifySession.listener.onRequestStart();
          }
          @Override
          public void onFinish() {
            verifySession.listener.onRequestEnd();
          }
        });
        // A failed fetch copies the mapped message into desc and the mapped code into fail.
        if (pair.first != null) {
          verifySession.desc = pair.first.second;
          verifySession.fail(pair.first.first);
          return false;
        }
        // 到这里，特点是从网络获得session
        session = pair.second;
        verifySession.fromNetwork = true;
      } else {
        verifySession.config = session;
        verifySession.fromNetwork = false;
      }
      // This test is reached both with cached sessions and with fetched ones.
      if (session != null && !session.hasItems(tag)) {
        //配置中没有当前操作
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(tag)) {
          verifySession.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
          verifySession.fail(4031);
        } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(tag)) {
          verifySession.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
          verifySession.fail(4033);
        }
        return false;
      }
      // A freshly fetched session is checked again here, so if checkReady is still true, one more
      // fetch runs, this time without request callbacks.
      if (session != null && session.checkReady(tag)) {
        //配置需要更新时重新获取
        Pair<Pair<Integer, String>, SdkConfig> pair = fetchSession(verifySession.context, null);
        if (pair.first != null) {
          verifySession.desc = pair.first.second;
          verifySession.fail(pair.first.first);
          return false;
        }
        session = pair.second;
        verifySession.fromNetwork = true;
      }
      if (session == null || session.checkReady(tag)) {
        //如果缓存为空，并且无法从网络获取到配置信息
        verifySession.fail(2006);
        return false;
      } else {
        verifySession.config = session;
        // The login flag is set only on this success path.
        SdkImpl.getInstance().loginFlag.set(true);
        return true;
      }
    } catch (Throwable e) {
      // An unexpected exception returns false without calling fail, so verifySession receives no
      // failure code.
      LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
      return false;
    }
  }

  /**
   * This request has the same shape as fetchSession but uses the secondary key and 19000-range
   * report codes. On success it returns the raw body as the token.
   */
  public Pair<Pair<Integer, String>, String> fetchToken(Context context, final Listener2 listener2) {
    long start = System.currentTimeMillis();
    int code;
    String msg;
    String token = null;

    String key = Settings2.getSecondary();
    LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key);
    VerifyClient client = new VerifyClient(key);
    try {
      JSONObject args;
      String appkey = JCoreInterface.getAppKey();
      args = new JSONObject();
      args.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appkey);
      args.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceUtils.getAppSignatureHash(context));
      args.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), buildAppList(context));
      args.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key);
      Reporter.record(19001, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key);
      Pair<Integer, String> pair = client.submit(args.toString(), appkey, true, listener2);
      code = pair.first;
      msg = pair.second;
      if (code == 0) {
        token = msg;
      }
    } catch (Throwable e) {
      msg = e.toString();
      // This code also reaches the default branch below, so the message becomes "19005" plus a
      // separator plus the exception text.
      code = 19005;
    }
    if (code == 0) {
      Reporter.record(19003, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg);
      LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
      // Only a successful token is cached, through PrefStore.
      PrefStore.getInstance().setCachedValue(context, msg);
      LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - start));
      return new Pair<>(null, token);
    }
    LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
    LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - start));
    // Codes 2998, 3001, 3003 and 3004 become 2013 with the message kept as it is. Every other code
    // becomes 19005, and the original code is put in front of the message.
    switch (code) {
      case 2998:
      case 3001:
      case 3003:
      case 3004:
        code = 2013;
        break;
      default:
        msg = code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg;
        code = 19005;
        break;
    }
    Reporter.record(19004, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg);
    return new Pair<>(new Pair<>(code, msg), null);
  }

  public SdkConfig getSession() {
      return this.session;
  }

  /**
   * Synchronized on this instance; calls from resolveSession on the same instance re-enter the
   * lock without blocking.
   */
  public synchronized void prefetch(Context context) {
    fetchToken(context, new Listener2() {
      @Override
      public void onStart() {

      }

      @Override
      public void onFinish() {

      }
    });
  }

  public boolean loadSession() { //填充session,如果失败不影响
    // An in-memory session takes priority, and stored data is not read again.
    if (session != null) {
      Reporter.record(5008, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
      return true;
    }
    // A null default means nothing is stored, and in that case the session stays null.
    String data = SharedPrefs.getString(null);
    if (data != null) {
      try {
        Reporter.record(5011, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
        session = SdkConfig.parse(data);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    boolean result = session != null;
    Reporter.record(5008, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), result);
    return result;
  }
}
