/*
 * Scan targets, each with a fixed integer code that is exposed both as a field and through
 * getCode.
 */
package cleaner.sdk.scan;

public enum ScanType {
    UNKNOW(0),
    ALL(1),
    FAST_SCAN(2),
    DEEP_CLEAN(3),
    WECHAT(4),
    QQ(5),
    WHATSAPP(6),
    DUPLICATE_FILE(7),
    IMAGE(8),
    BIG_FILE(9),
    RESIDUAL(10),
    APK(11),
    VIDEO(12),
    AUDIO(13),
    DOWNLOAD(14),
    DOCUMENT(15),
    FACEBOOK(16),
    SDCARD_INDEX_SCAN(17),
    LINE(18),
    KAKAO_TALK(19),
    TELEGRAM(20),
    VIBER(21),
    TIKTOK(22),
    YOUTUBE(23),
    INSTAGRAM(24),
    SNAPCHAT(25),
    MESSENGER(26),
    /**
     * Codes jump from 26 to 29 here, so from this constant on a type's code differs from its
     * ordinal; look types up by code, not by position.
     */
    NETFLIX(29),
    SPOTIFY(30),
    PINTEREST(31),
    MICROSOFT_TEAMS(32),
    GOOGLE_MAPS(33),
    UBER(34),
    HULU(35),
    TWITTER(36),
    SKYPE(37),
    AIRBNB(38),
    LINKEDIN(39),
    DOUYIN(40),
    KUAISHOU(41);
    
    public final int code;

    private ScanType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Builds a new array on each call, listing every constant in declaration order, so a caller
     * can change it without affecting other callers.
     */
    public static final ScanType[] all() {
        return new ScanType[]{UNKNOW, ALL, FAST_SCAN, DEEP_CLEAN, WECHAT, QQ, WHATSAPP, DUPLICATE_FILE, IMAGE, BIG_FILE, RESIDUAL, APK, VIDEO, AUDIO, DOWNLOAD, DOCUMENT, FACEBOOK, SDCARD_INDEX_SCAN, LINE, KAKAO_TALK, TELEGRAM, VIBER, TIKTOK, YOUTUBE, INSTAGRAM, SNAPCHAT, MESSENGER, NETFLIX, SPOTIFY, PINTEREST, MICROSOFT_TEAMS, GOOGLE_MAPS, UBER, HULU, TWITTER, SKYPE, AIRBNB, LINKEDIN, DOUYIN, KUAISHOU};
    }
}
