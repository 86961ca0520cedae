/*
 * Declares a callback-based source of paged VIP orders: each load or reload hands a ReturnPageData
 * of VipOrder to onSuccess, or a message string to onError.
 */
package app.sdk.core.order;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface VipOrderSource {
    void loadOrders(Function1<? super ReturnPageData<VipOrder>, Unit> onSuccess, Function1<? super String, Unit> onError);

    void reloadOrders(Function1<? super ReturnPageData<VipOrder>, Unit> onSuccess, Function1<? super String, Unit> onError);
}
