/*
 * Callback for one report: it logs the result code, and on code 0 passes c_3 to cn.jiguang.ak.c.h
 * and, when b is non-empty, b to cn.jiguang.ak.c.w.
 */
package cn.jiguang.bb;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.ReportCallBack;

import app.ui.splash.progress.StringDecryptor;

public class a implements ReportCallBack {
  public Context a_10;
  public String b;
  public String c_3;

  public a(Context context, String cacheKey, String lastReportKey) {
    this.a_10 = context;
    this.b = cacheKey;
    this.c_3 = lastReportKey;
  }

  @Override
  public void onFinish(int errorCode) {
    cn.jiguang.y.a.b(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + errorCode);
    // Nothing is recorded for a non-zero code, so on a failed send both values are left as they
    // were.
    if (errorCode == 0) {
      cn.jiguang.ak.c.h(a_10, c_3);
      // b.c(Context, String) passes its digest d_3 here, so an empty digest skips only the second
      // store.
      if (TextUtils.isEmpty(b)) {
        return;
      }
      cn.jiguang.ak.c.w(a_10, b);
    }
  }
}
