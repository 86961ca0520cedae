/*
 * Loads a class through the context's class loader, using a name from StringDecryptor, and calls a
 * static method on it that takes two Strings. It returns that method's String result.
 * IllegalArgumentException is rethrown, and any other failure returns defValue unchanged.
 */
package cn.jiguang.verifysdk.deviceinfo;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

/**
 * Bridge for static method invocation by reflection.
 */
public class ReflectionBridge {
	public static String callStringMethod(Context context, String arg, String defValue)
			throws IllegalArgumentException {
		String reVal = defValue;
		try {
			Class<?> hubClz = context.getClassLoader().loadClass(StringDecryptor.decrypt(new byte[] {}, 
					new byte[] {}));
			Class<?>[] argType = new Class[] { String.class, String.class };
			Object result = hubClz.getMethod(StringDecryptor.decrypt(new byte[] {}, 
					new byte[] {}), argType).invoke(hubClz,
					new Object[] { new String(arg), new String(defValue) });
			reVal = (String) result;
		} catch (IllegalArgumentException e) {
			throw e;
		} catch (Exception e) {
			// 其他异常时返回默认值
		}

		return reVal;
	}
}
