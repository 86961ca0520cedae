/*
 * Calls cipher operations by reflection. The static block loads two classes whose names come from
 * Base64-decoded strings, and each method looks up a declared method or public constructor by a
 * name resolved at call time, then invokes it. A caller creates an instance with createCipher,
 * builds a parameter spec with createParamSpec, initialises it with one of the init methods and
 * then calls doFinal, as ReflectAesEncryptor does.
 */
package cn.jiguang.verifysdk.util;

import android.util.Base64;

import app.ui.splash.progress.StringDecryptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

public class ReflectCipherBridge {

    public static String cipherClassName = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2));

    public static String paramSpecClassName = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2));
    public static Class<?> cipherClass, paramSpecClass;

    static {
        // If either class cannot be loaded, the stack trace is printed and that field stays null,
        // so every later method that uses it throws.
        try {
            cipherClass = Class.forName(cipherClassName);
            paramSpecClass = Class.forName(paramSpecClassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static final Object createCipher(String algorithm) throws Throwable {
        Method method = cipherClass.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.class);
        // Reflection wraps any exception from the invoked method in InvocationTargetException,
        // which reaches the caller as a Throwable.
        return method.invoke(cipherClass, algorithm);
    }

    public static final Object createParamSpec(byte[] iv) throws Throwable {
        Constructor<?> constructor = paramSpecClass.getConstructor(byte[].class);
        // The IV array is wrapped explicitly as the single constructor argument.
        return constructor.newInstance(new Object[]{iv});
    }

    /**
     * This variant has no parameter spec; initCipherWithParams passes one as an
     * AlgorithmParameterSpec.
     */
    public static final void initCipher(Object instance, int mode, Key key) throws Throwable {
        Method method = cipherClass.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), int.class, Key.class);
        method.invoke(instance, mode, key);
    }

    public static final void initCipherWithParams(Object instance, int mode, Key key, Object algorithmParameterSpec) throws Throwable {
        Method method = cipherClass.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), int.class, Key.class, AlgorithmParameterSpec.class);
        method.invoke(instance, mode, key, algorithmParameterSpec);
    }

    public static final byte[] doFinal(Object instance, byte[] input) throws Throwable {
        Method method = cipherClass.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), byte[].class);
        return (byte[]) method.invoke(instance, new Object[]{input});
    }
}
