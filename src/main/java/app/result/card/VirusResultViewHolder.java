/*
 * Card holder that shows a fixed title and reacts to taps on two views. The action view opens an
 * advice popup that the activity creates once, caches and reuses, and that is positioned relative
 * to the tapped view. The enable view logs an event, turns on real-time protection and then asks
 * the activity to process its queue. Both tap paths depend on bind having stored a CardItem whose
 * data is a ResultAdapterCallback. The constructor logs a card event tagged with the current scan
 * type.
 */
package app.result.card;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrobex.av.AntivirusResultActivity;
import com.ralrobex.av.R;

import app.core.ViewUtils;
import app.util2.AntivirusUtils;
import app.popup.SafetyAdviceDialog;
import app.scan.task2.ResultAdapterCallback;
import app.scan.task2.ResultHolderItem;
import app.ui.adapter.BaseCardHolder;

import app.core.common.support.util.DialogUtils;
import app.core.common.util.DimensionUtils;
import sdk.helper.common.util.EventReporter;
import core.module.registry.ModuleRegistry;

public class VirusResultViewHolder extends BaseCardHolder implements View.OnClickListener {
    public final View actionView;
    public final TextView titleView;
    /**
     * Set only by bind and null until then, so taps that arrive before binding do nothing.
     */
    public CardItem card;

    public VirusResultViewHolder(View view) {
        super(view);
        actionView = view.findViewById(R.id.herë);
        View enableView = view.findViewById(R.id.ërs);
        titleView = (TextView) view.findViewById(R.id.ata);
        View action = actionView;
        if (action != null) {
            action.setOnClickListener(this);
        }
        if (enableView != null) {
            enableView.setOnClickListener(this);
        }
        // Logged once per holder creation, not on every bind, so recycled holders do not log it
        // again.
        if (AntivirusResultActivity.scanType == ModuleRegistry.ItemKind.FULL_SCAN) {
            EventReporter.logFourOptional("VirusAPPResult", "Card", "FullScanPage", "RealTimeProtection");
        } else {
            EventReporter.logFourOptional("VirusAPPResult", "Card", "AntivirusPage", "RealTimeProtection");
        }
    }

    @Override
    public void bind(app.ui.adapter.CardItem cardModel) {
        // Any other card model is ignored, and the previously bound card stays in place.
        if (!(cardModel instanceof CardItem)) {
            return;
        }
        card = (CardItem) cardModel;
        titleView.setText(R.string.hmsstërm);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.herë) {
            CardItem card = this.card;
            if (card != null) {
                CardItem.CardData data = card.data;
                if (data != null) {
                    View anchor = actionView;
                    // The cast requires data to be a ResultAdapterCallback; any other CardData
                    // implementation throws ClassCastException here.
                    ResultAdapterCallback callback = (ResultAdapterCallback) data;
                    AntivirusResultActivity activity = callback.activity;
                    // The popup and its host are created lazily and stored on the activity, so
                    // later taps from any card reuse the same dialog.
                    if (activity.unusedField == null) {
                        activity.unusedField = new SafetyAdviceDialog(callback.activity);
                        callback.activity.unusedField.host = new ResultHolderItem(callback);
                    }
                    SafetyAdviceDialog dialog = callback.activity.unusedField;
                    // The item is reassigned on every tap so the shared dialog always refers to
                    // the card that was tapped last.
                    dialog.item = card;
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // Point the popup at the anchor's centre, measured from the nearer screen edge
                        int[] location = new int[2];
                        anchor.getLocationOnScreen(location);
                        int width = anchor.getWidth();
                        int height = anchor.getHeight();
                        int[] screenSize = ViewUtils.getScreenSize(dialog.context);
                        int statusBarHeight = DimensionUtils.loadDimensionOrDefault();
                        boolean alignLeft;
                        // Example: with a screen 1080 px wide and an anchor at x=700 that is 100
                        // px wide, 700 is not below 540, so alignLeft is false. The x offset is
                        // then 1080-700-50=330, and the translation becomes -330.
                        if (location[0] < screenSize[0] / 2) {
                            alignLeft = true;
                        } else {
                            alignLeft = false;
                        }
                        dialog.alignLeft = alignLeft;
                        // The y offset is the anchor's bottom edge measured below the status bar
                        // height, so the popup content starts just under the tapped view.
                        int[] offset = {alignLeft ? location[0] + width / 2 : screenSize[0] - location[0] - width / 2,
                                location[1] - statusBarHeight + height};
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        DisplayMetrics displayMetrics = dialog.context.getResources().getDisplayMetrics();
                        dialog.animatedView.setTranslationX(offset[0] * (dialog.alignLeft ? 1 : -1));
                        dialog.animatedView.setTranslationY(offset[1]);
                        // The window is stretched to the full display so that the translations
                        // above are measured against the whole screen.
                        attributes.width = displayMetrics.widthPixels;
                        attributes.height = displayMetrics.heightPixels;
                        window.setAttributes(attributes);
                    }
                    DialogUtils.show(dialog);
                }
            }
        } else if (id == R.id.ërs) {
            if (AntivirusResultActivity.scanType == ModuleRegistry.ItemKind.FULL_SCAN) {
                EventReporter.logThreeStrings("FullScan", "Button", "enable");
            } else {
                EventReporter.logThreeStrings("Antivirus", "Button", "enable");
            }
            CardItem card = this.card;
            if (card != null) {
                CardItem.CardData data = card.data;
                if (data != null) {
                    ResultAdapterCallback callback = (ResultAdapterCallback) data;
                    // Protection is switched on before the queue is triggered, so the processing
                    // already sees the new setting.
                    AntivirusUtils.setRealTimeProtection(callback.activity.getApplicationContext(), true);
                    AntivirusResultActivity.triggerProcessQueue(callback.activity, card);
                }
            }
        }
    }
}
