/*
 * Keeps one user's entitlement state as observable fields (pay flag, remaining count, end time,
 * display name) plus the EquityHolder it was derived from. update() takes a new holder, derives
 * the end time, count and name from its white-based, time-based and frequency-based parts in that
 * order of precedence, notifies observers through the setters, then serializes the holder with
 * Gson, sends it through Dispatcher2 and stores it in preferences. checkState() decides validity
 * from paySuccess or from the holder and, when connected, reports the inputs it used. toString()
 * builds a JSON snapshot that calls checkState(), so logging an instance can also send a report.
 */
package sdk.core.api;

import com.google.gson.Gson;


import cysatix.talroto.uebuebhtuebs.bean.BatteryRecord;
import cysatix.talroto.uebuebhtuebs.bean.EquityEndTimeBean;
import cysatix.talroto.uebuebhtuebs.bean.EquityHolder;
import cysatix.talroto.uebuebhtuebs.bean.EquityTimesInfo;
import app.analytics.events.report.Dispatcher2;
import member.equity.core.report.ReportParams;
import client.core.sdk.util.PrefsHelper;
import app.context.connectivity.ConnectivityState;
import com.google.gson.annotations.SerializedName;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.Observable;

import org.json.JSONObject;

public final class EquityState extends Observable {
   /**
    * Volatile so that isExpired() and checkState() see writes made from other threads without
    * locking.
    */
   @SerializedName("paySuccessState")
   public volatile boolean paySuccess;
   @SerializedName("times")
   public int times;
   @SerializedName("endTime")
   public long endTime;
   public String equityName = "";
   @SerializedName("mEquities")
   public EquityHolder equities;

   public final int getTimes() {
      return this.times;
   }

