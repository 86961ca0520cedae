// Stand-in for the equity (purchase) SDK's purchase facade. Billing is not rebuilt: its state is a
// fresh equity state, which is unpaid until a test's own call changes it. Asked to show the SDK's web
// purchase page, it opens the app's own copy of that page (VipBuyActivity through VipBuyLauncher);
// started from the orders/restore entries (initialize), the app's copy of the SDK's orders and refund
// page (RefundH5Activity through RefundActivityLauncher).
package sdk.core.api;

import android.content.Context;

import java.util.HashMap;

import app.sdk.core.api.ResultCallback;
import lib.core.common.ui.RefundActivityLauncher;
import lib.core.common.ui.VipBuyLauncher;

public final class SdkFacade {
    private final EquityState state = new EquityState();
    private final PayData data = new PayData();
    private ResultCallback listener;
    private ResultCallback callback;

    public void initialize(Context context) {
        RefundActivityLauncher.start(context);
    }

    public EquityState getState() {
        return this.state;
    }

    /** The facade's pay record (how long the last payment took, its version and mode): nothing was paid. */
    public PayData getData() {
        return this.data;
    }

    public static final class PayData {
        public long getDuration() {
            return 0L;
        }

        public String getVersion() {
            return "";
        }

        public String getMode() {
            return "";
        }
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void destroy() {
        this.listener = null;
        this.callback = null;
    }

    public static void show$default(SdkFacade facade, Context context, String source, int type, int mask, Object marker) {
    }

    public void loadAd(Context context, String source, String orderId, int terminalSite, String aliId, Integer icon,
                       Dimensions dimensions, Float horizontal, Integer styleId, HashMap<String, String> extras) {
        VipBuyLauncher.start(context, source, orderId, terminalSite, aliId, icon, dimensions, horizontal, styleId, extras);
    }

    public static void loadAd$default(SdkFacade facade, Context context, String source, Object a, int b, Object c,
                                      Object d, Object e, Object f, Object g, HashMap<String, String> extras,
                                      int mask, Object marker) {
        facade.loadAd(context, source, (mask & 4) != 0 ? "" : (String) a, (mask & 8) != 0 ? 0 : b,
                (mask & 16) != 0 ? "" : (String) c, (Integer) d, (Dimensions) e, (Float) f, (Integer) g, extras);
    }
}
