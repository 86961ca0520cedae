package cn.jiguang.prefs;

/**
 * One stored setting of the push core: the preferences file ({@link #name}), the key ({@link #label}),
 * the value (the default until one is set or read), whether it is also looked up in the persistent
 * file and whether its text is stored ciphered. {@link PrefsHelper} reads and stores them; each
 * factory gives a fresh item, keyed by the factory's name.
 */
public class Setting<T> {
    public static final String defaultGroup = "cn.jiguang.prefs";
    public static final String defaultTag = "default";

    public String name;
    public String label;
    public T value;
    public boolean persistent;
    public boolean sensitive;

    public Setting(String name, String label, T value, boolean persistent, boolean sensitive) {
        this.name = name;
        this.label = label;
        this.value = value;
        this.persistent = persistent;
        this.sensitive = sensitive;
    }

    public Setting<T> setName(String name) {
        this.name = name;
        return this;
    }

    public Setting<T> setLabel(String label) {
        this.label = label;
        return this;
    }

    public Setting<T> setValue(T value) {
        this.value = value;
        return this;
    }

    public static Setting<Long> addressListUpdateTime() {
        return new Setting<Long>(defaultGroup, "addressListUpdateTime", 0L, false, false);
    }

    public static Setting<Boolean> alarmDisabled() {
        return new Setting<Boolean>(defaultGroup, "alarmDisabled", false, false, false);
    }

    public static Setting<String> appKeySetting() {
        return new Setting<String>(defaultGroup, "appKeySetting", "", false, false);
    }

    public static Setting<String> backupAddressList() {
        return new Setting<String>(defaultGroup, "backupAddressList", "", false, false);
    }

    public static Setting<String> booleanPersistentSensitiveD(boolean flag) {
        return new Setting<String>(defaultGroup, "booleanPersistentSensitiveD_" + flag, "", false, true);
    }

    public static Setting<String> booleanSensitiveB(boolean flag) {
        return new Setting<String>(defaultGroup, "booleanSensitiveB_" + flag, "", false, true);
    }

    public static Setting<String> booleanSensitiveC(boolean flag) {
        return new Setting<String>(defaultGroup, "booleanSensitiveC_" + flag, "", false, true);
    }

    public static Setting<String> cachedAddressList() {
        return new Setting<String>(defaultGroup, "cachedAddressList", "", false, false);
    }

    public static Setting<String> configHostPort(boolean flag) {
        return new Setting<String>(defaultGroup, "configHostPort_" + flag, "", false, false);
    }

    public static Setting<String> connectHostPort(boolean flag) {
        return new Setting<String>(defaultGroup, "connectHostPort_" + flag, "", false, false);
    }

    public static Setting<Boolean> connectionEnabled() {
        return new Setting<Boolean>(defaultGroup, "connectionEnabled", true, false, false);
    }

    public static Setting<Boolean> defaultFalse() {
        return new Setting<Boolean>(defaultGroup, "defaultFalse", false, false, false);
    }

    public static Setting<Boolean> defaultFalseQ() {
        return new Setting<Boolean>(defaultGroup, "defaultFalseQ", false, false, false);
    }

    public static Setting<Integer> defaultIntMinusOne() {
        return new Setting<Integer>(defaultGroup, "defaultIntMinusOne", -1, false, false);
    }

    public static Setting<Long> defaultLongA() {
        return new Setting<Long>(defaultGroup, "defaultLongA", 0L, false, false);
    }

    public static Setting<Long> defaultLongC() {
        return new Setting<Long>(defaultGroup, "defaultLongC", 0L, false, false);
    }

    public static Setting<Long> defaultLongMinusOneM() {
        return new Setting<Long>(defaultGroup, "defaultLongMinusOneM", -1L, false, false);
    }

    public static Setting<Long> defaultLongR() {
        return new Setting<Long>(defaultGroup, "defaultLongR", 0L, false, false);
    }

    public static Setting<Boolean> defaultPersistentFalse() {
        return new Setting<Boolean>(defaultGroup, "defaultPersistentFalse", false, true, false);
    }

    public static Setting<String> defaultPersistentSensitiveW() {
        return new Setting<String>(defaultGroup, "defaultPersistentSensitiveW", "", true, true);
    }

    public static Setting<String> defaultSensitiveStringO() {
        return new Setting<String>(defaultGroup, "defaultSensitiveStringO", "", false, true);
    }

    public static Setting<String> defaultSensitiveStringP() {
        return new Setting<String>(defaultGroup, "defaultSensitiveStringP", "", false, true);
    }

    public static Setting<String> defaultSensitiveT() {
        return new Setting<String>(defaultGroup, "defaultSensitiveT", "", false, true);
    }

    public static Setting<String> defaultSensitiveU() {
        return new Setting<String>(defaultGroup, "defaultSensitiveU", "", false, true);
    }

    public static Setting<String> defaultSensitiveV() {
        return new Setting<String>(defaultGroup, "defaultSensitiveV", "", false, true);
    }

    public static Setting<String> defaultStringG() {
        return new Setting<String>(defaultGroup, "defaultStringG", "", false, false);
    }

    public static Setting<String> defaultStringH() {
        return new Setting<String>(defaultGroup, "defaultStringH", "", false, false);
    }

    public static Setting<String> defaultStringJ() {
        return new Setting<String>(defaultGroup, "defaultStringJ", "", false, false);
    }

    public static Setting<Boolean> defaultTrue() {
        return new Setting<Boolean>(defaultGroup, "defaultTrue", true, false, false);
    }

