/*
 * Classifies a goods code against the item list from BarrageDataSource and packs the result into
 * an EquityTimesBean holding the code, an optional bound goods id, a level from 1 to 5 and a key
 * string. findGoodsItem does the classification and sends one Dispatcher2 event per call.
 * describeMode then maps a bean's times value to one of three Endpoints paths.
 */
package app.core.sdk.parser;

import com.brilaria.lazyprofit.bean.GoodsExtra;

import client.sdk.core.config.Endpoints;
import cysatix.talroto.uebuebhtuebs.bean.EquityTimesBean;
import cysatix.talroto.uebuebhtuebs.bean.GoodsProfitParcel;
import app.analytics.events.report.Dispatcher2;
import app.common.core.data.BarrageDataSource;

import app.ui.splash.progress.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;


public final class GoodsItemFinder {
  /**
   * Used as the second argument of the Dispatcher2 event in findGoodsItem.
   */
  public static final String LOG_TAG = StringDecryptor.decrypt(new byte[]{},
      new byte[]{});

  public final EquityTimesBean findGoodsItem(String goodsId) {
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    boolean foundGoodsItem = false;
    boolean foundBindGoodsItem = false;
    boolean foundRobotGoodsItem = false;
    String bindGoodsId = null;

    Iterable<GoodsProfitParcel> goodsList = BarrageDataSource.INSTANCE.getItems();
    if (goodsList != null) {
      for (GoodsProfitParcel item : goodsList) {
        if (Intrinsics.areEqual(item.getGoodsCode(), goodsId)) {
          // A status of 3 on a matching item ends the scan before that item's profitType or pay
          // mode is checked.
          if (item.status == 3) {
            foundRobotGoodsItem = true;
            break;
          }
          // The scan goes on past this item, so profitType 2 on an earlier matching item still
          // counts when a later one supplies the bind id.
          if (item.profitType == 2) {
            foundGoodsItem = true;
          }
          GoodsExtra extra = item.getGoodsExtra();
          if (Intrinsics.areEqual(extra != null ? extra.getPayMode() : null,
              StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {

            foundBindGoodsItem = true;
            // Only the first matching item whose pay mode equals the constant supplies the bind
            // id, and the scan stops there.
            bindGoodsId = item.getGoodsExtra().getBindGoodsId();
            break;
          }
        }
      }
    }

    boolean hasValidBinding = foundBindGoodsItem && bindGoodsId != null && bindGoodsId.length() > 0;
    boolean hasBindAndIsGood = hasValidBinding && foundGoodsItem;

    Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), LOG_TAG);

    String key;
    int value;
    String finalBindGoodsId;

    // Example: a bind item with id "B7" plus profitType 2 on a matching item gives level 4 with
    // "B7"; without profitType 2 it gives level 3.
    if (hasBindAndIsGood) {
      key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      value = 4;
      finalBindGoodsId = bindGoodsId;
    } else if (hasValidBinding) {
      key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      value = 3;
      finalBindGoodsId = bindGoodsId;
    } else if (foundBindGoodsItem) {
      key = StringDecryptor.decrypt(new byte[]{},
          new byte[]{});
      value = 2;
      finalBindGoodsId = goodsId;
    } else {

      if (foundRobotGoodsItem) {
        key = StringDecryptor.decrypt(new byte[]{54, -16, 113, -70, 69, -20, 54, -43, 115, -76, 100, -27},
            new byte[]{});
        value = 5;
      } else {
        key = StringDecryptor.decrypt(new byte[]{48, -100, 120, -20, 86, -97, 48, -116, 117, -19, 98, -68},
            new byte[]{});
        value = 1;
      }
      // No bind item was found, so bindGoodsId is still null and levels 1 and 5 carry no bound id.
      finalBindGoodsId = bindGoodsId;
    }

    return new EquityTimesBean(goodsId, finalBindGoodsId, value, key);
  }

  public final String describeMode(EquityTimesBean equityTimesBean) {
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    // Levels 2 and 3 share the base path and 4 gets the config path; 1, 5 and any other value fall
    // to the default URL.
    switch (equityTimesBean.getTimes()) {
      case 2:
      case 3:
        return Endpoints.INSTANCE.getBasePath();
      case 4:
        return Endpoints.INSTANCE.getConfigPath();
      case 1:
      default:
        return Endpoints.INSTANCE.getDefaultUrl();
    }
  }
}
