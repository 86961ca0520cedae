/*
 * Routes a call, made of a component class name, an action key and an extras Bundle, to the
 * process where that component runs. sendToComponent looks up the component's process from the
 * package manifest, and dispatchToProcess then either handles the call in the current process
 * through handleLocalCall or, for another process, tries that process's DataShare object and falls
 * back to ContentResolver.call on a provider authority from getProcessAuthority. If no route
 * returns a Bundle, startComponent sends a broadcast or starts the service by explicit Intent.
 * Provider authorities are cached per process name in a static map. A non-null Bundle means the
 * call was taken; null means it was not.
 */
package cn.jiguang.appinfo2;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.android.IDataShare;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.keepalive.ConnectionManager;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.internal.ActionManager;
import cn.jiguang.internal.JCoreInternalHelper;
import cn.jpush.android.service.DataShare;
import cn.jpush.android.service.JCommonService;
import cn.jpush.android.service.PushReceiver;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务和组件功能调用的调度类
 */

public class ServiceDispatcher {
    /**
     * Created lazily by getInstance; the dispatcher keeps no instance state, so one object serves
     * every caller.
     */
    public static ServiceDispatcher instance;
    /**
     * Cache from process name to provider URI string; only non-empty results are stored, so a
     * failed lookup is retried on the next call.
     */
    public static Map<String, String> processAuthorities = new HashMap<String, String>();

    /**
     * Double-checked locking, so the class lock is taken only while the instance is still null.
     */
    public static ServiceDispatcher getInstance() {
        if (instance == null) {
            synchronized (ServiceDispatcher.class) {
                if (instance == null) {
                    instance = new ServiceDispatcher();
                }
            }
        }
        return instance;
    }

    public static String getProcessAuthority(Context context, String targetProcess) {
        // A cache hit skips both package manager lookups below.
        String authority = processAuthorities.get(targetProcess);
        if (!TextUtils.isEmpty(authority)) {
            return authority;
        }
        // Builds the first candidate authority from the package name, then asks the package
        // manager which process declares a provider with it.
        String require = context.getPackageName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        ProviderInfo providerInfo = PackageUtils.findProviderByAuthority(context, context.getPackageName(), require);
        String processName = providerInfo == null ? null : providerInfo.processName;
        // targetProcess must be non-null; a provider that is not found gives a null process name,
        // which simply fails this match.
        if (targetProcess.equals(processName)) {
            authority = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + require + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            // Second candidate authority, checked only when the first provider does not live in
            // the target process.
            String requireName2 = context.getPackageName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            ProviderInfo info = PackageUtils.findProviderByAuthority(context, context.getPackageName(), requireName2);
            String thisProcess = info == null ? null : info.processName;
            if (targetProcess.equals(thisProcess)) {
                authority = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + requireName2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            } else {
                // Neither provider runs in the target process, so no URI is available and nothing
                // is cached.
                return "";
            }
        }
        // The authority is wrapped with a prefix and suffix into a URI string before caching, so
        // callers can pass it straight to Uri.parse.
        processAuthorities.put(targetProcess, authority);
        return authority;
    }

