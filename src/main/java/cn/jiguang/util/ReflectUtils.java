/*
 * Calls methods by name through reflection after checking that the target is non-null and that the
 * argument and type arrays have the same length. Also reads a String from a static method of a
 * class named at run time. getMethod finds only public methods, inherited ones included.
 */
package cn.jiguang.util;

import android.app.Application;

import cn.jiguang.log3.Logger2;
import app.ui.splash.progress.StringDecryptor;

import java.lang.reflect.Method;

public class ReflectUtils {

    public static Object invokeStatic(Class<?> clazz, String method, Object[] args,
                                      Class<?>[] argTypes) {
        try {
            checkNotNull(clazz);
            checkArgCount(argTypes, args);
            Method m = clazz.getMethod(method, argTypes);
            // For a static method the receiver argument is ignored. Every error, checked or not,
            // leaves unchanged through rethrow, so this method declares no exceptions.
            return m.invoke(clazz, args);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static Object invokeMethod(Object obj, String method,
                                      Object[] args, Class<?>[] argTypes) throws Exception {
        checkNotNull(obj);
        checkArgCount(argTypes, args);
        Method m = obj.getClass().getMethod(method, argTypes);
        // Here exceptions propagate as declared, and those thrown by the target arrive wrapped by
        // Method.invoke in InvocationTargetException.
        return m.invoke(obj, args);
    }

    public static String getRuntimeValue() {
        String result = null;
        try {
            // Passing false loads the class without running its static initialisers. The method
            // must be static and take no arguments, and a non-String result gives null.
            Class<?> targetClass = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    false, Application.class.getClassLoader());
            Method getMethod = targetClass.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            getMethod.setAccessible(true);
            Object variable = getMethod.invoke(null);
            if (variable instanceof String) {
                result = (String) variable;
            }
        } catch (Throwable tr) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tr.getMessage());
        }
        return result;
    }

    public static void checkNotNull(Object obj) throws Exception {
        if (obj == null) {
            throw new Exception(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void checkArgCount(Class<?>[] argTypes, Object[] args) throws Exception {
        // A null array counts as length zero, so null args paired with an empty type array pass.
        int paramCount = args != null ? args.length : 0;
        int argCount = argTypes != null ? argTypes.length : 0;
        if (paramCount != argCount) {
            throw new Exception(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    // 以非受检方式重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The compiler infers T as RuntimeException at the call site, so checked exceptions escape
        // undeclared. The return type lets callers write throw rethrow(t), although the method
        // never returns.
        throw (T) t;
    }

}
