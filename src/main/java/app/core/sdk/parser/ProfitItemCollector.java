package app.core.sdk.parser;

import sdk.core.api.Sdk;
import cysatix.talroto.uebuebhtuebs.bean.BatteryRecord;
import cysatix.talroto.uebuebhtuebs.bean.EquityEndTimeBean;
import cysatix.talroto.uebuebhtuebs.bean.EquityHolder;
import sdk.pay.core.bean.FrequencyEquityBean;
import app.sdk.core.api.RequestBuilder;
import app.analytics.events.report.Dispatcher2;

import app.ui.splash.progress.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import app.broadcast.BroadcastFacade;

import java.util.ArrayList;
import java.util.List;

public final class ProfitItemCollector implements RequestBuilder {
  static {
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
  }

  public String resolveAccountKey() {
    String accountId = Sdk.Companion.getConfig().getDefaultTags();
    String baseKey = StringDecryptor.decrypt(new byte[]{},
        new byte[]{}) + accountId;

    String processKey = BroadcastFacade.INSTANCE
        .registerListener(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}),
        accountId);

    return processKey != null ? processKey : accountId;
  }

  @Override
  public List<String> getTags() {
    List<String> tagList = new ArrayList<>();
    String key = resolveAccountKey();
    String logMessage = StringDecryptor.decrypt(new byte[]{},
        new byte[]{}) + key;

    List<String> parts = StringsKt.split(key, new String[]{StringDecryptor.decrypt(new byte[]{}, new byte[]{})},
            false, 0);

    for (String part : parts) {
      if (part.length() > 0) {
        tagList.add(part);
      }
    }
    return tagList;
  }

  public final void collectItem(BatteryRecord profitItem, EquityHolder earningHolder) {
    if (Intrinsics.areEqual(profitItem.getName(),
        StringDecryptor.decrypt(new byte[]{},
            new byte[]{})) ||
        Intrinsics.areEqual(profitItem.getName(),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
      Dispatcher2.dispatch$default(StringDecryptor.decrypt(new byte[]{},
          new byte[]{}) + profitItem.getName(), null, 2, null);
      if (earningHolder.getWhiteItem() == null) {
        earningHolder.setWhiteItem(profitItem);
      } else {

        if (profitItem.getEndTime() > 0L) {
          BatteryRecord whiteItem = earningHolder.getWhiteItem();
          Intrinsics.checkNotNull(whiteItem);
          whiteItem.setEndTime(profitItem.getEndTime());
        }
        if (profitItem.getTimes() > 0) {

          BatteryRecord whiteItem = earningHolder.getWhiteItem();
          Intrinsics.checkNotNull(whiteItem);
          whiteItem.setTimes(profitItem.getTimes());
        }
      }
    }
  }

  public final EquityHolder appendItem(BatteryRecord profitItem, EquityHolder earningHolder) {
    collectItem(profitItem, earningHolder);
    if (profitItem.getEndTime() > 0L) {
      Dispatcher2.dispatch$default(StringDecryptor.decrypt(new byte[]{},
          new byte[]{}) + profitItem.getName(), null, 2, null);

      earningHolder.setEndTimeBean(
          new EquityEndTimeBean(profitItem.getId(),
              profitItem.getName(),
              profitItem.getEndTime(), profitItem.getEndTimeText()));
    }

    if (profitItem.getTimes() > 0) {
      Dispatcher2.dispatch$default(StringDecryptor.decrypt(new byte[]{},
          new byte[]{}) + profitItem.getName(), null, 2, null);
      earningHolder.setFrequencyBean(
          new FrequencyEquityBean(profitItem.getId(),
              profitItem.getName(),
              profitItem.getTimes(), profitItem.getTimesText()));
    }

    return earningHolder;
  }

  @Override
  public EquityHolder buildRequest(List<BatteryRecord> profitItems) {
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    EquityHolder earningHolder = new EquityHolder();
    if (profitItems.isEmpty()) {
      return earningHolder;
    }
    List<String> tags = getTags();
    if (!profitItems.isEmpty() && profitItems.size() == 1) {
      appendItem(profitItems.get(0), earningHolder);
    } else {
      for (BatteryRecord item : profitItems) {
        if (Intrinsics.areEqual(item.getName(),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{})) || Intrinsics.areEqual(item.getName(), StringDecryptor.decrypt(new byte[]{},
                new byte[]{}))) {
          collectItem(item, earningHolder);
          continue;
        } else {
          if (tags.contains(item.getName())) {
            appendItem(item, earningHolder);
          }
        }
        if (earningHolder.getEndTimeBean() != null && earningHolder.getFrequencyBean() != null && earningHolder.getWhiteItem() != null) {
          break;
        }
      }
      if (earningHolder.getEndTimeBean() == null && earningHolder.getFrequencyBean() == null && earningHolder.getWhiteItem() == null) {
        appendItem(profitItems.get(0), earningHolder);
      }
    }

    Dispatcher2.dispatch$default(StringDecryptor.decrypt(new byte[]{},
        new byte[]{}) + earningHolder.getSummary(), null, 2, null);
    return earningHolder;
  }
}
