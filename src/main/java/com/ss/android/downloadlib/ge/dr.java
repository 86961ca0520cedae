/*
 * Tries to open an installed app for a download model or ad record: first through the record's
 * open URL, then through its package name when the first attempt returns type 2. Each entry point
 * builds one JSONObject from the record and passes it, with the record, to
 * com.ss.android.downloadlib.g.dr.dr().ge. It then dispatches on the result's getType(). Types 1
 * and 3 go to the funnel handlers ge(String, ...) and dr(String, ...), types 2 and 4 go to the
 * four-argument result recorders, and other types go to com.ss.android.downloadlib.q.o_2. A second
 * path handles type 5, 6 and 7 results from a package-based lookup and ends by building a new ad
 * record. The same nativeExtra object runs through every step of one attempt, so values added
 * early are still there when later handlers pass it on.
 */
package com.ss.android.downloadlib.ge;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.download.api.config.i;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.helper.yk;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * Holds static entry points and has no fields, so each method works only on its arguments and the
 * static accessors it calls.
 */
public class dr {

  /**
   * Opens from a DownloadModel-backed params object and returns true only when the final result
   * type is 1 or 3. openUrl stays null when params.ge has no DeepLink. TextUtils.isEmpty treats
   * null as empty, so in that case the type-2 branch skips the ge recorder and goes straight to
   * the package-name attempt.
   */
  public static boolean dr(@NonNull com.ss.android.downloadlib.addownload.ge.q params) {

    String openUrl = null;
    DeepLink deepLinkUrl = params.ge.getDeepLink();
    if (deepLinkUrl != null) {
      openUrl = deepLinkUrl.getOpenUrl();

    }
    JSONObject nativeExtra = com.ss.android.downloadlib.rb.bn.dr(new JSONObject(), params);
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    com.ss.android.downloadlib.g.dr.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, params);

    com.ss.android.downloadlib.addownload.ge.rb deepLinkOpenResult = com.ss.android.downloadlib.rb.ll.dr(openUrl, params);

    // Type 2 is the only result that triggers a second attempt. The reassigned deepLinkOpenResult
    // replaces the first one, so the switch below sees only the package-name outcome; a first
    // result of type 2 followed by a package-name result of type 1 returns true.
    if (deepLinkOpenResult.getType() == 2) {

      if (!TextUtils.isEmpty(openUrl)) {
        ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deepLinkOpenResult, nativeExtra, params);
      }

