package cn.jiguang.verifysdk.api;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * The look of the verification SDK's one-tap login page and of its privacy page, as the app's builder
 * sets it; what the builder does not set keeps the page's default.
 */
public final class JVerifyUIConfig {
    private long createTime;
    private int dialogWidth;
    private int dialogHeight;
    private int dialogOffsetX;
    private int dialogOffsetY;
    private boolean dialogBottom;
    private boolean dialogMode;
    private String authBGImgPath;
    private int navColor = 0xFF000000;
    private View loadingView;
    private Animation loadingAnimation;
    private boolean logoHidden;
    private int numberColor = 0xFF000000;
    private boolean numberTextBold;
    private int numberSize = 18;
    private int numFieldOffsetY = -1;
    private int sloganTextColor = 0xFF999999;
    private int sloganTextSize = 10;
    private int sloganOffsetY = -1;
    private String logBtnImgPath;
    private int logBtnWidth = -1;
    private int logBtnHeight = 45;
    private boolean logBtnTextBold;
    private int logBtnTextSize = 16;
    private int logBtnTextColor = 0xFFFFFFFF;
    private int logBtnOffsetY = -1;
    private int privacyCheckboxSize = 9;
    private String checkedImgPath;
    private String uncheckedImgPath;
    private boolean privacyWithBookTitleMark;
    private int privacyTopOffsetY = -1;
    private int privacyOffsetX = -1;
    private int privacyTextSize = 10;
    private boolean hintToastEnabled;
    private Toast hintToast;
    private boolean privacyTextCenterGravity;
    private String privacyTextBefore;
    private String privacyTextAfter;
    private String appPrivacyOneName;
    private String appPrivacyOneUrl;
    private String appPrivacyTwoName;
    private String appPrivacyTwoUrl;
    private int appPrivacyTextColor = 0xFF999999;
    private int appPrivacyLinkColor = 0xFF0076FF;
    private final List<CustomView> customViews = new ArrayList<>();

    /** A view of the app's own on the login page, with what a click on it does. */
    public static final class CustomView {
        public final View view;
        public final boolean closePage;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, boolean closePage, JVerifyUIClickCallback callback) {
            this.view = view;
            this.closePage = closePage;
            this.callback = callback;
        }
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public View getCustomLoadingView() {
        return loadingView;
    }

