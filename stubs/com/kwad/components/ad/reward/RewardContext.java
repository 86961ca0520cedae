// Stand-in for the Kuaishou ad SDK core's reward-ad session: the state that the reward ad page's parts
// share (its video player, end cards, reward callbacks, clicks and reports), the members that the tree
// calls. The SDK core that creates a session when it shows a reward ad is not in the tree and ad delivery is
// not rebuilt: nothing creates one, and its player, clicks and reports do nothing.
package com.kwad.components.ad.reward;

import android.content.Context;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.listener.BottomOffsetProvider;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.webview.PlayEndListener;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.scene.AdSceneRegistry;
import com.kwad.sdk.core.report.ReportParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.function.ActionConsumer;
import com.kwad.sdk.mvp.AdPresenterContext;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RewardContext extends AdPresenterContext {
    public Context mContext;
    public ViewGroup mRootContainer;
    public JSONObject mReportExtData;
    public boolean isRewardSession;
    public boolean isSkipRequested;
    public boolean isFinishing;
    public boolean isEndCardReady;
    public boolean isPlayCompleted;
    public long playedTimeMs;
    public long durationMs;
    public final List<PlayEndListener> callbackList = new ArrayList<>();
    public final PlayerController playerController = new PlayerController();
    public final Player player = new Player();
    public final AdOpenInteractionListener mAdOpenInteractionListener = new AdOpenInteractionListener();
    public PlayableSource playableSource;
    public ApkDownloadHelper mApkDownloadHelper;
    private final List<AdSceneRegistry.AdLoadListener> listeners = new ArrayList<>();
    private boolean paused;
    private int closeType;

    public static void attachEndCard(RewardContext context, EndCardManager.Page page, EndCardManager.Listener listener) {
    }

    public static <T> void forEachCallback(List<T> callbacks, ActionConsumer<T> consumer) {
        for (T callback : new ArrayList<>(callbacks)) {
            consumer.accept(callback);
        }
    }

    public static boolean isRewardAvailable(AdInfo adInfo) {
        return false;
    }

    public static boolean hasComplianceHidden(RewardContext context) {
        return false;
    }

    public static boolean isComplianceHiddenByDefault(RewardContext context) {
        return false;
    }

    public List<AdSceneRegistry.AdLoadListener> getListeners() {
        return listeners;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public boolean isEndCardShowing() {
        return false;
    }

    public void reportProgress(int type, Context context, int action, int value) {
    }

    public void performAction(int type, Context context, int action, int value) {
    }

    public void handleClick(int type, Context context, int action, int value) {
    }

    public void handleClickWithReport(int type, Context context, int action, int value, long duration,
                                      boolean fromWeb, ReportParams reportParams) {
    }

    public void addBottomOffsetProvider(BottomOffsetProvider provider) {
    }

    public void addPlayEndPageListener(PlayEndPageListener listener) {
    }

    public void removePlayEndPageListener(PlayEndPageListener listener) {
    }

    public void onPageAction(String pageId) {
    }

    public void releaseMedia() {
    }

    public void pauseTimer() {
    }

    public void release() {
    }

    public void finish() {
    }

    public static class PlayerController {
        public void resume() {
        }

        public void pause() {
        }

        public void release() {
        }

        public void skipToEnd() {
        }
    }

    public static class Player {
        public long getPlayDuration() {
            return 0;
        }
    }

    public static class AdOpenInteractionListener {
        public void onVideoSkipToEnd(long playedTimeMs) {
        }

        public void onRewardState(boolean rewarded) {
        }

        public void onRewardVerify() {
        }
    }
}
