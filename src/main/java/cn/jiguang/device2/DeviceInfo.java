/*
 * Builds a per-process identifier and a descriptive signature for the device. The static instance
 * is created when the class loads, which fixes uniqueId and signature at that point. generateId
 * joins the current time in milliseconds with a random number. buildSignature formats the OS
 * version, the brand-plus-model string from getDeviceModel and that id into one string. encodeId
 * combines the signature with a caller-supplied key.
 */
package cn.jiguang.device2;

import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.device3.StringUtils;

import app.ui.splash.progress.StringDecryptor;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Locale;

public final class DeviceInfo {
    /**
     * Created eagerly during class initialization, so every getInstance caller sees the same id
     * and signature.
     */
    public static DeviceInfo instance = new DeviceInfo();

    public final String uniqueId;
    public final String signature;

    public DeviceInfo() {
        this.uniqueId = generateId();
        this.signature = buildSignature(this.uniqueId);
    }

    public static DeviceInfo getInstance() { return instance; }

    public static String buildSignature(String uniqueId) {
        String formatPattern = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String platformTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Five arguments fill the pattern: an empty string, the platform tag, OS version, device
        // model and the id.
        return String.format(formatPattern, "", platformTag, getOsVersion(), getDeviceModel(), uniqueId);
    }

    public static String filterBrand(String brandString, String deviceModel) {
        // Returns null when the lowercased brand starts with one of the listed prefixes, or when
        // the lowercased model contains it. For example, brand "acme" with model "Acme A1" yields
        // null. An empty brand always yields null, since every string contains "".
        String lower = brandString.toLowerCase(Locale.getDefault());
        if (lower.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || lower.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || lower.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || lower.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || lower.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || lower.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || lower.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || lower.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || lower.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || lower.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || lower.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || lower.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || deviceModel.toLowerCase(Locale.getDefault()).contains(lower)) {
            return null;
        }
        return brandString;
    }

    public static String getOsVersion() {
        try {
            String ver = Build.VERSION.RELEASE;
            // A null release string, or any throwable, produces the fixed fallback; otherwise the
            // trimmed value is filtered by StringUtils.filterPrintable.
            if (ver == null) return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return StringUtils.filterPrintable(ver.trim());
        } catch (Throwable e) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }

    public static String getDeviceModel() {
        try {
            String model = Build.MODEL;
            String devVer = model.trim();
            String manuf = Build.MANUFACTURER;
            String manufName = manuf.trim();

            // The manufacturer is tried first. Build.BRAND is used only when that result is null
            // or empty. A fixed fallback replaces a brand that is still null. A null MODEL or
            // MANUFACTURER throws, which lands in the catch and returns the fallback.
            String brandName = filterBrand(manufName, devVer);
            if (TextUtils.isEmpty(brandName)) {
                String brand = Build.BRAND;
                String brandTrims = brand.trim();
                brandName = filterBrand(brandTrims, devVer);
            }
            if (brandName == null) {
                brandName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            return StringUtils.filterPrintable(brandName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + devVer);
        } catch (Throwable e) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 由当前时间戳与随机数拼接生成ID
     */
    public static String generateId() {
        StringBuilder id = new StringBuilder();
        SecureRandom rng = new SecureRandom();
        long timestamp = System.currentTimeMillis();
        // nextInt(999) gives 0 to 998 with no zero padding, so the id length varies; for example,
        // a time of 1000 and a draw of 42 give "100042".
        int randomNumber = rng.nextInt(999);
        id = new StringBuilder(id.toString() + timestamp + randomNumber);
        return id.toString();
    }

    public String encodeId(String id) {
        String makeKey = id;
        // Concatenating with "" turns a null id into "null" before trimming.
        String formatKey = ("" + makeKey).trim();
        // Keys of 16 characters pass this test but keep all 16; only 17 or more are cut down. Keys
        // of 15 or fewer are unchanged.
        if (formatKey.length() > 15) {
            // 截取前16位
            formatKey = formatKey.substring(0, Math.min(16, formatKey.length()));
        }

        String obfuscate = signature + StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + formatKey;

        String encodedKey = obfuscate + StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        // The combined string is encoded with a named charset and then decoded by new String,
        // which uses the platform default charset.
        byte[] retA = encodedKey.getBytes(Charset.forName(StringDecryptor.decrypt(new byte[] {}, new byte[] {})));
        return new String(retA);
    }

}
