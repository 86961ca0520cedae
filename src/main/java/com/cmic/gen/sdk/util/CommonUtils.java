/*
 * Collects small SDK helpers: hex encoding of byte arrays, random bytes and UUID strings, a
 * time-window check on a stored timestamp, and three methods that append a string to a
 * PreferenceStore entry with a separator. Store keys, separators and patterns come from
 * StringDecryptor.decrypt at each use rather than from constants.
 */
package com.cmic.gen.sdk.util;

import android.text.TextUtils;

import com.cmic.gen.sdk.PreferenceStore;

import com.cmic.gen.sdk.config.SdkConfig;

import app.ui.splash.progress.StringDecryptor;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * 通用功能工具类，提供SDK各模块共用的基础操作
 */
public class CommonUtils {
    /** 十六进制字符表 */
    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 将字节数组转换为十六进制大写字符串
     * @param b 待转换的字节数组，为null时返回空字符串
     * @return 对应大写十六进制字符串
     */
    public static String bytesToHex(byte[] b) {
        // A null array yields an empty string, as does a zero-length one, since the loop below
        // never runs.
        if (b == null) {
            return "";
        }
        char[] chars = new char[b.length * 2];
        int j = 0;
        for (byte aB : b) {
            // The byte is sign-extended to int before the shift, so the 0x0F mask keeps the index
            // in 0..15; for example (byte)0xA7 gives 'A' then '7', and {0x0F, (byte)0xA0} becomes
            // "0FA0".
            chars[j++] = hexDigits[(aB >>> 4) & 0x0F];
            chars[j++] = hexDigits[aB & 0x0F];
        }
        return new String(chars);
    }

    /**
     * 保存字符串数据到指定存储空间，已有值时加分隔符追加
     * @param store 存储实例
     * @param str 待保存的字符串值
     */
    public static void saveValue(PreferenceStore store, String str) {
        // An absent entry reads as the default "", so a missing or empty value takes this branch
        // and stores str without a leading separator.
        if (TextUtils.isEmpty(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            store.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), str);
        } else {
            // Writes old value + separator + str, so repeated calls keep growing the entry rather
            // than replacing it.
            store.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str);
        }
    }

    /**
     * 判断缓存数据是否在有效期内
     * @param config SDK配置
     * @return true表示缓存有效，false表示已过期
     */
    public static boolean isCacheValid(SdkConfig config) {
        long timestamp = PrefsHelper.getLong4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        // The stored time defaults to 0 when absent; the window is getRetryCount() hours in
        // milliseconds, so a value of 2 keeps the cache valid until 7,200,000 ms after the stored
        // timestamp.
        return timestamp + config.getRetryCount() * 60 * 60 * 1000 >= System.currentTimeMillis();
    }

    /**
     * 生成16字节随机字节数组
     * @return 包含随机数据的16字节数组
     */
    public static byte[] generateRandomBytes() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    /**
     * 生成随机UUID字符串，并去除其中与给定模式匹配的部分
     * @return 处理后的UUID字符串
     */
    public static String uuidWithPatternRemoved() {
        // replaceAll treats the decrypted text as a regular expression, unlike
        // uuidWithTextRemoved, which removes it literally.
        return UUID.randomUUID().toString().replaceAll(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    /**
     * 累积保存字符串数据到存储空间，已有值时加分隔符追加
     * @param store 存储实例
     * @param str 待保存的字符串值
     */
    public static void saveValueCumulative(PreferenceStore store, String str) {
        if (TextUtils.isEmpty(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            store.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), str);
        } else {
            store.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str);
        }
    }

    /**
     * 生成随机UUID并去除其中的指定文本
     * <p>基于 {@link #randomUuid()} 方法</p>
     * @return 处理后的UUID字符串
     */
    public static String uuidWithTextRemoved() {
        return randomUuid().replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    /**
     * 追加保存字符串，已有值时加分隔符追加
     * @param store 存储实例
     * @param str 待保存的字符串值
     */
    public static void saveValueAppended(PreferenceStore store, String str) {
        if (TextUtils.isEmpty(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""))) {
            store.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), str);
        } else {
            store.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str);
        }
    }

    /**
     * 生成标准UUID字符串
     * @return 标准UUID字符串
     */
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
