/*
 * Creates a WXAPI handle for the given context and registers the supplied app id with it.
 */
package app.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxRegistrar {

    public static void registerApp(Context context, String appId) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context,null, false);
        wxapi.registerApp(appId);
    }
}
