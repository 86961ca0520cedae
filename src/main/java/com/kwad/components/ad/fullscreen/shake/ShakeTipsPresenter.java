/*
 * Shows a shake prompt over a full-screen ad and turns a detected shake, or a tap on the prompt,
 * into an ad click. onBind, when the config allows it, inflates a center card and a bottom-left
 * tips title into the root container, fills their texts, registers a shake detector with this
 * class as listener and fetches a vibrator. After layout, a posted runnable builds one animator
 * sequence: it swings the icon, collapses the card towards the tips corner and widens the tips
 * title. The play-end-page listener and onUnbind both tear this down through the shared
 * runningAnimator, shakeDetector and shakeCenterView fields.
 */
package com.kwad.components.ad.fullscreen.shake;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardContext;
import com.kwad.components.ad.reward.listener.BottomOffsetProvider;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.PlayEndPageListenerAdapter;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.widget.LayoutParamsAnimatorListener;
import com.kwad.components.core.animation.AnimatorUtils;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.lifecycle.ActivityTracker;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.report.AdReporter;
import com.kwad.sdk.core.report.ReportParams;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdMatrixInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.sensor.ShakeListener;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.display.util.DimensionUtils;
import com.kwad.sdk.utils.SystemUtils;
import com.kwad.sdk.widget.ValueAnimatorCompat;
import com.kwad.sdk.widget.ViewGestureHelper;
import com.kwad.sdk.widget.ViewGestureListener;
import com.kwad.sdk.wrapper.LayoutInflaterWrapper;

import app.ui.splash.progress.StringDecryptor;

/**
 * Acts as bottom offset provider, shake listener and gesture listener at once. onBind registers it
 * with the caller context as offset provider and with the detector as shake listener, and initView
 * hands it to a ViewGestureHelper.
 */
public final class ShakeTipsPresenter extends BasePresenter implements BottomOffsetProvider, ShakeListener, ViewGestureListener {
   /**
    * Holds the whole prompt sequence. It is set by the runnable posted in showShakeCenter and is
    * cancelled and cleared by both the end-page listener and onUnbind; it stays null if the
    * sequence could not be built.
    */
   @Nullable
   public Animator runningAnimator;
   /**
    * Created on the first onBind and reused afterwards; later binds change only its threshold.
    */
   public com.kwad.sdk.core.sensor.ShakeDetector shakeDetector;
   /**
    * Inflated anew on each onBind; onUnbind detaches it from its parent and nulls it.
    */
   public ViewGroup shakeCenterView;
   /**
    * Looked up in onBind only when a context exists; onUnbind cancels any vibration and clears it.
    */
   public Vibrator vibrator;
   /**
    * Once the end page shows, hides both prompt views, stops shake detection and cancels the
    * animation, so no shake or swing outlives the video.
    */
   public PlayEndPageListener mPlayEndPageListener = new PlayEndPageListenerAdapter() {
      @Override
      public final void onPlayEndPageShow() {
         if (ShakeTipsPresenter.this.shakeCenterView != null) {
            ShakeTipsPresenter.this.shakeCenterView.setVisibility(8);
         }

         if (ShakeTipsPresenter.this.tipsTitleLayout != null) {
            ShakeTipsPresenter.this.tipsTitleLayout.setVisibility(8);
         }

         if (ShakeTipsPresenter.this.shakeDetector != null) {
            ShakeTipsPresenter.this.shakeDetector.unregister(ShakeTipsPresenter.this.getContext());
         }

         // Because the field is cleared after cancel, onUnbind later finds nothing left to cancel.
         if (ShakeTipsPresenter.this.runningAnimator != null) {
            ShakeTipsPresenter.this.runningAnimator.cancel();
            ShakeTipsPresenter.this.runningAnimator = null;
         }

      }
   };
   /**
    * Views of the center card, found by initView inside shakeCenterView; the animation resizes
    * centerIcon and circleAreaBg and collapses both titles.
    */
   public ImageView centerIcon;
   public FrameLayout circleArea;
   public ImageView circleAreaBg;
   public TextView centerTitle;
   public TextView centerSubTitle;
   /**
    * Bottom-left title added by showShakeCenter; it starts invisible and appears only when the
    * last stage of the animation widens it.
    */
   public FrameLayout tipsTitleLayout;
   public TextView tipsLabel;