    public static Setting<String> deviceId() {
        return new Setting<String>(defaultGroup, "deviceId", "", false, false);
    }

    public static Setting<String> dnsAddress(String host) {
        return new Setting<String>(defaultGroup, "dnsAddress_" + host, "", false, false);
    }

    public static Setting<Long> dnsTimestamp(String host) {
        return new Setting<Long>(defaultGroup, "dnsTimestamp_" + host, 0L, false, false);
    }

    public static Setting<String> ids() {
        return new Setting<String>(defaultGroup, "ids", "", false, false);
    }

    public static Setting<Long> lastConfigFetchTime() {
        return new Setting<Long>(defaultGroup, "lastConfigFetchTime", 0L, false, false);
    }

    public static Setting<String> lastNetworkInfo() {
        return new Setting<String>(defaultGroup, "lastNetworkInfo", "", false, false);
    }

    public static Setting<Long> lastReportTime() {
        return new Setting<Long>(defaultGroup, "lastReportTime", 0L, false, false);
    }

    public static Setting<Integer> logAvailable() {
        return new Setting<Integer>(defaultGroup, "logAvailable", 0, false, false);
    }

    public static Setting<Long> logDisableTime() {
        return new Setting<Long>(defaultGroup, "logDisableTime", 0L, false, false);
    }

    public static Setting<Integer> logFileCount() {
        return new Setting<Integer>(defaultGroup, "logFileCount", 0, false, false);
    }

    public static Setting<Long> longMinusOneJ() {
        return new Setting<Long>(defaultGroup, "longMinusOneJ", -1L, false, false);
    }

    public static Setting<Long> longMinusOneK() {
        return new Setting<Long>(defaultGroup, "longMinusOneK", -1L, false, false);
    }

    public static Setting<Boolean> persistentFalseAf() {
        return new Setting<Boolean>(defaultGroup, "persistentFalseAf", false, true, false);
    }

    public static Setting<Integer> persistentGroupIntN() {
        return new Setting<Integer>(defaultGroup, "persistentGroupIntN", 0, true, false);
    }

    public static Setting<Long> persistentGroupLongM() {
        return new Setting<Long>(defaultGroup, "persistentGroupLongM", 0L, true, false);
    }

    public static Setting<String> persistentGroupStringL() {
        return new Setting<String>(defaultGroup, "persistentGroupStringL", "", true, false);
    }

    public static Setting<Boolean> persistentInitFlag() {
        return new Setting<Boolean>(defaultGroup, "persistentInitFlag", false, true, false);
    }

    public static Setting<Integer> persistentIntMinusOneI() {
        return new Setting<Integer>(defaultGroup, "persistentIntMinusOneI", -1, true, false);
    }

    public static Setting<Long> persistentLogSwitchExpiry() {
        return new Setting<Long>(defaultGroup, "persistentLogSwitchExpiry", 0L, true, false);
    }

    public static Setting<Integer> persistentLogToFile() {
        return new Setting<Integer>(defaultGroup, "persistentLogToFile", 0, true, false);
    }

    public static Setting<Long> persistentLongD() {
        return new Setting<Long>(defaultGroup, "persistentLongD", 0L, true, false);
    }

    public static Setting<Integer> persistentPrintAllLog() {
        return new Setting<Integer>(defaultGroup, "persistentPrintAllLog", 0, true, false);
    }

    public static Setting<String> persistentSensitiveStringG() {
        return new Setting<String>(defaultGroup, "persistentSensitiveStringG", "", true, true);
    }

    public static Setting<String> persistentStringA() {
        return new Setting<String>(defaultGroup, "persistentStringA", "", true, false);
    }

    public static Setting<String> persistentStringE() {
        return new Setting<String>(defaultGroup, "persistentStringE", "", true, false);
    }

    public static Setting<String> persistentStringH() {
        return new Setting<String>(defaultGroup, "persistentStringH", "", true, false);
    }

    public static Setting<String> persistentTagStringZ() {
        return new Setting<String>(defaultGroup, "persistentTagStringZ", "", true, false);
    }

    public static Setting<Integer> persistentUploadDelay() {
        return new Setting<Integer>(defaultGroup, "persistentUploadDelay", 0, true, false);
    }

    public static Setting<Long> prefixedLongE(String key) {
        return new Setting<Long>(defaultGroup, "prefixedLongE_" + key, 0L, false, false);
    }

    public static Setting<String> prefixedSensitiveD(String key) {
        return new Setting<String>(defaultGroup, "prefixedSensitiveD_" + key, "", false, true);
    }

    public static Setting<String> prefixedStringA(String key) {
        return new Setting<String>(defaultGroup, "prefixedStringA_" + key, "", false, false);
    }

    public static Setting<Integer> printAllLog() {
        return new Setting<Integer>(defaultGroup, "printAllLog", 0, false, false);
    }

    public static Setting<Boolean> reportEnabled() {
        return new Setting<Boolean>(defaultGroup, "reportEnabled", false, false, false);
    }

    public static Setting<Integer> reportStatus(String channel) {
        return new Setting<Integer>(defaultGroup, "reportStatus_" + channel, 0, false, false);
    }

    public static Setting<String> stringO() {
        return new Setting<String>(defaultGroup, "stringO", "", false, false);
    }

    public static Setting<String> stringP() {
        return new Setting<String>(defaultGroup, "stringP", "", false, false);
    }

    public static Setting<String> uuid() {
        return new Setting<String>(defaultGroup, "uuid", "", false, false);
    }
}
