/*
 * Supplies the push SDK with app identity strings. Each getter places the current channel code,
 * read through AppProvider's context, between two decrypted pieces. The strings are rebuilt on
 * every call, so they follow any change in the channel code.
 */
package app.launch.startup.tasks.push;

import app.ui.splash.progress.StringDecryptor;
import app.info.module.api.AppInfoProvider;

import app.util.AppProvider;

import sdk.push.core.AppInfoBase;

public final class PushIdentity extends AppInfoBase{
    @Override
    public String getChannelCode(){
        var channelCode=StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{});
        // Plain string concatenation turns a null channel code into the text null rather than
        // failing.
        channelCode+=AppInfoProvider.locator.get().getChannelCode(AppProvider.getContext());
        channelCode+=StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{});
        return channelCode;
    }
    @Override
    public String getAppLabel(){
        var appLabel=StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        // Built the same way as getChannelCode, from its own pair of decrypted pieces around the
        // same channel code.
        appLabel+=AppInfoProvider.locator.get().getChannelCode(AppProvider.getContext());
        appLabel+=StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        return appLabel;
    }
    @Override
    public String getAppId(){
        var appId =StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{});
        // The channel code from AppInfoProvider is used here, not an app ID.
        appId +=AppInfoProvider.locator.get().getChannelCode(AppProvider.getContext());
        appId +=StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{});
        return appId;
    }
}