   /**
    * Puts the shake title on both the center card and the tips label, and sets a subtitle built
    * from a fixed prefix followed by getActionText. A view that was not found is simply skipped.
    */
   private void updateTexts(AdInfo adInfo) {
      String title = AdMatrixInfoHelper.getShakeTitle(adInfo);
      if (this.centerTitle != null) {
         this.centerTitle.setText(title);
      }

      if (this.tipsLabel != null) {
         this.tipsLabel.setText(title);
      }

      String actionText = getActionText(this.callerContext, adInfo);
      if (this.centerSubTitle != null) {
         StringBuilder subTitle = new StringBuilder();
         subTitle.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         subTitle.append(actionText);
         this.centerSubTitle.setText(subTitle.toString());
      }

   }

   @Override
   public final void onBind() {
      super.onBind();
      // Read before the gate so that updateTexts can use it later.
      AdInfo adInfo = AdTemplateHelper.getAdInfo(((com.kwad.sdk.mvp.CallerContext) this.callerContext).mAdTemplate);
      // Nothing is shown, registered or reported unless the config allows shake tips for this
      // context and ad template.
      if (com.kwad.components.ad.fullscreen.config.FullScreenShakeConfig.shouldShowShakeTips(this.getContext(), ((com.kwad.sdk.mvp.CallerContext) this.callerContext).mAdTemplate)) {
         this.callerContext.addBottomOffsetProvider(this);
         this.callerContext.addPlayEndPageListener(this.mPlayEndPageListener);
         // Order matters: showShakeCenter creates shakeCenterView, initView then looks up the
         // card's child views in it, and updateTexts needs those views.
         this.showShakeCenter();
         this.initView();
         this.updateTexts(adInfo);
         float threshold = AdMatrixInfoHelper.getShakeThreshold(adInfo);
         // Reusing the detector keeps this presenter as its listener; only the threshold from the
         // ad info is refreshed.
         if (this.shakeDetector == null) {
            this.shakeDetector = new com.kwad.sdk.core.sensor.ShakeDetector(threshold);
            this.shakeDetector.setListener(this);
         } else {
            this.shakeDetector.setThreshold(threshold);
         }

         // From here, shake callbacks arrive at onShakeDetected until the end-page listener
         // unregisters the detector.
         this.shakeDetector.register(this.getContext());
         Context context = this.getContext();
         if (context != null) {
            this.vibrator = (Vibrator)context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         }

         // Recorded only after the prompt is fully set up.
         com.kwad.components.ad.fullscreen.config.FullScreenShakeConfig.onShakeTipsShown(this.getContext());
      }
   }

   private void initView() {
      this.centerTitle = (TextView)this.shakeCenterView.findViewById(R.id.ksad_shake_center_title);
      this.centerSubTitle = (TextView)this.shakeCenterView.findViewById(R.id.ksad_shake_center_sub_title);
      this.centerIcon = (ImageView)this.shakeCenterView.findViewById(R.id.ksad_shake_center_icon);
      this.circleArea = (FrameLayout)this.shakeCenterView.findViewById(R.id.ksad_shake_center_circle_area);
      this.circleAreaBg = (ImageView)this.shakeCenterView.findViewById(R.id.ksad_shake_center_circle_area_bg);
      // Taps on the card reach the click callbacks through this helper; the helper instance itself
      // is not kept.
      new ViewGestureHelper(this.getContext(), this.shakeCenterView, this);
   }