    /**
     * 将消息直接传输到指定的组件
     */
    public boolean sendToComponent(Context mContext, String targetProcess, String failKey, Bundle retryFunc) {
        // Combined name used only in log messages.
        String failKey1 = targetProcess + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failKey;
        String processName = null;
        Class<?> cls = null;
        try {
            // Loads the component class by name; a missing class leaves cls null, and a class that
            // is neither a Service nor a BroadcastReceiver leaves processName null.
            cls = Class.forName(targetProcess);
            if (Service.class.isAssignableFrom(cls)) {
                processName = PackageUtils.getProcessNameForService(mContext, targetProcess);
            } else if (BroadcastReceiver.class.isAssignableFrom(cls)) {
                processName = PackageUtils.getReceiverProcessName(mContext, targetProcess);
            }
        } catch (Throwable t) {
            // A lookup failure is only logged; dispatch still runs below with whatever was found.
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), failKey1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
        boolean handle = false;
        try {
            // With a null processName, dispatchToProcess returns null at once and control falls to
            // startComponent.
            Bundle ret = dispatchToProcess(mContext, targetProcess, failKey, retryFunc, processName);
            handle = ret != null;
            if (!handle) {
                // Fallback start through the system; it fails when the class could not be loaded.
                handle = startComponent(mContext, cls, failKey, retryFunc);
            }
        } catch (Throwable t) {
            cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failKey1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
        if (!handle) {
            cn.jiguang.bt.d.l(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failKey1);
        }
        // True when any route accepted the call; failure has already been logged above.
        return handle;
    }

    /**
     * Starts the component by explicit Intent through the system instead of calling it directly.
     */
    private boolean startComponent(Context mContext, Class<?> cls, String targetProcess, Bundle retryFunc) {
        if (cls == null) {
            return false;
        }
        // Text used only for logging.
        String initMessage = cls.getName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetProcess;
        try {
            boolean ret = false;
            Intent intent = new Intent();
            intent.setClass(mContext, cls);
            // The action is the key string the caller passed, so the receiver or service can tell
            // which operation is requested.
            intent.setAction(targetProcess);
            intent.setPackage(mContext.getPackageName());
            if (retryFunc != null) {
                intent.putExtras(retryFunc);
            }
            // A broadcast is counted as delivered as soon as it is sent, because sendBroadcast
            // reports no result; a class that is neither kind leaves ret false.
            if (BroadcastReceiver.class.isAssignableFrom(cls)) {
                mContext.sendBroadcast(intent);
                ret = true;
                cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + initMessage);
            } else if (Service.class.isAssignableFrom(cls)) {
                // startService returns null when the service could not be found, which is treated
                // as failure.
                ComponentName componentName = mContext.startService(intent);
                ret = componentName != null;
                if (ret) {
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + initMessage);
                } else {
                    cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + initMessage + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            return ret;
        } catch (Throwable t) {
            cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + initMessage + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
        return false;
    }

    /**
     * Picks the in-process route or the cross-process routes by comparing the component's process
     * with the current one.
     */
    public Bundle dispatchToProcess(Context mContext, String targetProcess, String failKey, Bundle retryFunc, String processName) {
        // No known target process means no route can be chosen; the caller falls back to starting
        // the component.
        if (!TextUtils.isEmpty(processName)) {
            //判断当前进程
            String thisProcess = PackageUtils.getCurrentProcessName(mContext);
            // If the current process name cannot be read, the two processes cannot be compared, so
            // null is returned.
            if (!TextUtils.isEmpty(thisProcess)) {
                if (thisProcess.equals(processName)) {
                    return handleLocalCall(mContext, targetProcess, failKey, retryFunc);
                } else {
                    // Cross-process: the DataShare route is tried first, and the provider call is
                    // used only when it returns null.
                    Bundle dataShareResult = invokeDataShare(targetProcess, failKey, retryFunc, processName);
                    if (dataShareResult != null) {
                        return dataShareResult;
                    }
                    return callProviderAuthority(mContext, targetProcess, failKey, retryFunc, processName);
                }
            }
        }
        return null;
    }

    /**
     * 调用元素所在进程的DateShare类
     */
    private Bundle invokeDataShare(String targetProcess, String failKey, Bundle retryFunc, String processName) {
        // Text used only for logging.
        String initMessage = targetProcess + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failKey;
        try {
            Bundle ret = null;
            // A null result means no DataShare is available for that process, so null is returned
            // and the caller moves on to the provider route.
            IDataShare dataShare = DataShare.getInstance(processName);
            if (dataShare != null) {
                cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + initMessage);
                // One target name expects a reply from execute, which may itself be null and then
                // lets the provider route run; any other target goes through onAction, which
                // returns nothing, so an empty Bundle marks it as taken.
                if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(targetProcess)) {
                    ret = dataShare.execute(targetProcess, failKey, retryFunc);
                } else {
                    dataShare.onAction(targetProcess, failKey, retryFunc);
                    ret = new Bundle();
                }
            } else {
                cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), processName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + initMessage);
            }
            return ret;
        } catch (Throwable t) {
            cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + initMessage + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
        // Reached after an exception; null sends the caller to the provider route.
        return null;
    }

    /**
     * 回调自定义的Provider类
     */
    private Bundle callProviderAuthority(Context mContext, String targetProcess, String failKey, Bundle retryFunc, String processName) {
        // Text used only for logging.
        String initMessage = targetProcess + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failKey;
        try {
            Bundle ret = null;
            // ContentResolver.call exists only from API 11; on older devices this route always
            // yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The target process name is the cache key, so the same process reuses the same
                // URI.
                String authory = getProcessAuthority(mContext, processName);
                if (!TextUtils.isEmpty(authory)) {
                    Uri uri = Uri.parse(authory);
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + authory + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + initMessage);
                    // The provider receives the component name as method, the key as argument and
                    // the extras unchanged; its Bundle reply becomes the dispatch result.
                    ret = mContext.getContentResolver().call(uri, targetProcess, failKey, retryFunc);
                } else {
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            return ret;
        } catch (Throwable t) {
            cn.jiguang.bt.d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
        return null;
    }

    /**
     * Handles a call whose component runs in the current process, by calling the code directly or
     * starting the component locally.
     */
    public Bundle handleLocalCall(Context mContext, String targetProcess, String failKey, Bundle retryFunc) {
        try {
            cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetProcess + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failKey);
            // A target equal to this constant is an internal command handled here, not a class
            // name to load.
            if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(targetProcess)) {
                // This command reports whether ConnectionManager has started, as a single boolean
                // in a new Bundle.
                if (failKey.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    boolean isStart = ConnectionManager.getInstance().isStarted();
                    Bundle ret = new Bundle();
                    ret.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isStart);
                    return ret;
                } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(failKey)) {
                    // The event command reads its id, type, app id and nested Bundle from the
                    // extras; null extras throw here, and the catch below turns that into null.
                    int eid = retryFunc.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    String type = retryFunc.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    String appId = retryFunc.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    Bundle bundle = retryFunc.getBundle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + eid + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + type + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bundle);
                    Object result = JCoreManager.onEvent(mContext, appId, eid, type, bundle);
                    // Only a Bundle result is passed back; any other return value counts as not
                    // handled.
                    if (result instanceof Bundle) {
                        return (Bundle) result;
                    }
                    return null;
                }
                // Unknown command key: logged and not handled.
                cn.jiguang.bt.d.l(StringDecryptor.decrypt(new byte[]{127, 48, 80, 14, 70, 24, 91, 26, 80, 15}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetProcess + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failKey);
                return null;
            } else {
                // Otherwise the target is a class name; only receivers and services pass the check
                // below.
                Class<?> r = Class.forName(targetProcess);
                //除了服务和广播接收器，其他组件都无法直接调用
                if (!BroadcastReceiver.class.isAssignableFrom(r) && !Service.class.isAssignableFrom(r)) {
                    cn.jiguang.bt.d.l(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetProcess + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failKey);
                    return null;
                }
                // JCommonService subclasses are not started; the key and extras are handed to
                // JCoreInternalHelper instead, and an empty Bundle reports success.
                if (JCommonService.class.isAssignableFrom(r)) {
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetProcess + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failKey);
                    JCoreInternalHelper.getInstance().onEvent(mContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2, true, failKey, retryFunc);
                    return new Bundle();
                }
                // Explicit Intent with the key as action, limited to this package and tagged with
                // the package name as category.
                Intent intent = new Intent(failKey);
                intent.setClass(mContext, r);
                if (retryFunc != null) {
                    intent.putExtras(retryFunc);
                }
                intent.setPackage(mContext.getPackageName());
                intent.addCategory(mContext.getPackageName());
                if (PushReceiver.class.isAssignableFrom(r)) {
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetProcess + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failKey);
                    // The message id comes from the extras and is null when there are none.
                    String sdkMessageId = retryFunc != null ? retryFunc.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : null;
                    ActionManager.getInstance().handleMessage(mContext, sdkMessageId, intent);
                } else if (BroadcastReceiver.class.isAssignableFrom(r)) {
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetProcess + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failKey);
                    // Other receivers are created with their no-arg constructor and run on the
                    // calling thread, without the system delivering a broadcast; a failed
                    // construction ends in the catch below.
                    BroadcastReceiver receiver = (BroadcastReceiver) r.newInstance();
                    receiver.onReceive(mContext, intent);
                } else {
                    cn.jiguang.bt.d.c(StringDecryptor.decrypt(new byte[]{-27, -62, -54, -4, -36, -22, -63, -24, -54, -3}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetProcess + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + failKey);
                    // A service that cannot be started makes the call count as not handled.
                    if (mContext.startService(intent) == null) {
                        return null;
                    }
                }
                // An empty Bundle only signals that the call was delivered; it carries no data.
                return new Bundle();
            }
        } catch (Throwable t) {
            // Any failure, including a missing class, is logged and reported as not handled.
            cn.jiguang.bt.d.l(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
        return null;
    }
}
