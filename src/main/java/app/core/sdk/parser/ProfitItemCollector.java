/*
 * Builds an EquityHolder from a list of BatteryRecord entries for the RequestBuilder interface.
 * buildRequest drives the work: it gets account tags from getTags, then routes each record to
 * collectItem or appendItem. collectItem fills the white-based slot for two fixed brands, and
 * appendItem also fills the time-based and frequency-based slots. The finished holder is logged as
 * JSON through Dispatcher2. Both helpers change the holder passed in and do not copy it.
 */
package app.core.sdk.parser;

import sdk.core.api.Sdk;
import cysatix.talroto.uebuebhtuebs.bean.BatteryRecord;
import cysatix.talroto.uebuebhtuebs.bean.EquityEndTimeBean;
import cysatix.talroto.uebuebhtuebs.bean.EquityHolder;
import cysatix.talroto.uebuebhtuebs.bean.EquityTimesInfo;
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

  /**
   * Looks up a stored value under a fixed key through BroadcastFacade, passing the configured
   * source id as the fallback; a null lookup result also falls back to the source id.
   */
  public String resolveAccountKey() {
    String accountId = Sdk.Companion.getConfig().getSource();
    String baseKey = StringDecryptor.decrypt(new byte[]{},
        new byte[]{}) + accountId;

    String processKey = BroadcastFacade.instance
        .readStringOr(StringDecryptor.decrypt(new byte[]{},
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

    // Splits on a fixed separator, case-sensitive and with no limit; empty pieces, such as those
    // from a leading or doubled separator, are dropped below.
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
    if (Intrinsics.areEqual(profitItem.brand,
        StringDecryptor.decrypt(new byte[]{},
            new byte[]{})) ||
        Intrinsics.areEqual(profitItem.brand,
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
      Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{},
          new byte[]{}) + profitItem.brand, null, 2, null);
      // The first white-brand record is stored whole; later ones only overwrite its timestamp and
      // code, and only with positive values.
      if (earningHolder.getWhiteBasedEquity() == null) {
        earningHolder.setWhiteBasedEquity(profitItem);
      } else {

        if (profitItem.getTimestamp() > 0L) {
          BatteryRecord whiteItem = earningHolder.getWhiteBasedEquity();
          Intrinsics.checkNotNull(whiteItem);
          whiteItem.setTimestamp(profitItem.getTimestamp());
        }
        if (profitItem.getCode() > 0) {

          BatteryRecord whiteItem = earningHolder.getWhiteBasedEquity();
          Intrinsics.checkNotNull(whiteItem);
          whiteItem.setCode(profitItem.getCode());
        }
      }
    }
  }

  /**
   * A white-brand record passing through collectItem here also fills the white slot. A positive
   * timestamp or code then replaces the time or frequency slot, so the last such record wins.
   */
  public final EquityHolder appendItem(BatteryRecord profitItem, EquityHolder earningHolder) {
    collectItem(profitItem, earningHolder);
    if (profitItem.getTimestamp() > 0L) {
      Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{},
          new byte[]{}) + profitItem.brand, null, 2, null);

      earningHolder.setTimeBasedEquity(
          new EquityEndTimeBean(profitItem.model,
              profitItem.brand,
              profitItem.getTimestamp(), profitItem.getSerial()));
    }

    if (profitItem.getCode() > 0) {
      Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{},
          new byte[]{}) + profitItem.brand, null, 2, null);
      earningHolder.setFrequencyBasedEquity(
          new EquityTimesInfo(profitItem.model,
              profitItem.brand,
              profitItem.getCode(), profitItem.getVersion()));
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
    // A single record is appended whatever its brand or the tags.
    if (!profitItems.isEmpty() && profitItems.size() == 1) {
      appendItem(profitItems.get(0), earningHolder);
    } else {
      for (BatteryRecord item : profitItems) {
        if (Intrinsics.areEqual(item.brand,
            StringDecryptor.decrypt(new byte[]{}, new byte[]{})) || Intrinsics.areEqual(item.brand, StringDecryptor.decrypt(new byte[]{},
                new byte[]{}))) {
          // White-brand records skip the early-exit check below through continue.
          collectItem(item, earningHolder);
          continue;
        } else {
          if (tags.contains(item.brand)) {
            appendItem(item, earningHolder);
          }
        }
        // Stops once all three slots are filled. Example: tagged records with timestamp 10, then
        // with code 3, fill two slots, but without a white-brand record the loop runs to the end.
        if (earningHolder.getTimeBasedEquity() != null && earningHolder.getFrequencyBasedEquity() != null && earningHolder.getWhiteBasedEquity() != null) {
          break;
        }
      }
      // When no record matched a tag or a white brand, the first record is appended as a fallback.
      if (earningHolder.getTimeBasedEquity() == null && earningHolder.getFrequencyBasedEquity() == null && earningHolder.getWhiteBasedEquity() == null) {
        appendItem(profitItems.get(0), earningHolder);
      }
    }

    Dispatcher2.dispatchWithDefaults(StringDecryptor.decrypt(new byte[]{},
        new byte[]{}) + earningHolder.toJsonString(), null, 2, null);
    return earningHolder;
  }
}
