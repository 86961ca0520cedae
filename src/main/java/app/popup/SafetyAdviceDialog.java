/*
 * Popup dialog of safety advice that grows out of one top corner when shown and shrinks back
 * before closing when the overlay is tapped. The ignore button works through a host that must be a
 * ResultHolderItem. It passes the activity's unusedField to DialogUtils.dismiss, logs an Ignore
 * event by scan type, stores a true flag under sp_key_ignore_safety_advice and reprocesses the
 * result queue with item. Callers set host, item and alignLeft before show.
 */
package app.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.ralrobex.av.R;

import app.result.card.CardItem;
import app.scan.task2.ResultHolderItem;

import sdk.helper.common.util.EventReporter;
import app.core.common.support.util.DialogUtils;

import app.prefs.remote.PrefsHelper;
import com.ralrobex.av.AntivirusResultActivity;
import core.module.registry.ModuleRegistry;

public class SafetyAdviceDialog extends Dialog implements View.OnClickListener {
    public final Context context;
    public final View animatedView;
    public boolean alignLeft;
    public ActionHost host;
    public CardItem item;

    public SafetyAdviceDialog(Context context) {
        super(context, R.style.PopupDialog);
        this.context = context;
        setContentView(R.layout.dialog_safety_advice);
        // The overlay and the ignore button are optional in the layout; a missing one simply gets
        // no listener.
        final View overlay = findViewById(R.id.safety_overlay);
        this.animatedView = findViewById(R.id.safety_card);
        TextView ignoreButton = (TextView) findViewById(R.id.safety_ignore);
        if (overlay != null) {
            overlay.setOnClickListener(this);
        }
        if (ignoreButton != null) {
            ignoreButton.setOnClickListener(this);
        }
    }

    @Override
    public void show() {
        super.show();

        if (animatedView != null) {
            // Waits for the first layout so that getWidth is known before the pivot is placed.
            animatedView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed on its first call, so the grow animation runs once
                    // per show.
                    animatedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The pivot is the top-left corner when alignLeft is set and the top-right
                    // corner otherwise, so the card scales out from that corner.
                    animatedView.setPivotX(alignLeft ? 0 : animatedView.getWidth());
                    animatedView.setPivotY(0);
                    Animator scaleX = ObjectAnimator.ofFloat(animatedView, "scaleX", new float[]{0, 1.0f});
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(animatedView, "scaleY", new float[]{0, 1.0f});
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(new Animator[]{scaleX, scaleY});
                    animatorSet.start();
                }
            });
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        }catch (Throwable e){
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.safety_ignore) {
            if (host != null) {
                CardItem item = this.item;
                ResultHolderItem holderItem = (ResultHolderItem) host;
                // The unusedField dialog is what gets passed to DialogUtils.dismiss; this dialog
                // is not dismissed here.
                DialogUtils.dismiss(holderItem.callback.activity.unusedField);
                // The analytics category depends on whether the results came from a full scan.
                if (AntivirusResultActivity.scanType == ModuleRegistry.ItemKind.FULL_SCAN) {
                    EventReporter.logThreeStrings("FullScan", "Ignore", null);
                } else {
                    EventReporter.logThreeStrings("Antivirus", "Ignore", null);
                }
                PrefsHelper.putBoolean(holderItem.callback.activity.getApplicationContext(),
                        "sp_key_ignore_safety_advice", "anti_virus", true);
                AntivirusResultActivity.triggerProcessQueue(holderItem.callback.activity, item);
            }
        } else if (id == R.id.safety_overlay) {
            // Tapping the overlay reverses the grow animation and dismisses only after it ends, so
            // the card stays visible while it shrinks.
            Animator scaleX = ObjectAnimator.ofFloat(animatedView, "scaleX", new float[]{1.0f, 0.0f});
            Animator scaleY = ObjectAnimator.ofFloat(animatedView, "scaleY", new float[]{1.0f, 0.0f});
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(new Animator[]{scaleX, scaleY});
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dismiss();
                }
            });
            animatorSet.start();
        }
    }

    public interface ActionHost {
    }
}
