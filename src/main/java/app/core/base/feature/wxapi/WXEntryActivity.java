/*
 * Receives WeChat open SDK callbacks. onCreate and onNewIntent hand the current intent to
 * IWXAPI.handleIntent with this activity as handler, and the SDK calls back into onReq or onResp.
 * Each event also goes to a WxPayResultHandler. Payment responses are additionally routed to the
 * listener held by WxPayManager before the activity finishes itself.
 */
package app.core.base.feature.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import sdk.pay.core.channel.wechat.WxPayResultHandler;

import app.client.core.payment.alipay.ResultCallback;
import app.client.core.payment.alipay.WxPayManager;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Null until onCreate runs; onNewIntent checks it before use.
     */
    public IWXAPI wxApi;
    public final WxPayResultHandler shareHandler = new WxPayResultHandler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "", false);
        if (wxApi != null) {
            try {
                // Handling failures are logged and swallowed, so the shareHandler registration
                // below still runs.
                wxApi.handleIntent(getIntent(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        shareHandler.register(this, savedInstanceState, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Replacing the stored intent keeps getIntent in step with the newest delivery; any
            // exception from handling it is ignored.
            setIntent(intent);
            if (wxApi != null) {
                wxApi.handleIntent(intent, this);
            }
        } catch (Exception ignored) {
        }
        shareHandler.onNewIntent(this, intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        shareHandler.onRequest(this, req, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        shareHandler.onPayResult(this, resp, this);
        // Only payment responses reach the listener: errCode 0 triggers onCancel, while -2 and
        // every other code pass the code as a string to onResult.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    // The listener is read fresh on each path and may be null, in which case
                    // nothing is notified.
                    ResultCallback l = WxPayManager.instance.getListener();
                    if (l != null) {
                        l.onCancel();
                    }
                    break;
                case -2:
                    l = WxPayManager.instance.getListener();
                    if (l != null) {
                        l.onResult(String.valueOf(resp.errCode));
                    }
                    break;
                default:
                    l = WxPayManager.instance.getListener();
                    if (l != null) {
                        l.onResult(String.valueOf(resp.errCode));
                    }
                    break;
            }
        }
        // Runs for every response type, so the activity closes after any single response.
        finish();
    }
}