      deepLinkOpenResult = com.ss.android.downloadlib.rb.ll.dr(com.ss.android.downloadlib.addownload.wb.getContext(), params.ge.getPackageName(), params);
    }

    // isAdNull becomes true only when dr(long) finds nothing for params.dr and the wb.ll() setting
    // equals exactly 1; a setting of 0 or 2 leaves it false. When it is true, the step after the
    // switch is skipped even if the open succeeded.
    boolean isAdNull = false;
    if (dr(params.dr)
            && com.ss.android.downloadlib.addownload.wb.ll().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1) {
      // setFunnelType(4) applies only when params.ge is an AdDownloadModel; other DownloadModel
      // types pass on unchanged.
      if (params.ge instanceof AdDownloadModel) {
        ((AdDownloadModel)params.ge).setFunnelType(4);
      }
      com.ss.android.downloadlib.g.dr.dr().dr(params.dr, 0);
      isAdNull = true;
    }

    boolean ret = false;
    // Types 1 and 3 count as success. Type 4 returns false and is recorded through dr(String, rb,
    // ...), and every other value returns false and is reported to q.o_2.
    switch (deepLinkOpenResult.getType()) {
      case 1:
        ret = true;
        ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, params);
        break;
      case 3:
        ret = true;
        dr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, params);
        break;
      case 4:
        ret = false;
        dr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deepLinkOpenResult, nativeExtra, params);
        break;
      default:
        ret = false;
        com.ss.android.downloadlib.q.o_2.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        break;
    }
    // Runs only on success when isAdNull is false. It calls g.dr.dr().dr(params.dr, 2) when
    // o_2.dr().ge() is true and o_2.dr().ge(params.dr, logExtra) is false, or whenever
    // o_2.dr().o() is true.
    if (ret && !isAdNull) {
      if ((com.ss.android.downloadlib.g.o_2.dr().ge() && !com.ss.android.downloadlib.g.o_2.dr().ge(params.dr, params.ge.getLogExtra()))
              || com.ss.android.downloadlib.g.o_2.dr().o()) {
        com.ss.android.downloadlib.g.dr.dr().dr(params.dr, 2);
      }
    }
    return ret;
  }

  /**
   * Follows the same flow as the DownloadModel version but for a stored ad record, with no return
   * value and no step after the switch. A null record returns before anything is passed on.
   */
  public static void ge(com.ss.android.downloadad.api.dr.ge record) {
    if (record == null) {
      return;
    }

    String openUrl = null;
    // openUrl comes from record.bn() only when the global DownloadSetting value equals 1.
    // Otherwise it stays null, the type-2 recorder is skipped, and a type-2 first result falls
    // back to record.q().
    if (DownloadSetting.obtainGlobal().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1) {
      openUrl = record.bn();
    }

    JSONObject nativeExtra = com.ss.android.downloadlib.rb.bn.dr(new JSONObject(), record);
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    com.ss.android.downloadlib.g.dr.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, record);

    com.ss.android.downloadlib.addownload.ge.rb deepLinkOpenResult = com.ss.android.downloadlib.rb.ll.dr(openUrl, record);

    if (deepLinkOpenResult.getType() == 2) {
      if (!TextUtils.isEmpty(openUrl)) {
        ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deepLinkOpenResult, nativeExtra, record);
      }
      deepLinkOpenResult = com.ss.android.downloadlib.rb.ll.dr(com.ss.android.downloadlib.addownload.wb.getContext(), record.q(), record);
    }

    switch (deepLinkOpenResult.getType()) {
      case 1:
        ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, record);
        break;
      case 3:
        dr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, record);
        break;
      case 4:
        dr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deepLinkOpenResult, nativeExtra, record);
        break;
      default:
        com.ss.android.downloadlib.q.o_2.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        break;
    }
  }

  /**
   * Handles a type-1 result: adds funnelType and info.z() to nativeExtra, passes it on, and then
   * continues only for funnel types the switch below accepts.
   */
  public static void ge(String funnelType, @NonNull JSONObject nativeExtra, @NonNull com.ss.android.downloadad.api.dr.dr info) {
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), funnelType);
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.z());
    com.ss.android.downloadlib.g.dr.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, info);
    // Only four known funnel types continue to the open flow
    boolean needShowDialog;
    // The hashCode cases only narrow the choice and equals confirms the match. A string whose hash
    // collides with a case but differs in content still leaves needShowDialog false.
    switch (funnelType.hashCode()) {
      case -1721882089:
        needShowDialog = funnelType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        break;
      case -1374618233:
        needShowDialog = funnelType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        break;
      case -129544387:
        needShowDialog = funnelType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        break;
      case 829750366:
        needShowDialog = funnelType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        break;
      default:
        needShowDialog = false;
        break;
    }

    if (needShowDialog) {
      int openWhich = com.ss.android.downloadlib.addownload.wb.ll().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      // Only bit 0 of the wb.ll() value is tested. A value of 1 or 3 takes the callback path, and
      // 0 or 2 calls wb.ge() directly with funnelType; other bits do not affect this choice.
      if ((openWhich & 1) != 0) {
        yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        // The callback gets hasClicked and passes nativeExtra on with one of two constants either
        // way; only a true value calls wb.z().dr with a trailing 0. nativeExtra is captured by
        // reference, so anything added to it before the callback runs is included.
        q.dr().dr(new g() {
          @Override
          public void dr(boolean hasClicked) {
            com.ss.android.downloadlib.g.dr.dr().ge(hasClicked ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, info);
            if (hasClicked) {
              com.ss.android.downloadlib.addownload.wb.z().dr(com.ss.android.downloadlib.addownload.wb.getContext(), info.tb(), info.uq(), info.ii(), info.q(), 0);
            }
          }
        });
      } else {
        com.ss.android.downloadlib.addownload.wb.ge().dr(com.ss.android.downloadlib.addownload.wb.getContext(), info.tb(), info.uq(), info.ii(), info.q(), funnelType);
      }
    }
  }

  /**
   * Works like ge(record) but with no null check and no setting check. openUrl always comes from
   * adRecord.bn(), so a null adRecord throws at that first call.
   */
  public static void dr(@NonNull com.ss.android.downloadad.api.dr.ge adRecord) {
    String openUrl = adRecord.bn();

    JSONObject nativeExtra = com.ss.android.downloadlib.rb.bn.dr(new JSONObject(), adRecord);
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    com.ss.android.downloadlib.g.dr.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, adRecord);

    com.ss.android.downloadlib.addownload.ge.rb deepLinkOpenResult = com.ss.android.downloadlib.rb.ll.dr(openUrl, adRecord);

    if (deepLinkOpenResult.getType() == 2) {
      if (!TextUtils.isEmpty(openUrl)) {
        ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deepLinkOpenResult, nativeExtra, adRecord);
      }
      deepLinkOpenResult = com.ss.android.downloadlib.rb.ll.dr(com.ss.android.downloadlib.addownload.wb.getContext(), adRecord.q(), adRecord);
    }

    switch (deepLinkOpenResult.getType()) {
      case 1:
        ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, adRecord);
        break;
      case 3:
        dr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, adRecord);
        break;
      case 4:
        dr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deepLinkOpenResult, nativeExtra, adRecord);
        break;
      default:
        com.ss.android.downloadlib.q.o_2.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        break;
    }
  }

  /**
   * Records a non-final result by adding tag, result.dr() and info.z() to nativeExtra and passing
   * it on. It is called for type-2 first attempts that had a non-empty open URL.
   */
  public static void ge(String tag, @NonNull com.ss.android.downloadlib.addownload.ge.rb result, @NonNull JSONObject nativeExtra, @NonNull com.ss.android.downloadad.api.dr.dr info) {
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag);
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), result.dr());
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.z());
    com.ss.android.downloadlib.g.dr.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, info);
  }

  /**
   * Opens from an ad record by its own bn() URL and returns true only for result types 1 and 3.
   */
  public static boolean dr(String url, @NonNull com.ss.android.downloadad.api.dr.ge data) {
    // Returns false before any other work when xu.ge rejects data.oz().
    if (!com.ss.android.downloadlib.addownload.xu.ge(data.oz())) {
      return false;
    }

    // url matters only here: it lets the method go on when data.bn() is empty, but the open
    // attempt below still uses data.bn(). When both are empty the method returns false.
    if (TextUtils.isEmpty(data.bn()) && TextUtils.isEmpty(url)) {
      return false;
    }
    // The notification for data.i() is cancelled before the open attempt, so it is gone even when
    // the attempt fails.
    DownloadNotificationManager.getInstance().cancelNotification(data.i());

    JSONObject nativeExtra = new JSONObject();
    com.ss.android.downloadlib.rb.bn.dr(nativeExtra, data);
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    com.ss.android.downloadlib.g.dr.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);

    com.ss.android.downloadlib.addownload.ge.rb deepLinkOpenResult = com.ss.android.downloadlib.rb.ll.dr(data, data.bn(), data.q());

    // Unlike the other entry points, type 2 gets no package-name retry here: it is recorded and
    // returns false. Unknown types return false without being reported.
    switch (deepLinkOpenResult.getType()) {
      case 1:
        ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, data);
        return true;
      case 2:
        ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deepLinkOpenResult, nativeExtra, data);
        return false;
      case 3:
        dr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, data);
        return true;
      case 4:
        dr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deepLinkOpenResult, nativeExtra, data);
        return false;
      default:
        return false;
    }
  }

  /**
   * Handles a type-3 result the same way ge(String, ...) handles type 1, with its own set of
   * accepted funnel types and its own constants.
   */
  public static void dr(String funnelType, @NonNull JSONObject nativeExtra, @NonNull com.ss.android.downloadad.api.dr.dr info) {
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), funnelType);
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.z());
    com.ss.android.downloadlib.g.dr.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, info);

    // Only four known funnel types continue to the download flow
    boolean needShowDialog;
    switch (funnelType.hashCode()) {
      case -1282070764:
        needShowDialog = funnelType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        break;
      case -441514770:
        needShowDialog = funnelType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        break;
      case -185950114:
        needShowDialog = funnelType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        break;
      case 368401333:
        needShowDialog = funnelType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        break;
      default:
        needShowDialog = false;
        break;
    }
    if (needShowDialog) {
      int openType = com.ss.android.downloadlib.addownload.wb.ll().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      // Follows the same bit-0 rule: a value of 1 takes the callback path, and 2 calls wb.ge()
      // directly.
      if ((openType & 1) != 0) {
        yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        q.dr().dr(new g() {
          @Override
          public void dr(boolean hasClicked) {
            com.ss.android.downloadlib.g.dr.dr().ge(hasClicked ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, info);
            if (hasClicked) {
              com.ss.android.downloadlib.addownload.wb.z().dr(com.ss.android.downloadlib.addownload.wb.getContext(), info.tb(), info.uq(), info.ii(), info.q(), 0);
            }
          }
        });
      } else {
        com.ss.android.downloadlib.addownload.wb.ge().dr(com.ss.android.downloadlib.addownload.wb.getContext(), info.tb(), info.uq(), info.ii(), info.q(), funnelType);
      }
    }
  }

  /**
   * Counterpart of ge(String, rb, ...) for type-4 results. It adds tag, result.dr() and info.z()
   * to nativeExtra before passing it on.
   */
  public static void dr(String tag, @NonNull com.ss.android.downloadlib.addownload.ge.rb result, @NonNull JSONObject nativeExtra, @NonNull com.ss.android.downloadad.api.dr.dr info) {
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag);
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), result.dr());
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.z());
    com.ss.android.downloadlib.g.dr.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, info);
  }

  /**
   * Tries the package-based lookup for model and reports whether it went through. Type 5 hands
   * over to dr(String, JSONObject, q, boolean) with sendClickEvent true. Types 5 and 7 call
   * g.dr.dr().dr(model.dr, clickTrackUrlSpec) and return true, type 6 records result.dr() and
   * model.z() and returns false, and any other type returns false.
   */
  public static boolean dr(@NonNull com.ss.android.downloadlib.addownload.ge.q model, int clickTrackUrlSpec) {
    JSONObject nativeExtra = new JSONObject();
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.z());
    com.ss.android.downloadlib.g.dr.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, model);

    com.ss.android.downloadlib.addownload.ge.rb deepLinkOpenResult = com.ss.android.downloadlib.rb.ll.dr(com.ss.android.downloadlib.addownload.wb.getContext(), model, model.ge.getPackageName());
    String browerUrl = yk.dr(new String[]{});

    switch (deepLinkOpenResult.getType()) {
      case 5:
        dr(browerUrl, nativeExtra, model, true);
        com.ss.android.downloadlib.g.dr.dr().dr(model.dr, clickTrackUrlSpec);
        return true;
      case 6:
        yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deepLinkOpenResult.dr());
        yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model.z());
        com.ss.android.downloadlib.g.dr.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, model);
        return false;
      case 7:
        com.ss.android.downloadlib.g.dr.dr().dr(model.dr, clickTrackUrlSpec);
        return true;
    }
    return false;
  }

  /**
   * Continues a type-5 result. Everything runs inside one try, so any exception, including one
   * from a null params, goes to o_2.dr().dr(e, ...) and the method returns normally.
   */
  public static void dr(String traceClickUrl, @Nullable JSONObject nativeExtra, com.ss.android.downloadlib.addownload.ge.q params, boolean sendClickEvent) {
    try {
      // A null nativeExtra is replaced with a fresh object so the additions below have a target. A
      // caller that passes its own object sees the additions in it.
      if (nativeExtra == null) {
        nativeExtra = new JSONObject();
      }
      yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), traceClickUrl);
      yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params.z());
      // sendClickEvent false skips only this pass-on; the rest of the method still runs.
      if (sendClickEvent) {
        com.ss.android.downloadlib.g.dr.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, params);
      }
      int openWhich = com.ss.android.downloadlib.addownload.wb.ll().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      // Tests bit 2 of the wb.ll() value. A value of 5 (binary 101) takes the callback path, and 3
      // (binary 011) calls wb.ge() directly.
      if ((openWhich & 4) != 0) {
        // nativeExtra may be reassigned above, so it is not effectively final and the anonymous
        // class cannot capture it. These final copies make the capture legal.
        final JSONObject finalNativeExtra = nativeExtra;
        final String finalTraceClickUrl = traceClickUrl;
        q.dr().ge(new g() {
          @Override
          public void dr(boolean hasClicked) {
            // When there was no click and the trace URL differs from a fixed constant, a Uri is
            // built from a constant plus params.q() and its result goes to dr(rb, q, false).
            // Because of the false, a nested type-5 result skips the sendClickEvent step.
            if (!hasClicked && !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(finalTraceClickUrl)) {
              com.ss.android.downloadlib.addownload.ge.rb downloadResult = com.ss.android.downloadlib.rb.ll.dr(com.ss.android.downloadlib.addownload.wb.getContext(), Uri.parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + params.q()));
              com.ss.android.downloadlib.ge.dr.dr(downloadResult, params, false);
            }
            com.ss.android.downloadlib.g.dr.dr().dr(hasClicked ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}), finalNativeExtra, params);
            if (hasClicked) {
              i dependManager = com.ss.android.downloadlib.addownload.wb.z();
              Context context = com.ss.android.downloadlib.addownload.wb.getContext();
              DownloadModel model = params.ge;
              dependManager.dr(context, model, params.g, params.o, model.getPackageName(), 2);
            }
          }
        });
      } else {
        final String finalTraceClickUrl1 = traceClickUrl;
        com.ss.android.downloadlib.addownload.wb.ge().dr(com.ss.android.downloadlib.addownload.wb.getContext(), params.ge, params.g, params.o, params.ge.getPackageName(), finalTraceClickUrl1);
      }
      // Runs after either branch. The new record takes params.ge, params.o and params.g, gets
      // q(2), the current time through bn, xu(4) and ll(2), and is then handed to bn.dr().dr.
      com.ss.android.downloadad.api.dr.ge adDownloadRecord = new com.ss.android.downloadad.api.dr.ge(params.ge, params.o, params.g);
      adDownloadRecord.q(2);
      adDownloadRecord.bn(System.currentTimeMillis());
      adDownloadRecord.xu(4);
      adDownloadRecord.ll(2);
      com.ss.android.downloadlib.addownload.ge.bn.dr().dr(adDownloadRecord);
    } catch (Exception e) {
      com.ss.android.downloadlib.q.o_2.dr().dr(e, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Handles a browse result with a fresh nativeExtra. Type 5 continues through dr(String,
   * JSONObject, q, boolean) with the caller's sendClickEvent, type 6 records browseResult.dr() and
   * params.z(), and other types do nothing.
   */
  public static void dr(com.ss.android.downloadlib.addownload.ge.rb browseResult, com.ss.android.downloadlib.addownload.ge.q params, boolean sendClickEvent) {

    String url = yk.dr(new String[]{});
    JSONObject nativeExtra = new JSONObject();
    yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    switch (browseResult.getType()) {
      case 5:
        dr(url, nativeExtra, params, sendClickEvent);
        break;
      case 6:
        yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), browseResult.dr());
        yk.dr(nativeExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params.z());
        com.ss.android.downloadlib.g.dr.dr().ge(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeExtra, params);
        break;
    }

  }

  /**
   * Returns true exactly when the bn.dr().g lookup for downloadId gives null. dr(q) uses this as
   * one of the two conditions that set isAdNull.
   */
  public static boolean dr(long downloadId) {
    return com.ss.android.downloadlib.addownload.ge.bn.dr().g(downloadId) == null;
  }
}
