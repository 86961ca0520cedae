/*
 * Collects device identifiers through MdidSdkHelper and returns them as one JSON string, either
 * directly from fetchIds or through call(). fetchIds starts the SDK with an OaidListener built
 * from this instance, then blocks on a one-slot queue until onIdsAvailable fills it. A missing
 * supplier, a failed start or any error yields "", while a supplier with only empty ids yields
 * "{}".
 */
package cn.jiguang.oaid;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.callback.OaidListener;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

public class OaidFetcher implements Callable<Object> {
    public Context context;
    /**
     * Capacity 1 holds the single result per fetch; a second put blocks until the first is taken.
     */
    public final LinkedBlockingQueue<String> resultQueue = new LinkedBlockingQueue<>(1);

    public OaidFetcher(Context context) {
        this.context = context;
    }

    public String fetchIds() {
        try {
            // Nothing else in this class puts into resultQueue, so take() below returns only after
            // onIdsAvailable runs.
            int code = MdidSdkHelper.InitSdk(context, false, new OaidListener(this));

            // Only codes 0 and 1008614 lead to waiting, and take() has no timeout; any other code
            // falls through to "" at once.
            if (code == 0 || code == 1008614) {

                // blocks until onIdsAvailable delivers a result
                return resultQueue.take();

            }

        } catch (Throwable e) {
        }
        // Also reached when take() is interrupted, since the InterruptedException is caught as a
        // Throwable.
        return "";
    }

    /**
     * support is never read; the result depends only on idSupplier.
     */
    public void onIdsAvailable(boolean support, IdSupplier idSupplier) {
        try {

            if (null == idSupplier) {
                resultQueue.put("");
                return;
            }

            JSONObject idJson = new JSONObject();
            String oaid = idSupplier.getOAID();
            String vaid = idSupplier.getVAID();
            String aaid = idSupplier.getAAID();

            // Each id is added only when non-empty, so three empty ids still put "{}", not "".
            if (!TextUtils.isEmpty(oaid)) {
                idJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), oaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                idJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), vaid);
            }
            if (!TextUtils.isEmpty(aaid)) {
                idJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), aaid);
            }
            resultQueue.put(idJson.toString());


        } catch (Throwable e) {
            // Putting "" here still releases a thread blocked in fetchIds after any failure above.
            try {
                resultQueue.put("");
            } catch (Throwable e1) {

            }
        }
    }

    @Override
    public Object call() {
        return fetchIds();
    }
}