    public Animation getLoadingAnimation() {
        return loadingAnimation;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public String getLogBtnBackgroundPath() {
        return logBtnImgPath;
    }

    public int getLogBtnWidth() {
        return logBtnWidth;
    }

    public int getLogBtnHeight() {
        return logBtnHeight;
    }

    public boolean isLogBtnTextBold() {
        return logBtnTextBold;
    }

    public int getLogBtnTextSize() {
        return logBtnTextSize;
    }

    public int getLogBtnTextColor() {
        return logBtnTextColor;
    }

    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    public Toast getHintToast() {
        return hintToastEnabled ? hintToast : null;
    }

    public String getPrivacyTextBefore() {
        return privacyTextBefore;
    }

    public String getPrivacyTextAfter() {
        return privacyTextAfter;
    }

    public String getAppPrivacyOneName() {
        return appPrivacyOneName;
    }

    public String getAppPrivacyOneUrl() {
        return appPrivacyOneUrl;
    }

    public String getAppPrivacyTwoName() {
        return appPrivacyTwoName;
    }

    public String getAppPrivacyTwoUrl() {
        return appPrivacyTwoUrl;
    }

    public int getAppPrivacyTextColor() {
        return appPrivacyTextColor;
    }

    public int getAppPrivacyLinkColor() {
        return appPrivacyLinkColor;
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    /** Whether the privacy box starts ticked: the app's builder never ticks it. */
    public boolean privacyState() {
        return false;
    }

    public boolean isNeedStartAnim() {
        return true;
    }

    public boolean isNeedCloseAnim() {
        return true;
    }

    public int getEnterAnimResId() {
        return 0;
    }

    public int getExitAnimResId() {
        return 0;
    }

    /** The privacy page's bar takes the login page's navigation colour. */
    public int getPrivacyNavColor() {
        return navColor;
    }

    public int getPrivacyNavTitleTextColor() {
        return 0xFFFFFFFF;
    }

    public int getPrivacyNavTitleTextSize() {
        return 16;
    }

    public boolean isPrivacyNavTitleTextBold() {
        return false;
    }

    public View getPrivacyNavReturnBtn() {
        return null;
    }

    public String getPrivacyNavReturnBtnPath() {
        return null;
    }

    public int getPrivacyVirtualButtonColor() {
        return 0;
    }

    public boolean isNavTransparent() {
        return false;
    }

    public boolean isNavBarDarkMode() {
        return false;
    }

    public boolean isPrivacyStatusBarColorWithNav() {
        return true;
    }

    public boolean isPrivacyStatusBarDarkMode() {
        return false;
    }

    public boolean isPrivacyStatusBarHidden() {
        return false;
    }

    public boolean isPrivacyStatusBarTransparent() {
        return false;
    }

    public boolean isPrivacyViewDarkMode() {
        return false;
    }

    public boolean isPrivacyVirtualButtonTransparent() {
        return false;
    }

    public boolean isVirtualButtonHidden() {
        return false;
    }

    public static final class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean bottom) {
            config.dialogMode = true;
            config.dialogWidth = width;
            config.dialogHeight = height;
            config.dialogOffsetX = offsetX;
            config.dialogOffsetY = offsetY;
            config.dialogBottom = bottom;
            return this;
        }

        public Builder setAuthBGImgPath(String path) {
            config.authBGImgPath = path;
            return this;
        }

        public Builder setNavColor(int color) {
            config.navColor = color;
            return this;
        }

        public Builder setLoadingView(View view, Animation animation) {
            config.loadingView = view;
            config.loadingAnimation = animation;
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            config.logoHidden = hidden;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumberTextBold(boolean bold) {
            config.numberTextBold = bold;
            return this;
        }

        public Builder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        public Builder setNumFieldOffsetY(int offset) {
            config.numFieldOffsetY = offset;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            config.sloganTextColor = color;
            return this;
        }

        public Builder setSloganTextSize(int size) {
            config.sloganTextSize = size;
            return this;
        }

        public Builder setSloganOffsetY(int offset) {
            config.sloganOffsetY = offset;
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            config.logBtnImgPath = path;
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            config.logBtnHeight = height;
            return this;
        }

        public Builder setLogBtnTextBold(boolean bold) {
            config.logBtnTextBold = bold;
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            config.logBtnTextSize = size;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            config.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnOffsetY(int offset) {
            config.logBtnOffsetY = offset;
            return this;
        }

        public Builder setPrivacyCheckboxSize(int size) {
            config.privacyCheckboxSize = size;
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            config.checkedImgPath = path;
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            config.uncheckedImgPath = path;
            return this;
        }

        public Builder setPrivacyWithBookTitleMark(boolean mark) {
            config.privacyWithBookTitleMark = mark;
            return this;
        }

        public Builder setPrivacyTopOffsetY(int offset) {
            config.privacyTopOffsetY = offset;
            return this;
        }

        public Builder setPrivacyOffsetX(int offset) {
            config.privacyOffsetX = offset;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            config.privacyTextSize = size;
            return this;
        }

        public Builder enableHintToast(boolean enabled, Toast toast) {
            config.hintToastEnabled = enabled;
            config.hintToast = toast;
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean center) {
            config.privacyTextCenterGravity = center;
            return this;
        }

        public Builder setPrivacyText(String before, String after) {
            config.privacyTextBefore = before;
            config.privacyTextAfter = after;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.appPrivacyOneName = name;
            config.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.appPrivacyTwoName = name;
            config.appPrivacyTwoUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int textColor, int linkColor) {
            config.appPrivacyTextColor = textColor;
            config.appPrivacyLinkColor = linkColor;
            return this;
        }

        public Builder addCustomView(View view, boolean closePage, JVerifyUIClickCallback callback) {
            config.customViews.add(new CustomView(view, closePage, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
