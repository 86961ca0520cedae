/*
 * Static helpers that decide how a reward video session ends: showing end cards, granting or
 * denying the reward, skipping the player to its end, finishing the screen, and opening the
 * advertised app or its store page. handleVideoEnd and handlePlayComplete are the decision points.
 * They read the RewardContext flags and timings (isRewardSession, playedTimeMs against the reward
 * time, isEndCardReady, isPlayCompleted, isFinishing) and route into the finish, skip and end-card
 * helpers. The only state kept here is the static lastClickTime, used to debounce
 * handleInstallClick across all contexts.
 */
package com.kwad.components.ad.reward.presenter;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.EndCardManager;
import com.kwad.components.ad.reward.RewardCloser;
import com.kwad.components.ad.reward.RewardContext;
import com.kwad.components.ad.reward.config.RewardUtils;
import com.kwad.components.ad.reward.state.RewardStateHelper;
import com.kwad.components.ad.reward.viewport.DownloadTracker;
import com.kwad.components.ad.reward.webview.PlayEndListener;
import com.kwad.sdk.core.download.check.DeepLinkChecker;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.report.ReportAction;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.core.report.ReportRequest;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.function.ActionConsumer;
import com.kwad.sdk.utils.IntentUtils;
import com.kwad.sdk.utils.UiThreadUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class RewardPlayHelper {
  /**
   * Elapsed-realtime stamp of the last accepted install click. It is static, so every context
   * shares one debounce window.
   */
  public static long lastClickTime;

  /**
   * Returns true to block the install jump in three cases: frequency limiting is off, the limit is
   * zero or negative, or the played count has reached the limit. With a limit of 3, a played count
   * of 2 gives false and the jump goes ahead; a count of 3 gives true.
   */
  public static boolean checkFrequency(String str) {
    if (!RewardUtils.isFrequencyEnabled()) {
      Logger2.e(str, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      return true;
    }
    int frequencyLimit = RewardUtils.getFrequencyLimit();
    Logger2.d(str, new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(frequencyLimit).toString());
    if (frequencyLimit <= 0) {
      return true;
    }
    return RewardStateHelper.getPlayedCount() >= frequencyLimit;
  }

  public static void showEndCardAd(final RewardContext context, @NonNull final EndCardManager.Listener listener) {
    String pageText;
    final AdTemplate adTemplate = context.mAdTemplate;
    final AdInfo info = AdTemplateHelper.getAdInfo(adTemplate);
    final JSONObject reportExtData = context.mReportExtData;
    String defaultText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    long rewardTime = AdInfoHelper.getRewardTime(info);
    // The reward-time text is used only when a positive reward time is shorter than the video. For
    // example, reward time 15 with duration 30 builds the text around 15; duration 15 or reward
    // time 0 keeps the default text.
    if (rewardTime <= 0 || AdInfoHelper.getVideoDuration(info) <= rewardTime) {
      pageText = defaultText;
    } else {
      pageText = new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(rewardTime).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString();
    }
    final EndCardManager.Page page = EndCardManager.create(context, pageText);
    EndCardManager.Listener endCardListener = new EndCardManager.Listener() {
      @Override
      public final void onStart() {
        super.onStart();
        ReportManager.reportAction(adTemplate, 150);
        context.reportProgress(1, context.mContext, 156, 1);
      }

      @Override
      public final void onBuffer() {
        super.onBuffer();
        context.setPaused(false);
      }

      @Override
      public final void onResume() {
        context.setPaused(false);
        context.playerController.resume();
        // On resume, styles 1, 2, 5 and 8 report action 150; every other style reports an end-card
        // hide instead.
        if (page.getStyle() != 1 && page.getStyle() != 2 && page.getStyle() != 5 && page.getStyle() != 8) {
          ReportManager.reportEndCardHide(adTemplate, reportExtData);
        } else {
          ReportManager.reportAction(adTemplate, 150);
        }
      }

      @Override
      public final void onClose(boolean confirmed) {
        context.setPaused(false);
        if (!confirmed) {
          ReportManager.reportAction(adTemplate, 151);
        }
        // The caller's listener hears only about the close, and only after the not-confirmed
        // report 151 has been sent.
        if (listener != null) {
          listener.onClose(confirmed);
        }
      }

      @Override
      public final void onShow() {
        // The player is paused and the paused flag set, and onResume undoes both, so the video
        // stays stopped while the end card is up.
        context.playerController.pause();
        context.setPaused(true);
        if (page.getStyle() == 0) {
          ReportManager.reportEndCardShow(adTemplate, reportExtData);
        } else {
          ReportManager.reportActionWithExtra(adTemplate, 149, reportExtData);
        }
      }

      @Override
      public final void onProgress(int progress, int total) {
        super.onProgress(progress, total);
        context.reportProgress(1, context.mContext, progress, total);
      }
    };
    RewardContext.attachEndCard(context, page, endCardListener);
  }

  /**
   * Decides what happens when the video ends. Outside a reward session, the skip is reported with
   * 0 ms, and the screen then finishes, skips, or runs the full end sequence. In a reward session,
   * the reward is denied, granted or left pending, depending on ad type and played time.
   * finishIfNotRewarded matters only when no other branch applies.
   */
  public static void handleVideoEnd(final RewardContext context, boolean finishIfNotRewarded) {
    AdTemplate adTemplate = context.mAdTemplate;
    final AdInfo info = AdTemplateHelper.getAdInfo(adTemplate);
    if (!context.isRewardSession) {
      context.mAdOpenInteractionListener.onVideoSkipToEnd(0);
      if (AdInfoHelper.isFullScreenEndCardEnabled(info)) {
        finishOnUiThread(context);
      } else if (context.isSkipRequested) {
        skipToEndDelayed(context);
      } else {
        // Set before listeners are notified, so a later handlePlayComplete sees the session as
        // finishing and does not open the reward end card.
        context.isFinishing = true;
        RewardContext.forEachCallback(context.callbackList, new ActionConsumer<PlayEndListener>() {
          @Override
          public final void accept(PlayEndListener playEndListener) {
            notifyEnd(playEndListener);
          }

          private void notifyEnd(PlayEndListener listener) {
            listener.onPlayEnd();
          }
        });
        ReportManager.reportPlayEnd(adTemplate, context.mReportExtData);
        // Player and media are released before the install jump, so handleInstallClick runs with
        // playback already stopped.
        context.playerController.release();
        context.releaseMedia();
        handleInstallClick(context);
      }
    } else {
      reportPlayProgress(context);
      // An end card is offered only when none is already showing and the ad has reward skip
      // confirmation enabled.
      boolean canShowEndCard = (context.isEndCardShowing() || !isRewardEnabled(context.mAdTemplate)) ? false : true;
      // This branch covers a reward not yet earned: playable ads, skip-enabled templates, or too
      // little playback. For example, with a reward time of 15000 ms, 9000 ms played lands here,
      // while 15000 ms played falls through to the rewarded branches below.
      if (isPlayableAd(adTemplate) || isSkipEndCard(adTemplate) || context.playedTimeMs < AdInfoHelper.getRewardTimeMs(info)) {
        if (canShowEndCard) {
          showEndCardAd(context, new EndCardManager.Listener() {
            @Override
            public final void onClose(boolean confirmed) {
              super.onClose(confirmed);
              // After the end card closes, playable-type ads finish directly, end-card-enabled ads
              // finish on the UI thread, and all others skip to end and close.
              if (RewardUtils.getPlayableType(info)) {
                context.finish();
              } else if (AdInfoHelper.isRewardVideoEndCardEnabled(info)) {
                RewardPlayHelper.finishWithEndCard(context);
              } else {
                RewardPlayHelper.skipToEndDelayed(context);
                RewardCloser.close(context);
              }
            }
          });
        } else if (AdInfoHelper.isRewardVideoEndCardEnabled(info)) {
          finishOnUiThread(context);
        } else {
          skipToEndDelayed(context);
          RewardCloser.close(context);
        }
      } else if (context.isEndCardReady) {
        context.finish();
      } else if (context.isPlayCompleted || context.playedTimeMs >= AdInfoHelper.getRewardTimeMs(info)) {
        // Close type 2 marks full playback, and 1 marks reaching the reward time without
        // completing; completion wins when both hold.
        if (context.isPlayCompleted) {
          context.setCloseType(2);
        } else {
          context.setCloseType(1);
        }
        notifyRewardVerify(context);
        if (AdInfoHelper.isRewardVideoEndCardEnabled(info)) {
          finishOnUiThread(context);
        } else {
          skipToEndDelayed(context);
          RewardCloser.close(context);
        }
      } else if (finishIfNotRewarded) {
        context.finish();
      }
    }
  }

  /**
   * Returns false only for an app ad that is not playable-available, not playable for its source,
   * and has no reward available. Every other case logs a reason and returns true.
   * handleInstallClick goes on only on false.
   */
  public static boolean checkAdAvailable(String str, AdTemplate adTemplate, AdInfo adInfo) {
    String message;
    if (AdInfoHelper.isPlayableAvailable(adInfo)) {
      message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    } else if (!AdInfoHelper.isAppAd(adInfo)) {
      message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    } else if (AdTemplateHelper.isPlayableWithSource(adTemplate, RewardUtils.getPlayableType(adInfo))) {
      message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    } else if (!RewardContext.isRewardAvailable(adInfo)) {
      return false;
    } else {
      message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
    Logger2.i(str, message);
    return true;
  }

  public static void finishWithEndCard(RewardContext context) {
    finishOnUiThread(context);
  }

  public static void skipToEndNow(RewardContext context) {
    skipToEnd(context);
  }

  /**
   * Only reports reward state false and does not finish; showRewardEndCard calls finish right
   * after it.
   */
  public static void finishAfterEndCard(RewardContext context) {
    notifyRewardFailed(context);
  }

  /**
   * Runs on the UI thread. The timer is paused before playedTimeMs is reported, and the context is
   * released before finish.
   */
  public static void finishOnUiThread(final RewardContext context) {
    UiThreadUtils.runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        context.pauseTimer();
        context.mAdOpenInteractionListener.onVideoSkipToEnd(context.playedTimeMs);
        context.release();
        context.finish();
      }
    });
  }

  public static void reportPlayProgress(RewardContext context) {
    long durationMs = context.durationMs;
    int playedSeconds = 0;
    // Integer division truncates: 14999 ms reports 14 s, and anything under 1000 ms reports 0.
    int durationSeconds = durationMs != 0 ? (int) (durationMs / 1000) : 0;
    long playedMs = context.playedTimeMs;
    if (playedMs != 0) {
      playedSeconds = (int) (playedMs / 1000);
    }
    ReportAction.AdReportInfo adReportInfo = new ReportAction.AdReportInfo();
    // Sent as event 141 with action type 69, carrying whole seconds played and the total.
    adReportInfo.actionType = 69;
    adReportInfo.playSeconds = playedSeconds;
    adReportInfo.totalSeconds = durationSeconds;
    ReportManager.reportActionWithInfo(context.mAdTemplate, 141, adReportInfo, context.mReportExtData);
  }

  /**
   * Marks the session finishing and stops the timer at once, even when the skip itself is put off
   * by 200 ms on the UI thread.
   */
  public static void skipToEndDelayed(final RewardContext context) {
    context.isFinishing = true;
    context.pauseTimer();
    if (DelayChecker.shouldDelay(context)) {
      UiThreadUtils.runOnUiThreadDelay(new Runnable() {
        @Override
        public final void run() {
          RewardPlayHelper.skipToEndNow(context);
        }
      }, 200);
    } else {
      skipToEnd(context);
    }
  }

  public static void skipToEnd(RewardContext context) {
    // Listeners are told the play ended before the player is asked to jump to its end.
    RewardContext.forEachCallback(context.callbackList, new ActionConsumer<PlayEndListener>() {
      @Override
      public final void accept(PlayEndListener playEndListener) {
        notifyEnd(playEndListener);
      }

      private void notifyEnd(PlayEndListener listener) {
        listener.onPlayEnd();
      }
    });
    context.playerController.skipToEnd();
  }

  public static boolean isPlayableAd(AdTemplate adTemplate) {
    return AdTemplateHelper.isPlayableWithSource(adTemplate, RewardUtils.getPlayableType(AdTemplateHelper.getAdInfo(adTemplate)));
  }

  public static void finishWithoutReward(RewardContext context) {
    notifyRewardFailed(context);
    context.finish();
  }

  public static boolean isSkipEndCard(AdTemplate adTemplate) {
    return AdTemplateHelper.isSkipEnabled(adTemplate);
  }

  /**
   * Debounced to 300 ms, then gated by checkFrequency and checkAdAvailable. Only when both return
   * false does it try, in order, the deep link, the market URL, and opening the market URL with
   * the app package. Each success tracks the download, and the two market paths also report open
   * result 1 or 0, before the download page is opened.
   */
  public static void handleInstallClick(RewardContext context) {
    String tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    Logger2.d(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // Ignore repeated clicks within 300 ms
    if (elapsedRealtime - lastClickTime < 300) {
      // A rejected click leaves lastClickTime unchanged, so the window runs from the last accepted
      // click. With a click accepted at 1000, clicks at 1200 and 1250 are both dropped and 1310 is
      // accepted.
      Logger2.d(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    } else {
      lastClickTime = elapsedRealtime;
      if (!checkFrequency(tag)) {
        AdTemplate adTemplate = context.mAdTemplate;
        Context appContext = context.mContext;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (!checkAdAvailable(tag, adTemplate, adInfo)) {
          // Event 182 at position 8 is shared by all three open paths below.
          ReportRequest reportRequest = new ReportRequest().setEventType(182).setPosition(8);
          int canOpen = DeepLinkChecker.canOpen(appContext, AdInfoHelper.getDeepLinkUrl(adInfo));
          boolean deepLinkAvailable = true;
          // Only a result of exactly 1 counts as openable; any other value falls back to the
          // market URL.
          if (canOpen != 1) {
            deepLinkAvailable = false;
          }
          Logger2.i(tag, new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(deepLinkAvailable).toString());
          if (deepLinkAvailable) {
            DownloadTracker.track(adTemplate, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), reportRequest, null);
            RewardStateHelper.openDownloadPage(appContext);
            // Returning here skips the market-URL attempts once the deep link path has been taken.
            return;
          }
          String marketUrl = AdInfoHelper.getMarketUrl(adInfo);
          Logger2.i(tag, new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(marketUrl).toString());
          if (IntentUtils.tryOpenUrl(appContext, marketUrl, adTemplate)) {
            DownloadTracker.track(adTemplate, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), reportRequest, null);
            ReportManager.reportOpenResult(adTemplate, 1, 8);
            RewardStateHelper.openDownloadPage(appContext);
          } else if (IntentUtils.tryOpenApp(appContext, marketUrl, AdInfoHelper.getAppPackageName(adInfo))) {
            DownloadTracker.track(adTemplate, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), reportRequest, null);
            ReportManager.reportOpenResult(adTemplate, 0, 8);
            RewardStateHelper.openDownloadPage(appContext);
          } else {
            // When nothing can be opened, only a log line is written: no tracking, report or page.
            Logger2.i(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
          }
        }
      }
    }
  }

  /**
   * Called when playback completes. Non-reward sessions report reward state false and finish at
   * once. Playable or skip-enabled ads may instead show the reward end card and return, leaving
   * the finish to its close callback. Otherwise the reward is verified when the reward time was
   * reached, and the method then ends with the same closing steps as every path that did not
   * return.
   */
  public static void handlePlayComplete(RewardContext context) {
    AdTemplate adTemplate = context.mAdTemplate;
    AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
    if (!context.isRewardSession) {
      notifyRewardFailed(context);
      context.finish();
      return;
    }
    boolean isPlayableAd = isPlayableAd(adTemplate);
    if (isPlayableAd || isSkipEndCard(adTemplate)) {
      reportPlayProgress(context);
      // isFinishing blocks the card once skipToEndDelayed, or the non-reward end sequence in
      // handleVideoEnd, has started.
      boolean canShowEndCard = !context.isEndCardShowing() && isRewardEnabled(context.mAdTemplate) && !context.isFinishing;
      if (canShowEndCard) {
        showRewardEndCard(context);
        return;
      }
    } else {
      long rewardTimeMs = AdInfoHelper.getRewardTimeMs(adInfo);
      // For example, a reward time of 15000 ms with 16000 ms played, or any completed playback,
      // triggers verification.
      boolean rewardReached = context.isPlayCompleted || context.playedTimeMs >= rewardTimeMs;
      if (rewardReached) {
        notifyRewardVerify(context);
      }
    }
    notifyRewardFailed(context);
    context.finish();
  }

  public static void showRewardEndCard(final RewardContext context) {
    final AdTemplate adTemplate = context.mAdTemplate;
    // Created with null text, unlike showEndCardAd, which passes the reward-time text.
    EndCardManager.Page page = EndCardManager.create(context, null);
    EndCardManager.Listener endCardListener = new EndCardManager.Listener() {
      @Override
      public final void onShow() {
        context.setPaused(true);
        ReportManager.reportActionWithExtra(adTemplate, 149, context.mReportExtData);
      }

      @Override
      public final void onResume() {
        context.setPaused(false);
        ReportManager.reportAction(adTemplate, 150);
      }

      @Override
      public final void onClose(boolean confirmed) {
        // Closing this card ends the session: the paused flag is cleared, 151 is reported when not
        // confirmed, reward state false is reported, then the screen finishes.
        context.setPaused(false);
        if (!confirmed) {
          ReportManager.reportAction(adTemplate, 151);
        }
        RewardPlayHelper.finishAfterEndCard(context);
        context.finish();
      }
    };
    RewardContext.attachEndCard(context, page, endCardListener);
  }

  public static void notifyRewardFailed(RewardContext context) {
    context.mAdOpenInteractionListener.onRewardState(false);
  }

  public static void notifyRewardVerify(RewardContext context) {
    context.mAdOpenInteractionListener.onRewardVerify();
  }

  /**
   * Decided only by the reward skip confirmation flag of the ad info.
   */
  public static boolean isRewardEnabled(AdTemplate adTemplate) {
    return AdInfoHelper.hasRewardSkipConfirm(AdTemplateHelper.getAdInfo(adTemplate));
  }
}
