/*
 * Shows an offer for primaryGoods beside the price of secondaryGoods, with today's date and, for
 * duration type 1, a second date further ahead. All views are looked up in onCreate and
 * null-checked before each use. AppConfig decides the action button's state: with logging enabled,
 * a countdown lasting the log level plus one second keeps the button disabled until it ends;
 * otherwise the button is marked selected at once. The action button runs onAction and the close
 * button runs onSecondaryAction, and each then dismisses the dialog, which also cancels any
 * running countdown.
 */
package app.client.core.module.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.splash.progress.StringDecryptor;
import cleaner.core.common.feature.dialog.BaseDialog2;
import core.runtime.base.config.settings.AppConfig;
import app.core.base.feature.util2.SecondsCountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import trade.cleanup.matrices.paidguide.R;
import trade.cleanup.matrices.paidguide.api.GoodsExtra;
import trade.cleanup.matrices.paidguide.api.VipGoods;

public final class VipOfferDialog extends BaseDialog2 {

    public final VipGoods primaryGoods;
    public final VipGoods secondaryGoods;
    public final Function0<Unit> onAction;
    public final Function0<Unit> onSecondaryAction;
    public TextView actionButton;
    public TextView todayView;
    public TextView trialDayView;
    public TextView priceView;
    public TextView originalPriceView;
    public ImageView closeButton;
    /**
     * Null until startCountdown runs, which happens only on the logging-enabled path, so code that
     * uses it has to check for null.
     */
    public SecondsCountDownTimer countdownTimer;

    public VipOfferDialog(Context context, VipGoods primaryGoods, VipGoods secondaryGoods,
                  Function0<Unit> onAction, Function0<Unit> onSecondaryAction) {
        super(context, LayoutInflater.from(context).inflate(R.layout.hasnkkëe, new FrameLayout(context)), false);
        this.primaryGoods = primaryGoods;
        this.secondaryGoods = secondaryGoods;
        this.onAction = onAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public void dismiss() {
        // Cancelling before super.dismiss stops further tick and finish callbacks from running
        // against a dialog that is gone.
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    @SuppressLint({""})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionButton = findViewById(R.id.ëenssb);
        closeButton = findViewById(R.id.ka);
        todayView = findViewById(R.id.ëës);
        priceView = findViewById(R.id.nës);
        trialDayView = findViewById(R.id.nmk);
        originalPriceView = findViewById(R.id.hbknnbha);

        // 今天的日期
        if (todayView != null) {
            // An offset of 0 gives today's date in the pattern that formatDate decrypts.
            todayView.setText(formatDate(0));
        }

        // 是否设置试用日
        if (trialDayView != null) {
            // Hidden by default; the block further down shows it again only for duration type 1.
            trialDayView.setVisibility(View.GONE);
        }

        // 计费单位
        String unitSuffix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Types 1 to 4 each pick their own suffix; any other type keeps the default value assigned
        // just above.
        int equityDurationType = primaryGoods.getEquityDurationType();
        switch (equityDurationType) {
            case 1:
                unitSuffix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                break;
            case 2:
                unitSuffix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                break;
            case 3:
                unitSuffix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                break;
            case 4:
                unitSuffix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                break;
            default:
                break;
        }

        // 持续天数
        int durationDays = primaryGoods.getEquityDurationType() == 1 ?
                primaryGoods.getDays() - 1 : primaryGoods.getDays();

        // 特惠价
        if (priceView != null) {
            // durationDays, computed above, is days minus one for type 1 (days 7 gives 6) and days
            // unchanged for other types. The text joins the price, a separator, that count, the
            // unit suffix and a trailing piece, in that order.
            priceView.setText(primaryGoods.getPrice() +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + durationDays +
                    unitSuffix +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        // 原价
        if (originalPriceView != null) {
            // When getExtra returns null, StringBuilder.append writes the four characters null in
            // front of the secondary price.
            GoodsExtra extra = secondaryGoods.getExtra();
            originalPriceView.setText(new StringBuilder().append(extra == null ? null : extra.getUnitSuffix())
                    .append(secondaryGoods.getPrice())
                    .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString());
        }

        // For type 1 the trial date is days minus one after today; days 7 gives the date six days
        // ahead, which matches durationDays.
        if (primaryGoods.getEquityDurationType() == 1) {
            if (trialDayView != null) {
                // 设置试用日
                trialDayView.setVisibility(View.VISIBLE);
            }

            if (trialDayView != null) {
                trialDayView.setText(formatDate(primaryGoods.getDays() - 1));
            }
        }

        if (actionButton != null) {
            // The button starts unselected and becomes selected only when it is usable, either at
            // once below or when the countdown finishes.
            actionButton.setSelected(false);
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(view -> onActionClick(view));
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(view -> onCloseClick(view));
        }

        // The logging flag picks the path: a countdown that disables the button, or the button's
        // final state set immediately.
        if (AppConfig.instance.isLoggingEnabled()) {
            startCountdown();
        } else {
            if (actionButton != null) {
                actionButton.setSelected(true);
            }
            if (actionButton != null) {
                actionButton.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 启动倒计时
    public final void startCountdown() {
        // The log level is used as a count of seconds; a value of 5 gives a total of (5 + 1) *
        // 1000 = 6000 ms, ticking every 1000 ms.
        int countdownSeconds = AppConfig.instance.getLogLevel();
        if (actionButton != null) {
            actionButton.setSelected(false);
        }
        if (actionButton != null) {
            // Clicks are blocked until onFinished makes the button clickable again, so onAction
            // cannot fire during the countdown.
            actionButton.setClickable(false);
        }

        countdownTimer = new SecondsCountDownTimer(
                (countdownSeconds + 1) * 1000L,
                1000L,
                new Function1<Long, Unit>() {
                    @Override
                    public Unit invoke(Long seconds) {
                        // The field is read again on each tick rather than captured once when the
                        // timer is created.
                        TextView button = actionButton;
                        if (button != null) {
                            button.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + seconds
                                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return Unit.INSTANCE;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        VipOfferDialog.this.onFinished();
                        return Unit.INSTANCE;
                    }
                });
        if (countdownTimer != null) {
            countdownTimer.start();
        }
    }

    // 倒计时结束
    private void onFinished() {
        // Errors while updating the button are swallowed
        try {
            // Views are changed only while the dialog is showing, and any Throwable is swallowed
            // so that a late callback cannot crash.
            if (isShowing()) {
                if (actionButton != null) {
                    actionButton.setClickable(true);
                }
                if (actionButton != null) {
                    actionButton.setSelected(true);
                }
                if (actionButton != null) {
                    actionButton.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public final String formatDate(int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR moves across month and year boundaries, so an offset that goes
        // past the year's last day lands in the next year.
        calendar.add(Calendar.DAY_OF_YEAR, offsetDays);
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    private void onActionClick(View view) {
        // The caller's callback runs first, and the dismiss that follows also cancels the
        // countdown.
        onAction.invoke();
        dismiss();
    }

    private void onCloseClick(View view) {
        // The close button runs the secondary callback, never onAction, and then dismisses the
        // dialog the same way.
        onSecondaryAction.invoke();
        dismiss();
    }
}
