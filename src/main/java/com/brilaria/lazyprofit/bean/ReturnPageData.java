/*
 * Holds one page of VipOrder results together with paging metadata. fillData fills the list and
 * part of the metadata from a JSONObject. It does not touch currentPage, nextDeadLine or batchId,
 * so those keep their defaults or whatever the setters last stored. toJsonString writes every
 * metadata field plus the orders back out as a JSON string. The JSON keys come from
 * StringDecryptor.decrypt calls.
 */
package com.brilaria.lazyprofit.bean;

import androidx.annotation.Keep;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class ReturnPageData<T> {

   public int total;
   public long currentPage;
   public long nextPageStart;
   public boolean isEnd;
   /**
    * Defaults to -1 rather than 0, and fillData never reads it, so it stays -1 unless
    * setNextDeadLine is called.
    */
   public long nextDeadLine = -1;
   public long batchId;
   public long endTime;
   public long version;

   
   /**
    * Starts as an empty list, but fillData and setDataList store whatever reference they get. A
    * null there makes isValid and toJsonString throw.
    */
   public List<VipOrder> dataList;

   public ReturnPageData() {
      dataList = new ArrayList<>();
   }

   /**
    * Keeps the given list by reference. optInt and optLong yield 0 for a missing or non-numeric
    * key, so absent fields reset the stored values to 0.
    */
   public final void fillData(List<VipOrder> data, JSONObject jsonObject) {
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});

      dataList = (data);
      total = (jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
      // Only the exact value 1 marks the last page; for example, 0 or 2 both give false.
      isEnd = (jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1);
      nextPageStart = (jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
      endTime = (jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
      version = (jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
   }

   public final String toJsonString() throws JSONException {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), total);
      jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currentPage);
      jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nextPageStart);
      jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isEnd);
      jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nextDeadLine);
      jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), batchId);
      jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), endTime);
      jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), version);

      // falls back to Unit when the orders cannot be serialized
      Object jsonList;
      // The try covers only array building. If any order's toJson throws, the whole array is
      // replaced, dropping orders already added, and the key is still written.
      try {
         JSONArray jsonArray = new JSONArray();
         jsonList = jsonArray;
         for (VipOrder vipOrderBean : dataList) {
            jsonArray.put(vipOrderBean.toJson());
         }
      } catch (Exception e) {
         e.printStackTrace();
         jsonList = Unit.INSTANCE;
      }
      jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonList);


      String result = jsonObject.toString();
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});

      return result;
   }

   public final long getCurrentPage() {
      return currentPage;
   }

   public final long getNextPageStart() {
      return nextPageStart;
   }

   public final long getNextDeadLine() {
      return nextDeadLine;
   }

   public final List<VipOrder> getDataList() {
      return dataList;
   }

   public final long getBatchId() {
      return batchId;
   }

   public final long getEndTime() {
      return endTime;
   }

   public final long getVersion() {
      return version;
   }

   public final int getTotal() {
      return total;
   }

   public final boolean isEnd() {
      return isEnd;
   }


   /**
    * True only when at least one order is held; total and isEnd are not consulted.
    */
   public final boolean isValid() {
      return !dataList.isEmpty();
   }

   public final void setCurrentPage(long currentPage) {
      this.currentPage = currentPage;
   }

   public final void setNextPageStart(long nextPageStart) {
      this.nextPageStart = nextPageStart;
   }

   public final void setEnd(boolean end) {
      isEnd = end;
   }

   public final void setNextDeadLine(long nextDeadLine) {
      this.nextDeadLine = nextDeadLine;
   }

   public final void setBatchId(long batchId) {
      this.batchId = batchId;
   }



   public final void setEndTime(long endTime) {
      this.endTime = endTime;
   }

   public final void setVersion(long version) {
      this.version = version;
   }

   public final void setTotal(int total) {
      this.total = total;
   }

   public final void setDataList(List<VipOrder> dataList) {
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      this.dataList = dataList;
   }
}