   /**
    * Builds both prompt views and attaches them to the root container, then starts the animation
    * once layout has run.
    */
   private void showShakeCenter() {
      final AdBaseFrameLayout rootContainer = (AdBaseFrameLayout)this.findViewById(R.id.ksad_root_container);
      // Inflated without attaching, so addView below can supply its own layout params.
      this.shakeCenterView = (ViewGroup)LayoutInflaterWrapper.inflate(this.getContext(), R.layout.ksad_shake_center, rootContainer, false);
      this.shakeCenterView.setVisibility(0);
      Resources resources = this.shakeCenterView.getResources();
      // The icon margins give the corner the card collapses into; the tips title shares the left
      // margin so it lines up with the collapsed icon.
      final int iconMarginLeft = resources.getDimensionPixelSize(R.dimen.ksad_fullscreen_shake_tips_icon_marginLeft);
      final int iconMarginBottom = resources.getDimensionPixelSize(R.dimen.ksad_fullscreen_shake_tips_icon_marginBottom);
      int titleMarginBottom = resources.getDimensionPixelSize(R.dimen.ksad_fullscreen_shake_tips_title_marginBottom);
      int tipsHeight = resources.getDimensionPixelSize(R.dimen.ksad_fullscreen_shake_tips_height);
      this.tipsTitleLayout = (FrameLayout)LayoutInflaterWrapper.inflate(this.getContext(), R.layout.ksad_shake_tips_title, rootContainer, false);
      this.tipsLabel = (TextView)this.tipsTitleLayout.findViewById(R.id.ksad_shake_tips_label);
      // View.INVISIBLE keeps the title out of sight until tipsWidthAnimator shows it.
      this.tipsTitleLayout.setVisibility(4);
      // Wrap-content width and a fixed height; gravity 83 is Gravity.BOTTOM | Gravity.LEFT, which
      // places the title in the bottom-left corner.
      FrameLayout.LayoutParams tipsParams = new FrameLayout.LayoutParams(-2, tipsHeight);
      tipsParams.leftMargin = iconMarginLeft;
      tipsParams.bottomMargin = titleMarginBottom;
      tipsParams.gravity = 83;
      rootContainer.addView(this.tipsTitleLayout, tipsParams);
      FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(-2, -2);
      // Gravity 17 is Gravity.CENTER, so the card starts in the middle of the root container.
      centerParams.gravity = 17;
      rootContainer.addView(this.shakeCenterView, centerParams);
      AdReporter.reportEvent(((com.kwad.sdk.mvp.CallerContext) this.callerContext).mAdTemplate, 185, null);
      // Runs after layout so the animation can use the measured sizes
      this.shakeCenterView.post(new Runnable() {
         @Override
         public final void run() {
            int rootHeight = rootContainer.getHeight();
            ShakeTipsPresenter presenter = ShakeTipsPresenter.this;
            // The target point is the icon's corner position measured from the top. For a 1920 px
            // root and a 120 px bottom margin, targetY is 1800, and targetX is the left margin.
            presenter.runningAnimator = presenter.createShakeAnimator((float)iconMarginLeft, (float)(rootHeight - iconMarginBottom));
            // createShakeAnimator returns null when the card is gone or sizes are still zero; then
            // nothing runs and the tips title stays invisible.
            if (ShakeTipsPresenter.this.runningAnimator != null) {
               ShakeTipsPresenter.this.runningAnimator.start();
            }

         }
      });
   }

   @Override
   public final void onHide() {
   }

   /**
    * Releases what onBind set up: removes the card, stops vibration, cancels the animation and
    * drops the end-page listener.
    */
   @Override
   public final void onUnbind() {
      super.onUnbind();
      if (this.shakeCenterView != null) {
         if (this.shakeCenterView.getParent() != null) {
            ((ViewGroup)this.shakeCenterView.getParent()).removeView(this.shakeCenterView);
         }

         this.shakeCenterView = null;
      }

      SystemUtils.cancelVibrate(this.getContext(), this.vibrator);
      this.vibrator = null;
      Animator animator = this.runningAnimator;
      if (animator != null) {
         animator.cancel();
         this.runningAnimator = null;
      }

      this.callerContext.removePlayEndPageListener(this.mPlayEndPageListener);
   }

   /**
    * Treats a shake as a click only when no download dialog is showing and this presenter's
    * activity equals the tracker's current activity. In both cases the detector is resumed 500 ms
    * later, so later shakes are still handled.
    */
   @Override
   public final void onShakeDetected(double shakeValue) {
      ActivityTracker.getInstance();
      Activity currentActivity = ActivityTracker.getCurrentActivity();
      Activity activity = this.getActivity();
      boolean isCurrentActivity;
      // A null activity counts as not current.
      if (activity != null && activity.equals(currentActivity)) {
         isCurrentActivity = true;
      } else {
         isCurrentActivity = false;
      }

      // A shake only counts as a click while this activity is the current one
      if (!com.kwad.components.core.download.dialog.DownloadDialogState.isShowing() && isCurrentActivity) {
         // The measured shake strength travels with the click in the report params.
         if (this.callerContext != null) {
            ReportParams reportParams = new ReportParams();
            reportParams.setShakeValue(shakeValue);
            this.callerContext.handleClickWithReport(1, this.getContext(), 157, 1, 0L, false, reportParams);
         }

         SystemUtils.runOnUiThreadDelay(new Runnable() {
            @Override
            public final void run() {
               Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
               ShakeTipsPresenter.this.shakeDetector.resume();
            }
         }, null, 500L);
         // Only shakes that produced a click cause a vibration.
         SystemUtils.vibrate(this.getContext(), this.vibrator);
      } else {
         SystemUtils.runOnUiThreadDelay(new Runnable() {
            @Override
            public final void run() {
               ShakeTipsPresenter.this.shakeDetector.resume();
            }
         }, null, 500L);
      }

   }

