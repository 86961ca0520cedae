/*
 * Bridges calls made with a Bundle plus positional Object arguments into the SDK's internal
 * services. The prefs methods turn a bundle and a value into a Setting with parseEntity, then read
 * or store it through PrefsHelper. sendHttp builds an HttpRequest with buildRequest and executes
 * it, and packResponse flattens the result back into a Bundle and a header map. JSON payloads go
 * to applyConfig, which stores logging settings and sets static log flags, or to handleCommand,
 * which acts on an integer command code. The class has no fields; the remaining methods forward to
 * singletons or read static state held elsewhere.
 */
package cn.jiguang.command;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import cn.jiguang.keepalive.ActionDispatcher;
import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.crash2.CrashHandler;
import cn.jiguang.config2.EventReporter;
import cn.jiguang.thread.ExecutorManager;
import cn.jiguang.thread.SafeRunnable;
import cn.jiguang.dispatch.CoreActionHandler;
import cn.jiguang.internal.JConstants;
import cn.jiguang.log2.LogFile;
import cn.jiguang.log2.Logger2;
import cn.jiguang.net.HttpRequest;
import cn.jiguang.net.HttpResponse;
import cn.jiguang.net.HttpUtils;
import cn.jiguang.peer.PeerCheckManager;
import cn.jiguang.report5.ReportUtils;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.device3.DateUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class CommandHelper {
	/**
	 * 根据bundle中的参数构建Setting对象
	 *
	 * @param bundle
	 * @param obj
	 */
	public static <T> Setting parseEntity(Bundle bundle, Object obj) {
		// A missing string key yields null and a missing boolean key yields false, so an
		// incomplete bundle still produces a Setting rather than failing here.
		String key = bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		String baseFile = bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		boolean supportSubFh = bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		boolean needEncrypt = bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key);
		Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + baseFile);
		Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + obj);
		// The type parameter T is not used to check obj, so the value type is only as correct as
		// the caller's bundle and object pairing.
		Setting setting = new Setting<>(key, baseFile, obj, supportSubFh, needEncrypt);
		return setting;
	}

	/**
	 * 初始化HttpRequest对象
	 *
	 * @param bundle
	 * @param args
	 * @return
	 */
	public static HttpRequest buildRequest(Bundle bundle, Object... args) {
		try {
			// Missing int keys read as 0, which passes the non-negative checks below and sets a
			// zero timeout rather than leaving the request default.
			String sendTo = bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			int connectTimeOut = bundle.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			int readTimeOut = bundle.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			boolean allowSendData = bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			boolean allowReceiveData = bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			boolean bCache = bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			boolean bReceiveData = bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			boolean bDataGzip = bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			boolean bErrorData2Stream = bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			boolean forceRetry = bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			// args must hold at least five entries in this order: body, params map, headers map,
			// trust manager, hostname verifier. Fewer entries or a wrong type throws, is caught
			// below, and makes the method return null.
			Object requestBody = args[0];
			Map parasMap = (Map) args[1];
			Map headers = (Map) args[2];
			X509TrustManager trustManager = (X509TrustManager) args[3];
			HostnameVerifier hostnameVerifier = (HostnameVerifier) args[4];
			HttpRequest req = new HttpRequest(sendTo);
			// Negative values skip the setter, so a caller can pass -1 to keep the HttpRequest
			// default timeout.
			if (connectTimeOut >= 0) {
				req.setConnectTimeout(connectTimeOut);
			}
			if (readTimeOut >= 0) {
				req.setReadTimeout(readTimeOut);
			}
			req.setDoOutPut(allowSendData);
			req.setDoInPut(allowReceiveData);
			req.setUseCaches(bCache);
			req.setHaveRspData(bReceiveData);
			req.setRspDatazip(bDataGzip);
			req.setNeedErrorInput(bErrorData2Stream);
			req.setNeedRetryIfHttpsFailed(forceRetry);
			req.setBody(requestBody);
			req.setParasMap(parasMap);
			req.setRequestProperties(headers);
			req.setSslTrustManager(trustManager);
			req.setHostnameVerifier(hostnameVerifier);
			return req;
		} catch (Throwable th) {
			// Every failure, including a bad cast or a short args array, is logged and converted
			// into a null result instead of propagating.
			Logger2.errorPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th);
		}
		return null;
	}

	/**
	 * 读取setting对应的值
	 *
	 * @param context
	 * @param bundle
	 * @param args
	 * @param <T>
	 * @return
	 */
	public static <T> T execute(Context context, Bundle bundle, Object... args) {
		// Only args[0] is used, as the Setting's value, which is typically the default returned
		// when nothing is stored.
		Setting<T> setting = parseEntity(bundle, args[0]);
		return PrefsHelper.getValue(context, setting);
	}

	/**
	 * 通过PrefsHelper.loadValue读取setting对应的值
	 *
	 * @param context
	 * @param bundle
	 * @param args
	 * @param <T>
	 * @return
	 */
	public static <T> T executeQuery(Context context, Bundle bundle, Object... args) {
		// Same Setting construction as execute; only the PrefsHelper read method differs.
		Setting<T> setting = parseEntity(bundle, args[0]);
		return PrefsHelper.loadValue(context, setting);
	}

	public static Object executeAndReturn(Context context, String key, int priority) {
		return ActionDispatcher.getInstance().getActionData(context, key, priority);
	}

	public static String getSdkVersion(int priority) {
		return ActionDispatcher.getInstance().getSdkVersionByPriority(priority);
	}

	public static void dispatchCommand(Context context, Bundle bundle) {
		// The prefs file to clear is named by a string taken from the bundle.
		PrefsHelper.clearPrefs(context, bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
	}

	/**
	 * 处理下发的log配置
	 *
	 * @param context
	 * @param data
	 */
	public static void applyConfig(final Context context, JSONObject data) {
		try {
			// If the nested config object is absent, the method does nothing; missing numeric
			// fields inside it read as 0 through optInt.
			JSONObject jsonObject = data.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			if (jsonObject != null) {
				int available = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				int printAll = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				PrefsHelper.storeItems(context, new Setting[]{Setting.logAvailable().setValue(available)}); // log available

				// The static flag is set before the value is persisted, so it takes effect in this
				// process even if the store below fails.
				JConstants.CMD_TO_PRINT_ALL_LOG = printAll == 1; // print all log
				PrefsHelper.storeItems(context, new Setting[]{Setting.printAllLog().setValue(printAll)});

				int expire_day = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				// Zero, negative or missing day counts fall back to 7, for example 0 becomes 7 and
				// 3 stays 3, before being turned into a disable timestamp by
				// DateUtils.rollDayOfYear.
				if (expire_day <= 0) {
					expire_day = 7;
				}
				PrefsHelper.storeItems(context,
						new Setting[]{Setting.logDisableTime().setValue(DateUtils.rollDayOfYear(expire_day))}); // disable ts

				// Only the exact value 1 enables logging; 0, 2 or a missing field all take the
				// branch that deletes log files.
				if (available == 1) { // 打开Log
					CoreInitializer.tempLogEnabled = true;
					int fileNm = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
					// The stored file count has a floor of 10, so 5 becomes 10 while 20 stays 20.
					int downLoadLimit = fileNm > 10 ? fileNm : 10;
					PrefsHelper.storeItems(context, new Setting[]{Setting.logFileCount().setValue(downLoadLimit)});  // log file number
				} else {
					// Log deletion runs on an executor so this method returns without waiting for
					// file I/O.
					CoreInitializer.tempLogEnabled = false;
					// 删除log文件
					ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new SafeRunnable() {
						@Override
						public void doWork() {
							LogFile.clearLogDir();
						}
					});
				}
			}
		} catch (Throwable th) {
		}
	}

	/**
	 * 由bundle数组和值数组构建Setting数组，交给PrefsHelper.storeItems
	 *
	 * @param context
	 * @param args
	 */
	public static void startBatch(Context context, Object... args) {
		// Both arrays must be present; a call with one argument or none is only logged and nothing
		// is stored.
		if (args != null && args.length > 1) {
			Bundle[] bundles = (Bundle[]) args[0];
			Object[] objs = (Object[]) args[1];
			// bundles and objs are paired by index, so objs needs at least as many entries as
			// bundles or the loop throws; extra entries in objs are ignored.
			Setting[] settings = new Setting[bundles.length];
			for (int i = 0; i < bundles.length; i++) {
				settings[i] = parseEntity(bundles[i], objs[i]);
			}
			// storeItems receives the whole array in one call, so the settings are written
			// together.
			PrefsHelper.storeItems(context, settings);
		} else {
			Logger2.errorPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 由bundle数组和值数组构建Setting数组，交给PrefsHelper.commitItems
	 *
	 * @param context
	 * @param args
	 */
	public static void stopBatch(Context context, Object... args) {
		if (args != null && args.length > 1) {
			Bundle[] bundles = (Bundle[]) args[0];
			Object[] objs = (Object[]) args[1];
			Setting[] settings = new Setting[bundles.length];
			for (int i = 0; i < bundles.length; i++) {
				settings[i] = parseEntity(bundles[i], objs[i]);
			}
			// Builds settings exactly like startBatch but passes them to commitItems instead.
			PrefsHelper.commitItems(context, settings);
		} else {
			Logger2.errorPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 由bundle数组和值数组构建Setting数组，交给PrefsHelper.loadItems
	 *
	 * @param context
	 * @param args
	 */
	public static void cancelBatch(Context context, Object... args) {
		if (args != null && args.length > 1) {
			Bundle[] bundles = (Bundle[]) args[0];
			Object[] objs = (Object[]) args[1];
			Setting[] settings = new Setting[bundles.length];
			for (int i = 0; i < bundles.length; i++) {
				settings[i] = parseEntity(bundles[i], objs[i]);
			}
			// Builds settings exactly like startBatch but passes them to loadItems; the result is
			// not returned to the caller.
			PrefsHelper.loadItems(context, settings);
		} else {
			Logger2.errorPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 初始化httpRequest对象发送http请求
	 *
	 * @param context
	 * @param bundle
	 * @param args
	 * @return
	 */
	public static Object[] sendHttp(Context context, Bundle bundle, Object... args) {
		try {
			// The same bundle flag that buildRequest applies to the request is read again here and
			// also passed to HttpUtils.
			boolean bErrorData2Stream = bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			HttpRequest request = buildRequest(bundle, args);
			HttpResponse response = HttpUtils.httpResponse(context, request, bErrorData2Stream);
			// A null response from HttpUtils yields a null result from packResponse.
			return packResponse(response);
		} catch (Throwable th) {
			Logger2.errorPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th);
		}
		// Callers must handle null, which means either an exception or no response.
		return null;
	}

	public static byte getNetworkType(Context context) {
		return ActionDispatcher.getInstance().getByteBeforeLogin(context);
	}

	public static String getDeviceId(Context context) {
		return ActionDispatcher.getInstance().getStringBeforeLogin(context);
	}

	public static Pair<String, Long> getDeviceInfo(Context context) {
		// The pair's meaning is defined entirely by CoreActionHandler.getSessionPair.
		return CoreActionHandler.getSessionPair(context);
	}

	/**
	 * 异常捕捉
	 *
	 * @param thread
	 * @param th
	 */
	public static void handleUncaught(Thread thread, Throwable th) {
		CrashHandler.getInstance().handleException(thread, th);
	}

	/**
	 * 处理下发的命令
	 *
	 * @param context
	 * @param data
	 */
	public static void handleCommand(Context context, JSONObject data) {
		try {
			// Unlike applyConfig this uses getJSONObject, which throws when the key is absent;
			// that is caught below and logged with its message.
			JSONObject jsonObject = data.getJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + jsonObject);
			// A missing command code defaults to -1, so an explicit -1 and an absent code are
			// handled identically.
			int cmd = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
			if (cmd == -1) {
				Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				return;
			} else if (cmd == 0) {
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				// Code 0 only records the command through EventReporter.
				EventReporter.reportCount(context, cmd);
			} else if (cmd == 1) {
				Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				EventReporter.reportCount(context, cmd);
				// Code 1 first records the command, then sends a peer check using the last report
				// time, and only then deletes the cached file for this app's package.
				PeerCheckManager.getInstance().sendPeerCheck(context, ReportUtils.getLastReportTime(context));
				PeerCheckManager.deleteCacheFile(context, context.getPackageName());
			} else {
				// Any other code is logged and otherwise ignored.
				Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cmd);
			}
		} catch (Exception e) {
			// Only Exception is caught here, so an Error thrown by the handlers still propagates.
			Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
		}
	}

	/**
	 * 将HttpResponse打包为[Bundle, 响应头]
	 *
	 * @param res
	 * @return
	 */
	public static Object[] packResponse(HttpResponse res) {
		// Null input maps to null output, which sendHttp passes straight back to its caller.
		if (res == null) {
			return null;
		}
		Bundle bundle = new Bundle();
		Map<String, Object> headers = res.getResponseHeaders();
		// The array layout is fixed: index 0 holds the Bundle of scalar fields and index 1 holds
		// the raw header map.
		Object[] response = new Object[2];
		response[0] = bundle;
		response[1] = headers;

		// Each response field goes under its own bundle key, and callers must read them back with
		// the matching typed getter.
		bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), res.getUrl());
		bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), res.getResponseBody());
		bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), res.getType());
		bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), res.getExpiredTime());
		bundle.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), res.isInCache());
		bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), res.getResponseCode());
		bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), res.getStatusCode());
		return response;
	}

	/**
	 * get bundleMap
	 */
	public static Map<Integer, Bundle> getBundleMap() {
		// Returns whatever map the ActionDispatcher singleton holds, keyed by integer.
		return ActionDispatcher.getInstance().getPInfoMap();
	}

	public static long getLastUpdateTime() {
		return ActionDispatcher.getInstance().getRegFlags();
	}

	public static boolean isReady() {
		// Reads a static flag directly, so the answer reflects EventReporter's state at the moment
		// of the call.
		return EventReporter.enabled;
	}

	public static boolean isSdkEnabled() {
		Boolean initialized = CoreInitializer.initialized;
		// A Boolean.TRUE initialized flag is enough; null or false falls through to the init
		// result check.
		if (initialized == null || !initialized) {
			Integer initResult = CoreInitializer.initResult;
			// With initialized null or false, only an init result of exactly 0 counts as enabled,
			// for example initResult 0 gives true and null or 2 gives false.
			if (initResult == null || initResult.intValue() != 0) {
				return false;
			}
		}
		return true;
	}
}
