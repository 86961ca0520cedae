/*
 * Implements StringProvider2 for the splash screen. Most members return text from Android string
 * resources, three return decoded constants, and the rest return fixed ids, numbers or flags. No
 * method keeps state, so the single INSTANCE can be shared, and the Context is used only to
 * resolve resources.
 */
package app.ui.splash.progress;

import android.content.Context;

import com.velvoro.zbqlbhorcts.R;

import app.core.shared.services.StringProvider2;

/**
 * 资源字符串实现类
 */
public final class ResourceStrings implements StringProvider2 {
    public static final ResourceStrings INSTANCE = new ResourceStrings();
    
    @Override
    public String getHelpText(Context context) {
        // getString resolves against the context's current locale and configuration, so the text
        // follows the device language.
        return context.getString(R.string.a_5);
    }

    @Override
    public String getSecondaryText(Context context) {
        // Returns a decoded constant rather than a resource, so the context is not used.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultTitle(Context context) {
        // Like getSecondaryText and getLabel, this ignores the context and returns a decoded
        // constant.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDescription(Context context) {
        return context.getString(R.string.a1);
    }

    @Override
    public String getPositiveLabel(Context context) {
        return context.getString(R.string.a3w);
    }

    @Override
    public String getDismissLabel(Context context) {
        return context.getString(R.string.a_3);
    }

    @Override
    public String getHintText(Context context) {
        return context.getString(R.string.a9z);
    }

    @Override
    public String getErrorMessage(Context context) {
        return context.getString(R.string.a32);
    }

    @Override
    public String getTitleText(Context context) {
        return context.getString(R.string.ak9);
    }

    @Override
    public String getSubtitle(Context context) {
        return context.getString(R.string.a_7);
    }

    @Override
    public String getConfirmLabel(Context context) {
        return context.getString(R.string.akr);
    }

    @Override
    public String getCancelLabel(Context context) {
        return context.getString(R.string.akv);
    }

    @Override
    public String getWarningText(Context context) {
        return context.getString(R.string.hj);
    }

    @Override
    public String getFooterText(Context context) {
        return context.getString(R.string.akx);
    }

    @Override
    public String getEmptyMessage(Context context) {
        return context.getString(R.string.a4_);
    }

    @Override
    public String getLinkUrl(Context context) {
        return context.getString(R.string.akp);
    }

    @Override
    public String getLabel(Context context) {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSummary(Context context) {
        return context.getString(R.string.akw);
    }

    @Override
    public String getTag(Context context) {
        return context.getString(R.string.aks);
    }

    @Override
    public int getIconRes(Context context) {
        // Returns the launcher icon's resource id, not a loaded drawable.
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getColorRes(Context context) {
        // Returns the literal 6 rather than a generated resource id.
        return 6;
    }

    @Override
    public boolean isCompact(Context context) {
        return false;
    }

    @Override
    public int getTimeoutLabel(Context context) {
        // Returns the app_name string's resource id rather than its text, so callers must resolve
        // it with a Context.
        return R.string.app_name;
    }
}