   /**
    * Observers are notified only on a real change, so an update() that leaves the count unchanged
    * fires no event for it.
    */
   public final void setTimes(int times) {
      if (this.times != times) {
         this.times = times;
         this.notifyChange(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
   }

   public final int getTimesValue() {
      return this.times;
   }

   public final long getEndTime() {
      return this.endTime;
   }

   public final void setEndTime(long endTime) {
      if (this.endTime != endTime) {
         this.endTime = endTime;
         this.notifyChange(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
   }

   public final long getEndTimeMillis() {
      return this.endTime;
   }

   /**
    * All three conditions must hold. With paySuccess true, times 0, endTime 1000 and a clock of
    * 2000 the result is true, while times 1 gives false. With paySuccess false it is never
    * expired.
    */
   public final boolean isExpired() {
      return this.paySuccess && this.times <= 0 && System.currentTimeMillis() > this.endTime;
   }

   /**
    * A true paySuccess returns at once and sends no report. Otherwise the first source that
    * qualifies wins, and the labelled break skips the rest: a time-based end time in the future,
    * then a frequency count above zero, then the white-based record.
    */
   public final boolean checkState() {
      if (this.paySuccess) {
         return this.paySuccess;
      }
      long now = System.currentTimeMillis();
      EquityHolder holder = this.equities;
      boolean valid = false;
      check: {
         if (holder != null) {
            if (holder.getTimeBasedEquity() != null) {
               EquityEndTimeBean timeEquity = holder.getTimeBasedEquity();
               if (timeEquity.getEndTime() > now) {
                  valid = true;
                  break check;
               }
            }

            if (holder.getFrequencyBasedEquity() != null) {
               EquityTimesInfo timesEquity = holder.getFrequencyBasedEquity();
               if (timesEquity.getTimes() > 0) {
                  valid = true;
                  break check;
               }
            }

            if (holder.getWhiteBasedEquity() != null) {
               BatteryRecord whiteEquity = holder.getWhiteBasedEquity();
               // A white-based code above zero is valid whatever its timestamp. A code of zero or
               // less is valid only while the timestamp is still ahead. Code 0 with timestamp
               // now+1 gives true, and code 0 with timestamp now-1 gives false.
               if (whiteEquity.getCode() <= 0) {
                  BatteryRecord currentWhiteEquity = holder.getWhiteBasedEquity();
                  if (currentWhiteEquity.getTimestamp() > now) {
                     valid = true;
                  }
               } else {
                  valid = true;
               }
            }
         }
      }

      // The report runs only when connected, and it is sent for valid and invalid results alike. A
      // missing part becomes the text "null", because String.valueOf on a null Long or Integer
      // yields it. A holder with no time-based part therefore reports an end time of "null".
      if (ConnectivityState.isConnected()) {
         ReportParams params = new ReportParams();
         params.setDeviceModel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         params.setTimestamp(now);
         EquityHolder reportHolder = this.equities;
         Long whiteEndTime = null;
         EquityEndTimeBean timeEquity;
         Long timeEndTime;
         if (reportHolder != null && (timeEquity = reportHolder.getTimeBasedEquity()) != null) {
            timeEndTime = timeEquity.getEndTime();
         } else {
            timeEndTime = null;
         }
         params.setEndTime(String.valueOf(timeEndTime));
         reportHolder = this.equities;
         EquityTimesInfo timesEquity;
         Integer frequencyTimes;
         if (reportHolder != null && (timesEquity = reportHolder.getFrequencyBasedEquity()) != null) {
            frequencyTimes = timesEquity.getTimes();
         } else {
            frequencyTimes = null;
         }
         params.setToken(String.valueOf(frequencyTimes));
         StringBuilder builder = new StringBuilder();
         reportHolder = this.equities;
         BatteryRecord whiteEquity;
         Integer whiteTimes;
         if (reportHolder != null && (whiteEquity = reportHolder.getWhiteBasedEquity()) != null) {
            whiteTimes = whiteEquity.getCode();
         } else {
            whiteTimes = null;
         }
         // The nonce joins the white code, a separator and the white timestamp.
         // StringBuilder.append of a null boxed value writes "null", so a missing white record
         // gives "null", the separator, then "null".
         StringBuilder nonceBuilder = builder.append(whiteTimes)
               .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         reportHolder = this.equities;
         if (reportHolder != null) {
            BatteryRecord currentWhiteEquity = reportHolder.getWhiteBasedEquity();
            if (currentWhiteEquity != null) {
               whiteEndTime = currentWhiteEquity.getTimestamp();
            }
         }
         params.setNonce(nonceBuilder.append(whiteEndTime).toString());
         // This reports the same validity value that the method returns, worked out before any
         // reporting.
         params.setPaySuccess(String.valueOf(valid));
         params.getBuilder().report();
      }

      return valid;
   }

   /**
    * Only the switch to true notifies observers. A switch back to false updates the field
    * silently.
    */
   public final void setPaySuccess(boolean paySuccess) {
      if (this.paySuccess != paySuccess) {
         this.paySuccess = paySuccess;
         if (paySuccess) {
            this.notifyChange(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         }
      }

   }

   @SerializedName("equityName")
   public final String getName() {
      return this.equityName;
   }

   public final String getEquityName() {
      return this.equityName;
   }

   public final void setEquityName(String equityName) {
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      // Intrinsics.areEqual compares null-safely, so passing null where the name is already null
      // does not notify.
      if (!Intrinsics.areEqual(this.equityName, equityName)) {
         this.equityName = equityName;
         this.notifyChange(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * The holder is stored first because every later step rereads this.equities. White-based values
    * act as defaults: the timestamp seeds the end time, the code seeds the count and the version
    * seeds the fallback name. A null holder resets the end time and count to 0.
    */
   public final void update(EquityHolder holder) {
      Dispatcher2.sendWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, 2, null);
      this.equities = holder;
      BatteryRecord whiteEquity;
      long newEndTime;
      if (holder != null && (whiteEquity = holder.getWhiteBasedEquity()) != null) {
         newEndTime = whiteEquity.getTimestamp();
      } else {
         newEndTime = 0L;
      }

      EquityHolder current = this.equities;
      boolean hasFrequencyName = false;
      int newTimes;
      if (current != null && (whiteEquity = current.getWhiteBasedEquity()) != null) {
         newTimes = whiteEquity.getCode();
      } else {
         newTimes = 0;
      }

      current = this.equities;
      String fallbackName;
      if (current == null || (whiteEquity = current.getWhiteBasedEquity()) == null
            || (fallbackName = whiteEquity.getVersion()) == null) {
         fallbackName = "";
      }

      current = this.equities;
      if (current != null) {
         EquityEndTimeBean timeEquity = current.getTimeBasedEquity();
         if (timeEquity != null) {
            // A time-based end time overrides the white timestamp. With a white timestamp of 500
            // and a time-based end of 900, the end time becomes 900.
            newEndTime = timeEquity.getEndTime();
         }
      }
      // The setter is called once, after the override, so observers see only the final end time
      // and not the white default.
      this.setEndTime(newEndTime);

      current = this.equities;
      if (current != null) {
         EquityTimesInfo timesEquity = current.getFrequencyBasedEquity();
         if (timesEquity != null) {
            newTimes = timesEquity.getTimes();
         }
      }
      // A frequency count, when present, likewise replaces the white code before the single
      // setTimes call.
      this.setTimes(newTimes);

      current = this.equities;
      CharSequence whiteName;
      // Name precedence follows call order, because each later setEquityName overwrites the last.
      // A non-empty frequency name beats a time-based name, which beats the white version. Each
      // call that changes the name notifies separately, so observers can see intermediate names.
      if (current != null && (whiteEquity = current.getWhiteBasedEquity()) != null
            && (whiteName = whiteEquity.getVersion()) != null && whiteName.length() > 0) {
         current = this.equities;
         String name;
         if (current == null || (whiteEquity = current.getWhiteBasedEquity()) == null
               || (name = whiteEquity.getVersion()) == null) {
            name = fallbackName;
         }
         this.setEquityName(name);
      }

      current = this.equities;
      EquityEndTimeBean timeEquity;
      CharSequence timeName;
      if (current != null && (timeEquity = current.getTimeBasedEquity()) != null
            && (timeName = timeEquity.getEquityName()) != null && timeName.length() > 0) {
         current = this.equities;
         String name;
         if (current == null || (timeEquity = current.getTimeBasedEquity()) == null
               || (name = timeEquity.getEquityName()) == null) {
            name = fallbackName;
         }
         this.setEquityName(name);
      }

      current = this.equities;
      if (current != null) {
         EquityTimesInfo timesEquity = current.getFrequencyBasedEquity();
         if (timesEquity != null) {
            CharSequence frequencyName = timesEquity.getEquityName();
            if (frequencyName != null && frequencyName.length() > 0) {
               hasFrequencyName = true;
            }
         }
      }

      // Here fallbackName is reused as the chosen frequency name, and it keeps the white version
      // only if the name turns null between the check and this read.
      if (hasFrequencyName) {
         current = this.equities;
         if (current != null) {
            EquityTimesInfo timesEquity = current.getFrequencyBasedEquity();
            if (timesEquity != null) {
               String name = timesEquity.getEquityName();
               if (name != null) {
                  fallbackName = name;
               }
            }
         }
         this.setEquityName(fallbackName);
      }

      // The holder argument is serialized, not a copy of the state. Gson writes a null holder as
      // "null", and that text is what gets sent and persisted.
      String json = (new Gson()).toJson(holder);
      Dispatcher2.send(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + json,
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      PrefsHelper.putString4(PrefsHelper.sharedKey, app.context.AppInfo.getContext(), PrefsHelper.sharedName, json);
   }

   @Override
   public String toString() {
      try {
         JSONObject object = new JSONObject();
         // This calls checkState(), so building the snapshot can send a network report as a side
         // effect.
         boolean state = this.checkState();
         object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), state);
         String name = this.equityName;
         object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), name);
         long end = this.endTime;
         object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), end);
         int count = this.times;
         object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), count);
         boolean expired = this.isExpired();
         object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), expired);
         // The status text comes from the Sdk singleton, so the snapshot also depends on state
         // outside this object.
         String status = Sdk.Companion.getInstance().getStatusText();
         object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), status);
         String result = object.toString();
         StringDecryptor.decrypt(new byte[]{}, new byte[]{});
         return result;
      } catch (Throwable thrown) {
         // A JSONException or any other failure is rethrown unchanged, even though the method
         // declares no checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Delegates to toString(), so it has the same reporting side effect.
    */
   public final String toJsonString() {
      return toString();
   }

   public final void notifyChange(String change) {
      // Observable.notifyObservers does nothing unless the changed flag is set first, and it
      // clears the flag afterwards, so each notification needs its own setChanged call.
      setChanged();
      notifyObservers(change);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased and never checked at runtime, so the original throwable propagates
      // as is. The RuntimeException return type only lets callers write "throw sneakyThrow(...)".
      throw (T) thrown;
   }
}
