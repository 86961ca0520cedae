/*
 * Builds and launches the intent for the VIP purchase screen. createIntent packs each argument
 * into its own extra, splitting the optional Dimensions into width, height and padding integers,
 * and start only launches the result.
 */
package lib.core.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;

import com.brilaria.lazyprofit.activity.VipBuyActivity;

import sdk.core.api.Dimensions;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;

public final class VipBuyLauncher {

    public static final void start(
            Context context,
            String subTitle,
            String orderId,
            int terminalSite,
            String aliId,
            @DrawableRes Integer icon,
            Dimensions pxBySize,
            Float horizontal,
            @StyleRes Integer styleId,
            HashMap<String, String> extraParam) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Callers needing to adjust the intent before launching can call createIntent directly
        // instead.
        context.startActivity(
                createIntent(
                        context,
                        subTitle,
                        orderId,
                        terminalSite,
                        aliId,
                        icon,
                        pxBySize,
                        horizontal,
                        styleId,
                        extraParam));
    }

    /**
     * Nullable boxed arguments such as icon, horizontal and styleId are stored even when null, so
     * the receiving screen finds the key present with a null value.
     */
    public static final Intent createIntent(
            Context context,
            String subTitle,
            String orderId,
            int terminalSite,
            String aliId,
            @DrawableRes Integer icon,
            Dimensions pxBySize,
            Float horizontal,
            @StyleRes Integer styleId,
            HashMap<String, String> extraParam) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Intent intent = new Intent(context, VipBuyActivity.class);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), subTitle);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), orderId);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), terminalSite);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), aliId);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), horizontal);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), styleId);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), icon);
        // A null pxBySize gives three null size extras; a Dimensions of width 48, height 48 and
        // padding 4 gives integer extras 48, 48 and 4.
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                pxBySize != null ? Integer.valueOf(pxBySize.getWidth()) : null);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                pxBySize != null ? Integer.valueOf(pxBySize.getHeight()) : null);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                pxBySize != null ? Integer.valueOf(pxBySize.getPadding()) : null);
        // Unlike the other arguments, a null map leaves its key absent from the intent.
        if (extraParam != null) {
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraParam);
        }
        // The flag is set here rather than in start, so an intent built from a non-Activity
        // context can be started by any caller.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
