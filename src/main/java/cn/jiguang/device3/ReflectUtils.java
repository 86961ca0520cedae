/*
 * Resolves platform objects by reflection from class, field and method names that are decrypted at
 * each call. getActivityThread reads a static field first and falls back to a static method.
 * getApplication then invokes a no-argument method on that object and casts the result. Failures
 * in the lookup helpers are logged through Logger2 and become null rather than propagating.
 * invokeMethod and its two checks do throw, so callers must handle the exception.
 */
package cn.jiguang.device3;

import android.app.Application;

import app.ui.splash.progress.StringDecryptor;
import cn.jiguang.log2.Logger2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {

    public static Application getApplication() {
        try {
            // Any failure here, in the invoke or in the cast below is caught as Throwable, so
            // callers only ever see an Application or null.
            Class<?> threadClass = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Object activityThread = getActivityThread();
            // A null activityThread still reaches invoke; for an instance method that throws, and
            // the catch turns it into null.
            Object result = threadClass.getMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).invoke(activityThread);
            if (result == null) {
                return null;
            }
            return (Application) result;
        } catch (Throwable th) {
            return null;
        }
    }

    public static Object invokeMethod(Object obj, String str, Object[] args, Class[] paramTypes) throws Exception {
        // Both checks run before the lookup, so a null target or a length mismatch fails with the
        // decrypted message instead of a reflection error.
        checkNotNull(obj);
        checkArgCount(paramTypes, args);
        // getMethod only finds public methods, including inherited ones; an exception thrown by
        // the target reaches the caller wrapped by reflection.
        return obj.getClass().getMethod(str, paramTypes).invoke(obj, args);
    }

    public static void checkNotNull(Object obj) throws Exception {
        if (obj == null) {
            throw new Exception(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void checkArgCount(Class<?>[] paramTypes, Object[] args) throws Exception {
        // A null array counts as length 0, so null and an empty array match each other.
        if ((args != null ? args.length : 0) != (paramTypes != null ? paramTypes.length : 0)) {
            throw new Exception(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static Object getActivityThread() {
        Object thread = getThreadFromField();
        if (thread != null) {
            return thread;
        }
        // Only reached when the field lookup failed or held null; this result may also be null.
        return getThreadFromMethod();
    }

    public static String getStaticString() {
        Object invoke;
        String str = null;
        try {
            // Passing false loads the class through Application's class loader without running its
            // static initializers.
            Method method = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false,
                    Application.class.getClassLoader())
                    .getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Needed when the declared method is not public; invoking with a null target requires
            // it to be static.
            method.setAccessible(true);
            invoke = method.invoke(null);
            // A non-String result, or a failure that is logged below, leaves the method returning
            // null.
            if (invoke instanceof String) {
                str = (String) invoke;
            }
        } catch (Throwable th) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
        }
        return str;
    }

    public static Object getThreadFromField() {
        try {
            Field field = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    .getDeclaredField(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            return field.get(null);
        } catch (Throwable th) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
            return null;
        }
    }

    public static Object getThreadFromMethod() {
        try {
            return Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).invoke(null);
        } catch (Throwable th) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
            return null;
        }
    }
}
