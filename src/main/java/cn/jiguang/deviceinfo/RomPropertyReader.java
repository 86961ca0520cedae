/*
 * Reads one system-level property by reflection, choosing which one from the device brand. Seven
 * static strings each cache the value behind one getter. getRomProperty lowercases Build.BRAND,
 * tests decrypted substrings in a fixed order, and returns the property from the first getter that
 * matches.
 */
package cn.jiguang.deviceinfo;

import android.text.TextUtils;

import android.os.Build;
import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

public class RomPropertyReader {
    /**
     * Each cache is "" until its getter stores a read. Because getters test TextUtils.isEmpty, an
     * empty or null read is retried on the next call rather than kept.
     */
    public static String cachedPropA = "";
    public static String cachedPropB = "";
    public static String cachedPropC = "";
    public static String cachedPropD = "";
    public static String cachedPropE = "";
    public static String cachedPropF = "";
    public static String cachedPropG = "";

    // 通过反射按 key 读取属性值，失败时返回空串
    public static String readProperty(String key) {
        // Loads a class and a declared one-String method by decrypted names, invokes it with key,
        // and returns the value, which may be null. Any Throwable is logged and yields "".
        try {
            Class<?>[] paramTypes = {String.class};
            Object[] args = {key};
            Class<?> targetClass = Class.forName(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            String value = (String) targetClass.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{},new byte[]{}), paramTypes).invoke(targetClass, args);
            Logger2.info(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + key + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + value);
            return value;
        } catch (Throwable error) {
            Logger2.error(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + key + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + error.getMessage());
            return "";
        }
    }

    public static String getCachedPropG() {
        // Lazy fill: a cached non-empty value is returned as is; otherwise readProperty runs and
        // its result is stored and returned in one expression.
        return !TextUtils.isEmpty(cachedPropG) ? cachedPropG : (cachedPropG = readProperty(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) ;
    }

    public static String getCachedPropA() {
        return !TextUtils.isEmpty(cachedPropA) ? cachedPropA : (cachedPropA = readProperty(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) ;
    }

    public static String getCachedPropC() {
        return !TextUtils.isEmpty(cachedPropC) ? cachedPropC : (cachedPropC = readProperty(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) ;
    }

    public static String getCachedPropB() {
        return !TextUtils.isEmpty(cachedPropB) ? cachedPropB : (cachedPropB = readProperty(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) ;
    }

    public static String getCachedPropF() {
        return !TextUtils.isEmpty(cachedPropF) ? cachedPropF : (cachedPropF = readProperty(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) ;
    }

    public static String getCachedPropE() {
        return !TextUtils.isEmpty(cachedPropE) ? cachedPropE : (cachedPropE = readProperty(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) ;
    }

    public static String getCachedPropD() {
        return !TextUtils.isEmpty(cachedPropD) ? cachedPropD : (cachedPropD = readProperty(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) ;
    }

    public static String getRomProperty() {
        try {
            // Checks run in order and the first substring found wins, so a brand containing two
            // tested substrings gets the earlier branch. The E and B branches each accept either
            // of two substrings.
            String brandName = Build.BRAND.toLowerCase();
            if(brandName.contains(StringDecryptor.decrypt(new byte[]{},new byte[]{}))){
                return getCachedPropA();
            }
            if(brandName.contains(StringDecryptor.decrypt(new byte[]{},new byte[]{}))){
                return getCachedPropG();
            }
            if(brandName.contains(StringDecryptor.decrypt(new byte[]{},new byte[]{})) ||
                    brandName.contains(StringDecryptor.decrypt(new byte[]{},new byte[]{}))){
                return getCachedPropE();
            }
            if(brandName.contains(StringDecryptor.decrypt(new byte[]{},new byte[]{}))){
                return getCachedPropF();
            }
            if(brandName.contains(StringDecryptor.decrypt(new byte[]{},new byte[]{})) ||
                    brandName.contains(StringDecryptor.decrypt(new byte[]{},new byte[]{}))){
                return getCachedPropB();
            }
            if(brandName.contains(StringDecryptor.decrypt(new byte[]{},new byte[]{}))){
                return getCachedPropC();
            }
            if(brandName.contains(StringDecryptor.decrypt(new byte[]{},new byte[]{}))){
                return getCachedPropD();
            }
        } catch (Throwable error) {
        }
        // Reached when no substring matches or anything above throws, including a null
        // Build.BRAND.
        return "";
    }
}
