/*
 * Works out the current process name and the name of the process that hosts the app's designated
 * service, so that isMainProcess can tell whether the two match. The process name is tried first
 * through Application.getProcessName on API 28 and later, then through a reflective static method,
 * then by reading a file. The service is first resolved through an Intent action in the app's own
 * package; failing that, the package's registered components are scanned for a subclass of a base
 * service class. Results are cached in the static fields, which are read and written without
 * synchronization and are never reset.
 */
package cn.jiguang.store;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.log.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.io.FileInputStream;
import java.lang.reflect.Method;

public class DeviceInfo {

	/**
	 * Null means no lookup has been attempted yet; after the first getServiceName call it is
	 * either a class name or "".
	 */
	public static String serviceName;
	/**
	 * Cached only when non-empty; a null or empty value makes getProcessName repeat the whole
	 * lookup.
	 */
	public static String processName;
	/**
	 * Holds the service's process name, or the package name when no service was found; stays null
	 * until the first resolveProcessName call.
	 */
	public static String cachedName;

	/** 获取进程名,此方法获取较多次，建议使用本地缓存 */
	public static String getProcessName(Context context) {
		try {
			if (!TextUtils.isEmpty(processName)) {
				return processName;
			}
			// Application.getProcessName exists only from API 28 (P), so older devices skip
			// straight to the reflective lookup.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				processName = android.app.Application.getProcessName();
				if (!TextUtils.isEmpty(processName)) {
					return processName;
				}
			}
			processName = getProcessNameReflect();
			if (!TextUtils.isEmpty(processName)) {
				return processName;
			}
			// Last fallback; its result is stored even when empty, which means the next call
			// retries every step.
			processName = readProcessNameFromFile();
		} catch (Throwable e) {
			Logger2.warnFile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
		}
		return processName;
	}

	/** 通过反射获取进程名称，获取较多次，建议使用本地缓存 */
	public static String getProcessNameReflect() {
		String name = null;
		// invoke(null) requires the target method to be static; a result that is not a String
		// leaves name null.
		try {
			Class<?> targetClass =
			    Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
			Method method = targetClass.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			method.setAccessible(true);
			Object result = method.invoke(null);
			if (result instanceof String) {
				name = (String) result;
			}
		} catch (Throwable e) {
			Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
		}
		return name;
	}

	/** 获取Service名称，获取多次，此方法建议使用缓存 */
	public static String getServiceName(Context context) {
		Class<?> baseServiceClass = null;
		try {
			// Any non-null value, including the "" stored at the end after a failed search, is
			// returned at once, so the search runs only once per process.
			if (serviceName != null) {
				return serviceName;
			}
			// If this class cannot be loaded, baseServiceClass stays null, and findComponent below
			// then returns null at its argument check.
			baseServiceClass = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			Intent serviceIntent = new Intent();
			serviceIntent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			serviceIntent.setPackage(context.getPackageName());
			String name = DeviceInfo.resolveServiceName(context, serviceIntent, "");
			// The resolved class must be a subtype of baseServiceClass; otherwise it is ignored
			// and the component scan below is tried instead.
			if (!TextUtils.isEmpty(name) && baseServiceClass.isAssignableFrom(Class.forName(name))) {
				serviceName = name;
				Logger2.infoFile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + serviceName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
		} catch (Throwable e) {
			Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
		}

		if (TextUtils.isEmpty(serviceName)) {
			// 遍历本应用已注册的组件，查找继承该服务类的组件
			ComponentInfo component = findComponent(context, context.getPackageName(), baseServiceClass);
			if (component != null) {
				serviceName = component.name;
				Logger2.infoFile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + serviceName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
		}
		if (TextUtils.isEmpty(serviceName)) {
			serviceName = "";
		}
		return serviceName;
	}

	/** 解析Service name */
	public static String resolveServiceName(Context context, Intent intent, String receiverPermission) {
		// Resolves intent with no flags and returns the service class name when receiverPermission
		// is empty or the service's package holds that permission; otherwise returns "". If
		// nothing matches, resolveInfo is null, and the resulting NullPointerException is caught
		// and also yields "".
		try {
			PackageManager packageManager = context.getPackageManager();
			ResolveInfo resolveInfo = packageManager.resolveService(intent, 0);
			PackageManager packageManager1 = context.getPackageManager();
			if (resolveInfo.serviceInfo == null) {
				return "";
			}
			String name = resolveInfo.serviceInfo.name;
			if (TextUtils.isEmpty(name)) {
				return "";
			}
			boolean granted = TextUtils.isEmpty(receiverPermission) ? true : packageManager1.checkPermission(receiverPermission, resolveInfo.serviceInfo.packageName) == PackageManager.PERMISSION_GRANTED;
			if (granted) {
				return name;
			}
		} catch (Throwable e) {
		}
		return "";
	}

	/** 在指定包已注册的组件中查找继承给定类的组件 */
	public static ComponentInfo findComponent(Context context, String packageName, Class<?> componentClass) {
		// Returns null on any null or empty argument, after logging the three arguments.
		if (context == null || TextUtils.isEmpty(packageName) || componentClass == null) {
			Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + context + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + packageName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + componentClass);
			return null;
		}
		try {
			// 根据组件类型选择要查询的组件列表
			int type = 0;
			// A class that is none of the four component types leaves type at 0, and the switch
			// below then maps that to null components, so the method returns null.
			if (Service.class.isAssignableFrom(componentClass)) {
				type = PackageManager.GET_SERVICES;
			} else if (BroadcastReceiver.class.isAssignableFrom(componentClass)) {
				type = PackageManager.GET_RECEIVERS;
			} else if (Activity.class.isAssignableFrom(componentClass)) {
				type = PackageManager.GET_ACTIVITIES;
			} else if (ContentProvider.class.isAssignableFrom(componentClass)) {
				type = PackageManager.GET_PROVIDERS;
			}
			// A null result means the package info could not be obtained, which ends the search.
			PackageInfo packageInfo = ServiceBridge.getPackageInfo(context, packageName, type);
			if (null == packageInfo) {
				return null;
			}
			ComponentInfo[] components = null;
			switch (type) {
			case PackageManager.GET_ACTIVITIES:
				components = packageInfo.activities;
				break;

			case PackageManager.GET_RECEIVERS:
				components = packageInfo.receivers;
				break;

			case PackageManager.GET_PROVIDERS:
				components = packageInfo.providers;
				break;

			case PackageManager.GET_SERVICES:
				components = packageInfo.services;
				break;

			default:
				components = null;
				break;
			}
			if (null == components) {
				return null;
			}
			// Returns the first component, in the order PackageInfo lists them, whose class loads
			// and is a subtype of componentClass; classes that fail to load are skipped silently.
			for (ComponentInfo component : components) {
				try {
					Class<?> componentConfigClass = Class.forName(component.name);
					if (componentClass.isAssignableFrom(componentConfigClass)) {
						return component;
					}
				} catch (Throwable e) {
				}
			}
		} catch (Throwable e) {
			Logger2.warnFile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
		}
		return null;
	}

	/** 通过Service名称获取服务所在进程名，获取多次，建议使用缓存 */
	public static String getProcessNameOfService(Context context, String serviceName) {
		try {
			PackageManager pm = context.getPackageManager();
			ComponentName cn = new ComponentName(context.getPackageName(), serviceName);
			// getServiceInfo throws for a service not registered in this package, which the catch
			// below turns into "".
			ServiceInfo info = pm.getServiceInfo(cn, PackageManager.GET_META_DATA);
			if (info != null) {
				return info.processName;
			}
		} catch (Throwable e) {

		}
		return "";
	}

	/** 从文件读取进程名 */
	public static String readProcessNameFromFile() {
		FileInputStream inputStream = null;
		try {
			String fileDir = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
			inputStream = new FileInputStream(fileDir);
			byte[] buffer = new byte[256];
			// Reads one byte at a time and stops at the first zero byte, at end of stream (read
			// returns -1), or after 256 bytes, so NUL-terminated content yields only the text
			// before the NUL.
			int len = 0;
			int b;
			while ((b = inputStream.read()) > 0 && len < buffer.length) {
				buffer[len++] = (byte) b;
			}
			if (len > 0) {
				// Bytes are decoded with a charset supplied by StringDecryptor.decrypt.
				String s = new String(buffer, 0, len, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				return s;
			}
		} catch (Throwable e) {

		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Throwable e) {
			}
		}
		return "";
	}

	/** 判断当前进程是否为主进程（与服务同进程）,尽量少做主进程判断 */
	public static boolean isMainProcess(Context context) {
		// Returns false for a null context or an empty current process name.
		if (context != null) {
			String name = getProcessName(context);
			if (!TextUtils.isEmpty(name)) {
				String main = resolveProcessName(context);
				// The reference name is the service's process, or the package name when no service
				// was found; an empty reference never equals a non-empty name.
				return name.equals(main);
			}
		}
		return false;
	}

	/** 本地缓存进程名，此方法获取较多次，建议使用本地缓存 */
	public static String resolveProcessName(Context context) {
		if (null != cachedName) {
			return cachedName;
		}
		String serviceClassName = getServiceName(context);
		if (TextUtils.isEmpty(serviceClassName)) {
			// Without a service, the package name stands in as the main process, since that is the
			// default process name of an Android app.
			cachedName = context.getPackageName();
			Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cachedName);
		} else {
			String serviceProcess = getProcessNameOfService(context, serviceClassName);
			// An empty result is cached as well, so every later isMainProcess call returns false.
			cachedName = serviceProcess;
			Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cachedName);
		}
		return cachedName;
	}
}