   /**
    * Taps on the card and on the tips both produce this same click call.
    */
   @Override
   public final void onViewClicked(View view) {
      this.callerContext.handleClick(1, this.getContext(), 158, 1);
   }

   @Override
   public final void onTipsClicked(View view) {
      this.callerContext.handleClick(1, this.getContext(), 158, 1);
   }

   // The icon shakes three times, the titles fade and collapse while the center view
   // shrinks towards the given point, then the tips title widens and the icon keeps shaking.
   @Nullable
   private Animator createShakeAnimator(float targetX, float targetY) {
      // Returns null when there is no card. The field reads below rely on initView having run,
      // which holds because the runnable is posted during onBind, before initView is called, and
      // runs only after onBind returns.
      if (this.shakeCenterView == null) {
         return null;
      } else {
         AnimatorSet animatorSet = new AnimatorSet();
         Resources resources = this.shakeCenterView.getResources();
         // The template swing; two clones follow it in the sequence, so the icon swings three
         // times in a row before anything moves.
         Animator iconShakeAnimator = AnimatorUtils.createSwingAnimator(this.centerIcon, null, 100L, 16.0F);
         iconShakeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animation) {
               super.onAnimationStart(animation);
               // The swing pivots on the bottom-right corner of the icon at its original size.
               ShakeTipsPresenter.this.centerIcon.setPivotX((float)ShakeTipsPresenter.this.centerIcon.getWidth());
               ShakeTipsPresenter.this.centerIcon.setPivotY((float)ShakeTipsPresenter.this.centerIcon.getHeight());
            }
         });
         float left = (float)this.shakeCenterView.getLeft();
         float width = (float)this.shakeCenterView.getWidth();
         float top = (float)this.shakeCenterView.getTop();
         float height = (float)this.shakeCenterView.getHeight();
         ViewGroup centerViewX = this.shakeCenterView;
         // The translation is the distance from the card's current center to the target. For
         // example, left 300 and width 480 give a center of 540, so targetX 40 yields -500.
         float[] offsetXValues = new float[]{targetX - (left + width / 2.0F)};
         ObjectAnimator offsetXAnimator = ObjectAnimator.ofFloat(centerViewX, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), offsetXValues);
         ViewGroup centerViewY = this.shakeCenterView;
         float[] offsetYValues = new float[]{targetY - (top + height / 2.0F)};
         ObjectAnimator offsetYAnimator = ObjectAnimator.ofFloat(centerViewY, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), offsetYValues);
         // Final sizes: the circle shrinks to the tips title height and the icon shrinks to the
         // tips icon size.
         final float circleTargetSize = resources.getDimension(R.dimen.ksad_fullscreen_shake_tips_height);
         final float iconTargetSize = resources.getDimension(R.dimen.ksad_fullscreen_shake_tips_icon_size);
         float circleWidth = (float)this.circleArea.getWidth();
         float iconWidth = (float)this.centerIcon.getWidth();
         // Zero widths mean layout has not measured the views yet, so no animator is built and
         // null is returned.
         if (circleWidth != 0.0F && iconWidth != 0.0F) {
            ValueAnimator circleSizeAnimator = ValueAnimator.ofFloat(new float[]{circleWidth, circleTargetSize});
            circleSizeAnimator.addUpdateListener(new LayoutParamsAnimatorListener(this.circleAreaBg) {
               @Override
               public final void updateLayoutParams(ViewGroup.LayoutParams params, Object value) {
                  float size = (Float)value;
                  if (params != null) {
                     params.width = (int)size;
                     params.height = (int)size;
                  }

               }
            });
            ValueAnimator iconSizeAnimator = ValueAnimator.ofFloat(new float[]{iconWidth, iconTargetSize});
            iconSizeAnimator.addUpdateListener(new LayoutParamsAnimatorListener(this.centerIcon) {
               @Override
               public final void updateLayoutParams(ViewGroup.LayoutParams params, Object value) {
                  float size = (Float)value;
                  if (params != null) {
                     params.width = (int)size;
                     params.height = (int)size;
                  }

               }
            });
            int startColor = resources.getColor(R.color.ksad_shake_icon_bg_start_color);
            final int endColor = resources.getColor(R.color.ksad_reward_main_color);
            final int strokeWidth = resources.getDimensionPixelSize(R.dimen.ksad_fullscreen_shake_tips_icon_stroke_size);
            ValueAnimator colorAnimator = ValueAnimatorCompat.ofArgb(startColor, endColor);
            colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
               @Override
               public final void onAnimationUpdate(ValueAnimator animation) {
                  try {
                     int color = (Integer)animation.getAnimatedValue();
                     GradientDrawable background = (GradientDrawable)ShakeTipsPresenter.this.circleAreaBg.getBackground();
                     // mutate() keeps the color change from spreading to other drawables that
                     // share the same constant state.
                     background.mutate();
                     background.setColor(color);
                     // The stroke is only added once the final color is reached
                     if (color == endColor) {
                        // -1 is opaque white as an ARGB int.
                        background.setStroke(strokeWidth, -1);
                     }

                     ShakeTipsPresenter.this.circleAreaBg.setBackground(background);
                  } catch (Throwable e) {
                     Logger2.printStackTrace(e);
                  }

               }
            });
            // Runs alone between the swings and the collapse, so the titles are already invisible
            // when they start to shrink.
            ValueAnimator fadeAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 0.0F});
            fadeAnimator.setDuration(200L);
            fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
               @Override
               public final void onAnimationUpdate(ValueAnimator animation) {
                  try {
                     float alpha = (Float)animation.getAnimatedValue();
                     ShakeTipsPresenter.this.centerTitle.setAlpha(alpha);
                     ShakeTipsPresenter.this.centerSubTitle.setAlpha(alpha);
                  } catch (Throwable e) {
                     Logger2.printStackTrace(e);
                  }

               }
            });
            // Collapsing both title heights to zero lets the card wrap only the circle as it
            // shrinks.
            ValueAnimator titleHeightAnimator = ValueAnimator.ofFloat(new float[]{(float)this.centerTitle.getHeight(), 0.0F});
            titleHeightAnimator.addUpdateListener(new LayoutParamsAnimatorListener(this.centerTitle) {
               @Override
               public final void updateLayoutParams(ViewGroup.LayoutParams params, Object value) {
                  params.height = (int)((Float)value).floatValue();
               }
            });
            ValueAnimator subTitleHeightAnimator = ValueAnimator.ofFloat(new float[]{(float)this.centerSubTitle.getHeight(), 0.0F});
            subTitleHeightAnimator.addUpdateListener(new LayoutParamsAnimatorListener(this.centerSubTitle) {
               @Override
               public final void updateLayoutParams(ViewGroup.LayoutParams params, Object value) {
                  params.height = (int)((Float)value).floatValue();
               }
            });
            AnimatorSet collapseSet = new AnimatorSet();
            // An AnimatorSet duration overrides its children's durations, so all seven collapse
            // animators run for 500 ms together.
            collapseSet.setDuration(500L);
            collapseSet.playTogether(new Animator[]{offsetXAnimator, offsetYAnimator, circleSizeAnimator, iconSizeAnimator, colorAnimator, titleHeightAnimator, subTitleHeightAnimator});
            AnimatorSet tipsSet = new AnimatorSet();
            // A clone, so the looping listener is not attached to the three leading swings.
            final Animator loopingIconAnimator = iconShakeAnimator.clone();
            // Restarts itself until cancelled
            loopingIconAnimator.addListener(new AnimatorListenerAdapter() {
               // Once set, this flag is never reset, so a cancelled loop stays stopped.
               public boolean cancelled = false;

               @Override
               public final void onAnimationCancel(Animator animation) {
                  super.onAnimationCancel(animation);
                  this.cancelled = true;
               }

               @Override
               public final void onAnimationEnd(Animator animation) {
                  super.onAnimationEnd(animation);
                  // Android calls onAnimationEnd after onAnimationCancel as well, so this flag is
                  // what keeps a cancelled loop from restarting.
                  if (!this.cancelled) {
                     loopingIconAnimator.start();
                  }

               }

               @Override
               public final void onAnimationStart(Animator animation) {
                  super.onAnimationStart(animation);
                  // After the collapse the icon is iconTargetSize square, so this pivot is again
                  // its bottom-right corner.
                  ShakeTipsPresenter.this.centerIcon.setPivotX(iconTargetSize);
                  ShakeTipsPresenter.this.centerIcon.setPivotY(iconTargetSize);
               }
            });
            final ViewGroup.LayoutParams tipsLayoutParams = this.tipsTitleLayout.getLayoutParams();
            float tipsWidth = resources.getDimension(R.dimen.ksad_fullscreen_shake_tips_width);
            // The title width grows from 0 to the tips width over 500 ms.
            ValueAnimator tipsWidthAnimator = ValueAnimator.ofFloat(new float[]{0.0F, tipsWidth}).setDuration(500L);
            tipsWidthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
               @Override
               public final void onAnimationUpdate(ValueAnimator animation) {
                  try {
                     // Made visible on the first frame, so the invisible title from
                     // showShakeCenter appears only once it starts growing.
                     ShakeTipsPresenter.this.tipsTitleLayout.setVisibility(0);
                     float value = (Float)animation.getAnimatedValue();
                     tipsLayoutParams.width = (int)value;
                     ShakeTipsPresenter.this.tipsTitleLayout.setLayoutParams(tipsLayoutParams);
                  } catch (Throwable e) {
                     Logger2.printStackTrace(e);
                  }

               }
            });
            // The label fades in from 0 to 1 over the same 500 ms in which the title widens.
            ObjectAnimator labelAnimator = ObjectAnimator.ofFloat(this.tipsLabel, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new float[]{0.0F, 1.0F});
            labelAnimator.setDuration(500L);
            tipsSet.playTogether(new Animator[]{loopingIconAnimator, tipsWidthAnimator, labelAnimator});
            // Order: three swings, fade, collapse, then tips. The last stage keeps going because
            // its looping swing repeats until cancelled.
            animatorSet.playSequentially(new Animator[]{iconShakeAnimator, iconShakeAnimator.clone(), iconShakeAnimator.clone(), fadeAnimator, collapseSet, tipsSet});
            return animatorSet;
         } else {
            return null;
         }
      }
   }

   /**
    * Height reserved at the screen bottom for the tips title: its bottom margin plus its height,
    * e.g. 40 px + 48 px = 88 px. These are the same dimensions showShakeCenter uses to place the
    * title.
    */
   @Override
   public final int getBottomOffset() {
      return DimensionUtils.getDimensionPx(this.getContext(), R.dimen.ksad_fullscreen_shake_tips_title_marginBottom) + DimensionUtils.getDimensionPx(this.getContext(), R.dimen.ksad_fullscreen_shake_tips_height);
   }

   /**
    * Picks the subtitle's action wording. It starts from the ad's action description; for app ads
    * that have a download helper, it is replaced by a label matching the download status.
    */
   public static String getActionText(RewardContext callerContext, AdInfo adInfo) {
      String actionText = AdMatrixInfoHelper.getActionDescription(adInfo);
      ApkDownloadHelper apkDownloadHelper = callerContext.mApkDownloadHelper;
      if (AdInfoHelper.isAppAd(adInfo) && apkDownloadHelper != null) {
         int status = apkDownloadHelper.getDownloadStatus();
         AdMatrixInfo.DownloadTexts texts = AdMatrixInfoHelper.getDownloadTexts(adInfo);
         // Status 8 picks the install label and status 12 the open label; any other status falls
         // back to the download texts' action description rather than the matrix description.
         switch(status) {
         case 8:
            actionText = texts.installAppLabel;
            break;
         case 12:
            actionText = texts.openAppLabel;
            break;
         default:
            actionText = texts.adActionDescription;
         }
      }

      return actionText;
   }

}
